// Stand-in for Realm's io.realm.Case, used with the in-memory io.realm.Realm (Realm's native core cannot load
// under Robolectric).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
