/*
 * Upgrades the on-device Realm schema when the stored schema version is older than the one being
 * opened, then records in shared preferences that an upgrade ran. The constructor pulls the
 * application context from the app's dependency graph, and migrate reads it only at the end, so
 * the schema steps still run if injection left it null.
 */
package com.quavinia.android.internal.wit.helpers.database;

import android.content.Context;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.ReferentialCityDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import javax.inject.Inject;

/**
 * Migrate database on version change
 */
public class DatabaseMigration implements RealmMigration {

    /**
     * Application context
     */
    @Inject
    Context context;

    /**
     * Constructor
     */
    public DatabaseMigration() {
        // Fills the context field through the members injector; without it the migration flag
        // below is never written.
        App.getAppComponent().inject(this);
    }

    @Override
    public void migrate(DynamicRealm dynamicRealm, long oldVersion, long newVersion) {
        // Steps are separate ifs, not else-if, so they stack: a version 0 database runs both
        // blocks, a version 1 database only the second.
        if (oldVersion < 1) {
            RealmSchema schema = dynamicRealm.getSchema();

            // Tables are looked up by the model's simple class name, so renaming a model class
            // breaks these lookups.
            schema.get(ReferentialCityDB.class.getSimpleName())
                    .removeField("hasStations");

            schema.get(ReferentialStationDB.class.getSimpleName())
                    .addField("isMultimodal", boolean.class);
        }

        if(oldVersion < 2){
            RealmSchema schema = dynamicRealm.getSchema();

            RealmObjectSchema shortcutSchema = schema.get(ShortcutDbObject.class.getSimpleName());

            shortcutSchema.addField("label3", String.class);
            shortcutSchema.addField("label4", String.class);
            shortcutSchema.addField("label4TextColor", int.class);
            shortcutSchema.addField("label4BackgroundColor", int.class);

            RealmObjectSchema circulationSchema = schema.get(CirculationDB.class.getSimpleName());

            circulationSchema.addField("commercialCodeBrand", String.class);
            circulationSchema.addField("lineCode", String.class);
            circulationSchema.addField("textCodeColor", int.class);
            circulationSchema.addField("backgroundCodeColor", int.class);
        }

        if (oldVersion != newVersion && context != null) {
            // Save that a migration happened
            SharedPrefHelper.setMigrationHappened(context, true);
        }
    }
}
