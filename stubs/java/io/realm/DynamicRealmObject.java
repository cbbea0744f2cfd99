package io.realm;

import java.lang.reflect.Field;

/**
 * Stand-in for Realm's DynamicRealmObject as RealmObjectSchema.transform hands it out: a stored
 * object whose fields are set by name.
 */
public class DynamicRealmObject {

    private final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    public void setString(String fieldName, String value) {
        Field field = RealmStore.field(row.getClass(), fieldName);
        if (field == null || field.getType() != String.class) {
            throw new IllegalArgumentException("No String field '" + fieldName + "' in the stored "
                    + row.getClass().getSimpleName() + " objects.");
        }
        RealmStore.write(field, row, value);
    }
}
