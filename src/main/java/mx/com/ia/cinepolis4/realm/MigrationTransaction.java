/*
 * Realm migration for the ticket purchases file. It first makes sure the Boleto class exists and
 * passes it a name-to-type map of its plain fields. It then does the same for Transaction, adds
 * the tickets list of Boleto, and finally adds a String id primary key. Boleto is handled first
 * because the tickets link needs that class to exist. The plain fields go through
 * MigrationSchema.updateSchema. The list link and the primary key are added here, each one only
 * when the field is missing.
 */
package mx.com.ia.cinepolis4.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.UUID;

import mx.com.ia.cinepolis.core.realm.MigrationSchema;

/**
 * Migration of the ticket purchases file: whatever version the file has, it ends with the
 * Transaction (and Boleto) layout the model classes expect. Fields already present are kept as
 * they are.
 */
public class MigrationTransaction implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Creating the class when it is missing means the schema.get("Boleto") call for the
        // tickets link later returns a class, not null.
        if (schema.get("Boleto") == null) {
            schema.create("Boleto");
        }
        HashMap<String, Class<?>> boletoFields = new HashMap<>();
        boletoFields.put("description", String.class);
        boletoFields.put("price", int.class);
        MigrationSchema.updateSchema(schema, "Boleto", boletoFields);

        if (schema.get("Transaction") == null) {
            schema.create("Transaction");
        }
        // Read after the create step, so this is not null.
        RealmObjectSchema transaction = schema.get("Transaction");
        HashMap<String, Class<?>> fields = new HashMap<>();
        fields.put("reservationDate", String.class);
        fields.put("movieID", String.class);
        fields.put("movieName", String.class);
        fields.put("poster", String.class);
        fields.put("cinemaName", String.class);
        fields.put("cinemaVistaId", String.class);
        fields.put("showtimeID", String.class);
        fields.put("showtime", String.class);
        // Each map value names the Realm field type. The primitive classes (int, long, double,
        // boolean) stand for the non-null field types.
        fields.put("screen", int.class);
        fields.put("seats", String.class);
        fields.put("total", long.class);
        fields.put("bookingId", String.class);
        fields.put("bookingNumber", String.class);
        fields.put("transactionNumber", String.class);
        fields.put("paymentMethod", String.class);
        fields.put("currentCountry", String.class);
        fields.put("typeOrder", String.class);
        fields.put("subtotal", long.class);
        fields.put("serviceCharge", long.class);
        fields.put("isInvoicing", boolean.class);
        fields.put("iconFormat", String.class);
        fields.put("formatName", String.class);
        fields.put("fullFormatName", String.class);
        fields.put("totalPoints", double.class);
        fields.put("language", String.class);
        fields.put("googleWalletSaved", boolean.class);
        fields.put("sessionId", String.class);
        MigrationSchema.updateSchema(schema, "Transaction", fields);
        // A link to another class can't be expressed as a plain type in the map, so the tickets
        // list is added separately, pointing at the Boleto class created above.
        if (!transaction.hasField("tickets")) {
            transaction.addRealmListField("tickets", schema.get("Boleto"));
        }
        // Every stored purchase gets its own id, the primary key
        if (!transaction.hasField("id")) {
            // The order matters. addPrimaryKey needs a distinct value in every row, and the new
            // field holds none in existing rows until the transform fills it. Adding the key first
            // would fail on the duplicate empty values.
            transaction.addField("id", String.class);
            transaction.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // A random UUID for each row present at migration time. Objects created
                    // afterwards must set their own id.
                    obj.setString("id", UUID.randomUUID().toString());
                }
            });
            transaction.addPrimaryKey("id");
        }
    }

    /**
     * Every instance is equal, so configurations built with separate instances count as the same
     * migration.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MigrationTransaction;
    }

    @Override
    public int hashCode() {
        // A constant hash to match equals, which treats all instances as one, so equal objects
        // share a hash code.
        return 41;
    }
}
