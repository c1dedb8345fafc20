// Stand-in for Realm's io.realm.RealmSchema: a holder with nothing to change, as the in-memory io.realm.Realm keeps
// no schema (Realm's native core cannot load under Robolectric).
package io.realm;

public class RealmSchema {
    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }
}
