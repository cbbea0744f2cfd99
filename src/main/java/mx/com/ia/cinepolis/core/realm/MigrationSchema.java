/*
 * Upgrades the stored Realm schema one step at a time when the file's schema version is older than
 * the app's. migrate passes the schema to versionControl, which starts a counter at the old
 * version and runs each numbered step in turn, raising the counter after each one, so a single
 * call carries an old file through every later step. Each step creates a class, adds fields or
 * links, or swaps a field, mostly through updateSchema, which adds only fields that are not there
 * yet. Steps depend on classes made by earlier steps, so their order matters.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Realm runs this as the migration for the configuration it is given; the class has no fields, so
 * one instance can serve any number of migrations.
 */
public class MigrationSchema implements RealmMigration {
    /**
     * Realm passes the version stored in the file and the version the configuration asks for;
     * newVersion is not read, because the chain simply runs from oldVersion through the last step
     * it knows.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        versionControl(schema, oldVersion);
    }

    /**
     * Each if tests the running counter rather than oldVersion, so the steps fall through. For
     * oldVersion 15, setFullFormatName runs and the counter becomes 16, then setDeal runs and it
     * becomes 17, then setDealDiscount runs. An old version of 18 or more matches no step and
     * leaves the schema unchanged.
     */
    private void versionControl(RealmSchema schema, long oldVersion) {
        long version = oldVersion;
        // Files at version 0 have no cinema settings class; it has to exist before step 1 gives it
        // a key and step 2 links to it.
        if (version == 0) {
            //SE AGREGA CINEMA SETTINGS
            setCinemaSettings(schema);
            version++;
        }
        if (version == 1) {
            //SE AGREGA EL CINEMA ID EN CINEMA SETTINGS
            setIDCinemaSettings(schema);
            version++;
        }
        if (version == 2) {
            //SE AGREGA CINEMAS
            setCinemasRealmObject(schema);
            version++;
        }
        if (version == 3) {
            //SE AGREGA DETALLE DE PEDIDO
            setDetallePedido(schema);
            version++;
        }
        if (version == 4) {
            //SE AGREGA EL TOTAL DE LOS ALIMENTOS
            setTotalAlimentos(schema);
            version++;
        }
        // Two independent changes share this step, so both run for any file at version 5 or lower.
        if (version == 5) {
            //SE AGREGA EL CENTRO DE NOTIFICACIONES
            setNotificationCenter(schema);
            //SE AGREGA LA URL DEL POSTER DE LA PELICULA
            setPosterMovieFoods(schema);
            version++;
        }
        if (version == 6) {
            //SE AGREGA EL PAYMENT METHOD AL PEDIDO DE ALIMENTOS
            setPaymentMethod(schema);
            //SE AGREGA LA DESCRIPCION AL PEDIDO DE ALIMENTOS
            setDescriptionFoods(schema);
            setIsSuggestion(schema);
            version++;
        }
        if (version == 7) {
            setIsBuyWithCents(schema);
            version++;
        }
        if (version == 8) {
            setIsUpSale(schema);
            version++;
        }
        if (version == 9) {
            addTransactions(schema);
            version++;
        }
        if (version == 10) {
            addDeliveryTypes(schema);
            version++;
        }
        if (version == 11) {
            setBookingID(schema);
            version++;
        }
        if (version == 12) {
            setLanguage(schema);
            version++;
        }
        if (version == 13) {
            setMovieData(schema);
            version++;
        }
        if (version == 14) {
            setShowtimeVistaId(schema);
            version++;
        }
        if (version == 15) {
            setFullFormatName(schema);
            version++;
        }
        if (version == 16) {
            setDeal(schema);
            version++;
        }
        // Final step, so the counter is not raised after it; adding a later step means raising it
        // here before the next if.
        if (version == 17) {
            setDealDiscount(schema);
        }
    }

    /**
     * The guard checks only Transaction, so the ticket class Boleto is created together with it in
     * the same step.
     */
    private void addTransactions(RealmSchema schema) {
        if (schema.get("Transaction") == null) {
            // Boleto is created first because the tickets list field below needs its schema
            // object.
            RealmObjectSchema boletoRealm = schema.create("Boleto")
                    .addField("description", String.class)
                    .addField("price", int.class);

            RealmObjectSchema transactionRealm = schema.create("Transaction")
                    .addField("reservationDate", String.class)
                    .addField("movieID", String.class)
                    .addField("movieName", String.class)
                    .addField("poster", String.class)
                    .addField("cinemaName", String.class)
                    .addField("cinemaVistaId", String.class)
                    .addField("showtimeID", String.class)
                    .addField("showtime", String.class)
                    .addField("screen", int.class)
                    .addRealmListField("tickets", boletoRealm)
                    .addField("seats", String.class)
                    .addField("total", long.class)
                    .addField("bookingId", String.class)
                    .addField("bookingNumber", String.class)
                    .addField("transactionNumber", String.class)
                    .addField("paymentMethod", String.class)
                    .addField("currentCountry", String.class)
                    .addField("typeOrder", String.class)
                    .addField("subtotal", long.class)
                    .addField("serviceCharge", long.class)
                    .addField("isInvoicing", boolean.class)
                    .addField("iconFormat", String.class)
                    .addField("formatName", String.class)
                    .addField("totalPoints", double.class);
        }
    }

    private void setCinemaSettings(RealmSchema schema) {
        if (schema.get("CinemaSettingsRealmObject") == null) {
            RealmObjectSchema cinemaSettings = schema.create("CinemaSettingsRealmObject");
            cinemaSettings.addField("is_special_prices", boolean.class);
            cinemaSettings.addField("type_food_sales", String.class);
            cinemaSettings.addField("csMerchantId", String.class);
            cinemaSettings.addField("vcoMerchantId", String.class);
        }
    }

    /**
     * Adds cinemaId and makes it the primary key. CinemaSettingsRealmObject must already exist
     * from step 0, and the hasField check makes a second run do nothing.
     */
    private void setIDCinemaSettings(RealmSchema schema) {
        RealmObjectSchema schemaCinemaSettings = schema.get("CinemaSettingsRealmObject");
        if (!schemaCinemaSettings.hasField("cinemaId")) {
            schemaCinemaSettings.addField("cinemaId", int.class);
            schemaCinemaSettings.addPrimaryKey("cinemaId");
        }
    }

    private void setCinemasRealmObject(RealmSchema schema) {
        if (schema.get("CinemasRealmObject") == null) {
            // Settings schema is fetched so each cinema can link to one settings object through
            // the settings field; steps 0 and 1 must have run first.
            RealmObjectSchema cinemaSettingsSchema = schema.get("CinemaSettingsRealmObject");
            RealmObjectSchema cinemas = schema.create("CinemasRealmObject");
            cinemas.addField("id", int.class);
            cinemas.addField("vistaId", String.class);
            cinemas.addField("uris", String.class);
            cinemas.addField("cityId", int.class);
            cinemas.addField("countryCode", String.class);
            cinemas.addField("name", String.class);
            cinemas.addField("lat", String.class);
            cinemas.addField("lng", String.class);
            cinemas.addField("phone", String.class);
            cinemas.addField("address", String.class);
            cinemas.addField("position", int.class);
            cinemas.addRealmObjectField("settings", cinemaSettingsSchema);
            cinemas.addField("distance", float.class);
            // id becomes the primary key and countryCode gets an index, which speeds up queries
            // that filter cinemas by country.
            cinemas.addPrimaryKey("id");
            cinemas.addIndex("countryCode");

        }
    }

    /**
     * Replaces the detalleAlimentos field of PedidoAlimentos with a list of the new
     * DetalleAlimentos objects. Removing the field discards the values it held, so existing orders
     * start with an empty list. PedidoAlimentos must already exist.
     */
    private void setDetallePedido(RealmSchema schema) {
        if (schema.get("DetalleAlimentos") == null) {
            RealmObjectSchema detalleAlimentosSchema = schema.create("DetalleAlimentos");
            detalleAlimentosSchema.addField("foodNameDetail", String.class);
            detalleAlimentosSchema.addField("foodPrice", double.class);
            RealmObjectSchema pedidoAlimentosSchema = schema.get("PedidoAlimentos");
            // The old field has to go first, because a class cannot hold two fields with the same
            // name.
            pedidoAlimentosSchema.removeField("detalleAlimentos");
            pedidoAlimentosSchema.addRealmListField("detalleAlimentos", detalleAlimentosSchema);
        }
    }

    /**
     * Existing orders get 0.0 as their total, the default for a new double field.
     */
    private void setTotalAlimentos(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("total", double.class);
        updateSchema(schema, "PedidoAlimentos", newClass);
    }

    /**
     * Creates the notification class with id as its primary key, using the same fields as the
     * NotificationCenter model.
     */
    private void setNotificationCenter(RealmSchema schema) {
        if (schema.get("NotificationCenter") == null) {
            RealmObjectSchema notificationCenterSchema = schema.create("NotificationCenter");
            notificationCenterSchema.addField("id", String.class);
            notificationCenterSchema.addField("title", String.class);
            notificationCenterSchema.addField("body", String.class);
            notificationCenterSchema.addField("deepLink", String.class);
            notificationCenterSchema.addField("codigo", String.class);
            notificationCenterSchema.addField("url", String.class);
            notificationCenterSchema.addField("cartelera", boolean.class);
            notificationCenterSchema.addField("city", boolean.class);
            notificationCenterSchema.addField("date", String.class);
            notificationCenterSchema.addField("type", String.class);
            notificationCenterSchema.addField("read", boolean.class);
            notificationCenterSchema.addPrimaryKey("id");
        }
    }

    /**
     * posterMovie goes on the delivery data class DatosEntregaRealm, not on the order itself.
     */
    private void setPosterMovieFoods(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("posterMovie", String.class);
        updateSchema(schema, "DatosEntregaRealm", newClass);
    }

    private void setPaymentMethod(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("paymentMethod", String.class);
        updateSchema(schema, "PedidoAlimentos", newClass);
    }

    /**
     * Six descriptive fields go on each DetalleAlimentos line item; any of them the class already
     * has is skipped.
     */
    private void setDescriptionFoods(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("ingredients", String.class);
        newClass.put("complements", String.class);
        newClass.put("extras", String.class);
        newClass.put("description", String.class);
        newClass.put("quantity", int.class);
        newClass.put("size", String.class);
        updateSchema(schema, "DetalleAlimentos", newClass);
    }

    private void setIsSuggestion(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("isSuggestion", boolean.class);
        updateSchema(schema, "ProductoRealm", newClass);
    }

    /**
     * Adds both the flag and the points total to orders in one step; updateSchema skips whichever
     * one is already there.
     */
    private void setIsBuyWithCents(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("isBuyWithCents", boolean.class);
        newClass.put("totalPoints", double.class);
        updateSchema(schema, "PedidoAlimentos", newClass);
    }

    private void setIsUpSale(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("isUpSale", boolean.class);
        updateSchema(schema, "ProductoRealm", newClass);
    }

    /**
     * Creates DeliveryTypeRealm with a single name field and gives each order a list of them. The
     * list is added only when the class is new, so running the step again does nothing.
     */
    private void addDeliveryTypes(RealmSchema schema) {
        if (schema.get("DeliveryTypeRealm") == null) {
            RealmObjectSchema delivery = schema.create("DeliveryTypeRealm");
            delivery.addField("name", String.class);
            schema.get("PedidoAlimentos").addRealmListField("deliveryTypes", delivery);
        }
    }

    private void setBookingID(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("bookingId", String.class);
        updateSchema(schema, "PedidoAlimentos", newClass);
    }

    private void setGoogleRealm(RealmSchema schema) {
        RealmObjectSchema transactionRealm = schema.get("Transaction");
        transactionRealm.addField("googleWalletSaved", boolean.class);
        transactionRealm.addField("sessionId", String.class);
        transactionRealm.addField("id", String.class);
        transactionRealm.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                obj.setString("id", UUID.randomUUID().toString());
            }
        });
        transactionRealm.addPrimaryKey("id");
    }

    /**
     * Unlike the updateSchema steps, this method and the next three add fields without a hasField
     * check, so they depend on the version chain running each of them only once.
     */
    private void setLanguage(RealmSchema schema) {
        RealmObjectSchema transactionRealm = schema.get("Transaction");
        transactionRealm.addField("language", String.class);
    }
    /**
     * cinemaId is stored as a String on orders, while CinemaSettingsRealmObject keys on an int
     * cinemaId.
     */
    private void setMovieData(RealmSchema schema) {
        RealmObjectSchema pedidoRealm = schema.get("PedidoAlimentos");
        pedidoRealm.addField("cinemaName", String.class);
        pedidoRealm.addField("cinemaId", String.class);
    }
    private void setShowtimeVistaId(RealmSchema schema) {
        RealmObjectSchema pedidoRealm = schema.get("PedidoAlimentos");
        pedidoRealm.addField("showtimeVistaId", String.class);
    }
    private void setFullFormatName(RealmSchema schema) {
        RealmObjectSchema transactionRealm = schema.get("Transaction");
        transactionRealm.addField("fullFormatName", String.class);
    }
    /**
     * Adds seven deal fields to ProductoRealm; existing products get the defaults for each type:
     * false, null, 0.0 and 0.
     */
    private void setDeal(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("hasDeal", boolean.class);
        newClass.put("dealDescription", String.class);
        newClass.put("dealPrice", double.class);
        newClass.put("dealMin", int.class);
        newClass.put("dealMax", int.class);
        newClass.put("originalId", int.class);
        newClass.put("promotionsApplied", int.class);
        updateSchema(schema, "ProductoRealm", newClass);
    }
    private void setDealDiscount(RealmSchema schema) {
        HashMap<String, Class<?>> newClass = new HashMap<>();
        newClass.put("typeDiscount", String.class);
        newClass.put("valueDiscount", String.class);
        newClass.put("dealWarningMessage", String.class);
        updateSchema(schema, "ProductoRealm", newClass);
    }

    /**
     * Adds each name-to-type pair in newClass to realmClass and skips names the class already has,
     * so a second call with the same map changes nothing. realmClass must exist in the schema. For
     * example, if PedidoAlimentos already has paymentMethod, a map holding paymentMethod and
     * bookingId adds only bookingId.
     */
    public static void updateSchema(RealmSchema schema, String realmClass, HashMap<String, Class<?>> newClass) {
        RealmObjectSchema foodRealm = schema.get(realmClass);
        for (Map.Entry<String, Class<?>> entry : newClass.entrySet()) {
            String key = entry.getKey();
            Class value = entry.getValue();
            if (!foodRealm.hasField(key)) {
                foodRealm.addField(key, value);
            }
        }
    }

    /**
     * Any two MigrationSchema objects compare equal because they hold no state. Realm compares
     * migrations when it compares configurations, so separate instances do not make otherwise
     * identical configurations differ.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MigrationSchema;
    }

    /**
     * A constant hash matches equals, which treats every instance as equal.
     */
    @Override
    public int hashCode() {
        return 37;
    }
}
