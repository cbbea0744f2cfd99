/*
 * Upgrades the on-disk Realm schema one step at a time, from whatever version a device has up to
 * the current one. Realm calls migrate with a dynamic schema, and versionControl then runs each
 * numbered step in order. Each step adds classes or fields that later steps and the model classes
 * rely on. Each step first checks whether what it adds already exists, so running it over a schema
 * that has it changes nothing. updateSchema can also be called on its own to add missing fields to
 * any class.
 */
package com.ia.alimentoscinepolis.realm;

import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.CinemaSettingsRealmObject;
import mx.com.ia.cinepolis.core.realm.CinemasRealmObject;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.Map;

public class MigrationSchema implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        versionControl(schema, oldVersion);
    }

    private void versionControl(RealmSchema schema, long oldVersion) {
        // These ifs are not else-chained, and each step bumps oldVersion so the next test matches.
        // A device at version 2 therefore runs the steps for 2, 3 and 4 in that order and ends at
        // version 5, the version RealmHelper requests.
        if (oldVersion == 0) {
            setCinemaSettings(schema);
            oldVersion++;
        }

        if (oldVersion == 1) {
            setIDCinemaSettings(schema);
            oldVersion++;
        }

        if (oldVersion == 2) {
            setCinemasRealmObject(schema);
            oldVersion++;
        }

        if (oldVersion == 3) {
            setDetallePedido(schema);
            oldVersion++;
        }

        // This is the last step, so oldVersion is not bumped here. A new step would need the
        // increment added here and its own block below.
        if (oldVersion == 4) {
            setTotalAlimentos(schema);
        }
    }

    private void setCinemaSettings(RealmSchema schema) {
        // Creates the settings class with its four fields only when it is absent. Its key field,
        // cinemaId, is added by the next step.
        if (schema.get("CinemaSettingsRealmObject") == null) {
            RealmObjectSchema settingsSchema = schema.create(CinemaSettingsRealmObject.class.getSimpleName());
            settingsSchema.addField("is_special_prices", boolean.class);
            settingsSchema.addField("type_food_sales", String.class);
            settingsSchema.addField("csMerchantId", String.class);
            settingsSchema.addField("vcoMerchantId", String.class);
        }
    }

    private void setIDCinemaSettings(RealmSchema schema) {
        String nameClass = CinemaSettingsRealmObject.class.getSimpleName();
        RealmObjectSchema migrationSchema = schema.get(nameClass);
        // Assumes the settings class exists, which the version-0 step guarantees for files that
        // start below version 1.
        if (!migrationSchema.hasField("cinemaId")) {
            migrationSchema.addField("cinemaId", int.class);
            migrationSchema.addPrimaryKey("cinemaId");
        }
    }

    private void setCinemasRealmObject(RealmSchema schema) {
        if (schema.get("CinemasRealmObject") == null) {
            // The settings schema is looked up first because the new settings field links to it.
            // It must already exist from the earlier steps.
            RealmObjectSchema settingsSchema = schema.get(CinemaSettingsRealmObject.class.getSimpleName());
            RealmObjectSchema cinemasSchema = schema.create(CinemasRealmObject.class.getSimpleName());
            cinemasSchema.addField("id", int.class);
            cinemasSchema.addField("vistaId", String.class);
            cinemasSchema.addField("uris", String.class);
            cinemasSchema.addField("cityId", int.class);
            cinemasSchema.addField("countryCode", String.class);
            cinemasSchema.addField("name", String.class);
            cinemasSchema.addField("lat", String.class);
            cinemasSchema.addField("lng", String.class);
            cinemasSchema.addField("phone", String.class);
            cinemasSchema.addField("address", String.class);
            cinemasSchema.addField("position", int.class);
            cinemasSchema.addRealmObjectField("settings", settingsSchema);
            cinemasSchema.addField("distance", float.class);
            // id becomes the primary key that RealmHelper's insertOrUpdate matches on. countryCode
            // is indexed for the country-and-city query.
            cinemasSchema.addPrimaryKey("id");
            cinemasSchema.addIndex("countryCode");
        }
    }

    private void setDetallePedido(RealmSchema schema) {
        if (schema.get("DetalleAlimentos") == null) {
            RealmObjectSchema detalleSchema = schema.create(DetalleAlimentos.class.getSimpleName());
            detalleSchema.addField("foodNameDetail", String.class);
            detalleSchema.addField("foodPrice", double.class);

            // The old detalleAlimentos field is removed and then re-added as a list of
            // DetalleAlimentos, so whatever it held before is not carried over.
            RealmObjectSchema migrationSchema = schema.get(PedidoAlimentos.class.getSimpleName());
            migrationSchema.removeField("detalleAlimentos");
            migrationSchema.addRealmListField("detalleAlimentos", detalleSchema);
        }
    }

    private void setTotalAlimentos(RealmSchema schema) {
        String nameClass = PedidoAlimentos.class.getSimpleName();
        HashMap<String, Class<?>> newFields = new HashMap<>();

        // total is a double. On PedidoAlimentos rows that already exist, it starts at Realm's
        // default of 0.
        newFields.put("total", double.class);

        updateSchema(schema, nameClass, newFields);
    }

    public static void updateSchema(RealmSchema schema,
                                    String nameClass,
                                    HashMap<String, Class<?>> newFields)
    {
        // Adds each listed field only when the class lacks it, and leaves a field that exists with
        // another type as it is. Entries come from a HashMap, so fields are added in no fixed
        // order.
        RealmObjectSchema migrationSchema = schema.get(nameClass);
        for (Map.Entry<String, Class<?>> entry : newFields.entrySet()) {
            String key = entry.getKey();
            Class<?> type = entry.getValue();
            if (!migrationSchema.hasField(key)) {
                migrationSchema.addField(key, type);
            }
        }
    }

    @Override
    public int hashCode() {
        // All instances share one hash and equal each other, so Realm configurations built with
        // separate MigrationSchema objects still compare equal.
        return 37;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MigrationSchema;
    }
}
