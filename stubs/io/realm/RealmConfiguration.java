// Stand-in for Realm's io.realm.RealmConfiguration, for the in-memory io.realm.Realm (Realm's native core cannot
// load under Robolectric).
package io.realm;

public class RealmConfiguration {
    private final long schemaVersion;

    private RealmConfiguration(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static class Builder {
        private long schemaVersion;

        public Builder() {
            if (Realm.context == null) {
                throw new IllegalStateException("No configuration can be built until Realm.init has been given a context");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** The in-memory store starts at the configured version, so it never needs a migration. */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(schemaVersion);
        }
    }
}
