// Stand-in for Realm's io.realm.RealmMigration; the in-memory io.realm.Realm (Realm's native core cannot load
// under Robolectric) never calls it.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
