/*
 * Describes one stored class for migrations as field names mapped to type names, plus a primary
 * key and indexed fields; unlike Realm, where adding or removing a field changes every stored
 * object, these calls edit only this description.
 */
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Stand-in for Realm's RealmObjectSchema: the stored description of one class (field names and
 * types, primary key, indexed fields), changed by migrations; transform visits the stored objects.
 */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    final String className;
    /** Field name to a description of its type. */
    final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    String primaryKey;
    final Set<String> indexedFields = new HashSet<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    /** The schema of a model class, from its fields and annotations. */
    static RealmObjectSchema of(RealmStore store, Class<?> clazz) {
        RealmObjectSchema schema = new RealmObjectSchema(store, clazz.getSimpleName());
        for (Field field : RealmStore.fields(clazz)) {
            String type = field.getType().getSimpleName();
            Type generic = field.getGenericType();
            if (generic instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
                if (arguments.length == 1 && arguments[0] instanceof Class) {
                    type = type + "<" + ((Class<?>) arguments[0]).getSimpleName() + ">";
                }
            }
            schema.fields.put(field.getName(), type);
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                schema.primaryKey = field.getName();
                schema.indexedFields.add(field.getName());
            }
            if (field.isAnnotationPresent(Index.class)) {
                schema.indexedFields.add(field.getName());
            }
        }
        return schema;
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(store, className);
        copy.fields.putAll(fields);
        copy.primaryKey = primaryKey;
        copy.indexedFields.addAll(indexedFields);
        return copy;
    }

    /**
     * Checks only for null, empty and duplicate names; Realm also rejects names that contain a dot
     * or are longer than 63 characters.
     */
    private void checkNewField(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkFieldExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    /**
     * Accepts any class as the type, whereas Realm throws IllegalArgumentException for a field
     * type it doesn't support.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNewField(fieldName);
        fields.put(fieldName, fieldType.getSimpleName());
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        fields.put(fieldName, objectSchema.className);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNewField(fieldName);
        fields.put(fieldName, "RealmList<" + objectSchema.className + ">");
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkFieldExists(fieldName);
        fields.remove(fieldName);
        indexedFields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkFieldExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("Field '" + primaryKey + "' has been already defined as primary key.");
        }
        primaryKey = fieldName;
        indexedFields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkFieldExists(fieldName);
        if (!indexedFields.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    /** Calls the function with each stored object of this class. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (Object row : store.rows(className)) {
                function.apply(new DynamicRealmObject(row));
            }
        }
        return this;
    }
}
