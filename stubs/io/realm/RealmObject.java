// Stand-in for Realm's io.realm.RealmObject, the base of the model classes stored by the in-memory io.realm.Realm
// (Realm's native core cannot load under Robolectric).
package io.realm;

public abstract class RealmObject implements Cloneable {
    /** Key of this object in its table; null while unmanaged. */
    transient Object rowKey;

    public void deleteFromRealm() {
        Realm.remove(this);
    }

    RealmObject copy() {
        try {
            return (RealmObject) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
