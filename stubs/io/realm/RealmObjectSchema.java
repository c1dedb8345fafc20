// Stand-in for Realm's io.realm.RealmObjectSchema: field changes are no-ops, as the in-memory io.realm.Realm keeps
// no schema (Realm's native core cannot load under Robolectric).
package io.realm;

public class RealmObjectSchema {
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }
}
