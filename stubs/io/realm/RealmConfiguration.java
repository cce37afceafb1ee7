// Stand-in for Realm's io.realm.RealmConfiguration: names the in-memory store a Realm opens.
package io.realm;

public class RealmConfiguration {

    final String name;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        /**
         * Recorded only: the store lives in memory and has no older schema to migrate from.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /**
         * Every Realm opened with the same name shares the same rows.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
