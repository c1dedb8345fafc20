// Stand-in for Realm's io.realm.DynamicRealm, handed to a RealmMigration; the in-memory io.realm.Realm has no
// stored schema to change (Realm's native core cannot load under Robolectric).
package io.realm;

public class DynamicRealm {
    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
