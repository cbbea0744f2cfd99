/*
 * Keeps each Realm's data only in process memory and finds it by name alone, whereas Realm keeps a
 * file found by its full path. open counts instances and requires equal configurations while any
 * instance is open. After all instances are closed, a reopen goes through upgrade, which migrates
 * and checks the schema. Write transactions hold a per-Realm lock and snapshot the row lists so
 * that cancel can put them back.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * Part of the in-memory Realm stand-in (not a Realm class): the data of one Realm, by name, for
 * the life of the process. One table per model class, named by the class's simple name like
 * Realm's tables, holding the stored (managed) model objects and the class's schema. Fields are
 * the model's non-static, non-transient fields, read and written by reflection.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    static final class Table {
        final RealmObjectSchema schema;
        Class<?> rowClass;
        List<Object> rows = new ArrayList<>();

        Table(RealmObjectSchema schema) {
            this.schema = schema;
        }
    }

    final String name;
    long schemaVersion;
    Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<String, List<Object>> rowsBeforeWrite;
    private RealmConfiguration openConfiguration;
    private int openInstances;

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    // ------------------------------------------------------------------ opening, closing, deleting

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore(configuration.name, configuration.schemaVersion);
                if (configuration.modelClasses != null) {
                    for (Class<?> clazz : configuration.modelClasses) {
                        store.tables.put(clazz.getSimpleName(), new Table(RealmObjectSchema.of(store, clazz)));
                    }
                }
                STORES.put(configuration.name, store);
            } else if (store.openInstances > 0) {
                if (!configuration.equals(store.openConfiguration)) {
                    throw new IllegalArgumentException("Configurations cannot be different if used to open the same file: "
                            + configuration.name);
                }
            } else {
                store.upgrade(configuration);
            }
            store.openConfiguration = configuration;
            store.openInstances++;
            return store;
        }
    }

    /**
     * Runs the migration when the stored schema version is older, then checks that the stored
     * schema holds the configuration's model classes. On failure nothing changes.
     */
    private void upgrade(RealmConfiguration configuration) {
        if (configuration.schemaVersion < schemaVersion) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                    configuration.schemaVersion, schemaVersion));
        }
        Map<String, Table> before = new LinkedHashMap<>();
        for (Map.Entry<String, Table> entry : tables.entrySet()) {
            Table copy = new Table(entry.getValue().schema.copy());
            copy.rowClass = entry.getValue().rowClass;
            copy.rows = entry.getValue().rows;
            before.put(entry.getKey(), copy);
        }
        try {
            if (configuration.schemaVersion > schemaVersion) {
                if (configuration.migration == null) {
                    throw new RealmMigrationNeededException(name, "Realm on disk need to migrate from v"
                            + schemaVersion + " to v" + configuration.schemaVersion);
                }
                configuration.migration.migrate(new DynamicRealm(this), schemaVersion, configuration.schemaVersion);
            }
            validate(configuration);
        } catch (RuntimeException e) {
            tables = before;
            throw e;
        }
        schemaVersion = configuration.schemaVersion;
    }

    /**
     * Compares only classes, field names and primary keys; Realm also checks field types,
     * nullability and indexes, so a changed field type that Realm would report as needing a
     * migration passes here.
     */
    private void validate(RealmConfiguration configuration) {
        if (configuration.modelClasses == null) {
            return;
        }
        for (Class<?> clazz : configuration.modelClasses) {
            String className = clazz.getSimpleName();
            Table table = tables.get(className);
            if (table == null) {
                throw new RealmMigrationNeededException(name, "Class '" + className + "' is missing from the schema.");
            }
            RealmObjectSchema expected = RealmObjectSchema.of(this, clazz);
            for (String field : expected.fields.keySet()) {
                if (!table.schema.fields.containsKey(field)) {
                    throw new RealmMigrationNeededException(name, "Missing field '" + field + "' in class '" + className + "'.");
                }
            }
            if (!Objects.equals(expected.primaryKey, table.schema.primaryKey)) {
                throw new RealmMigrationNeededException(name, "Primary key of class '" + className + "' was changed from "
                        + table.schema.primaryKey + " to " + expected.primaryKey + ".");
            }
        }
    }

    void release() {
        synchronized (STORES) {
            openInstances--;
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store != null && store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.name);
            }
            STORES.remove(configuration.name);
            return true;
        }
    }

    // ------------------------------------------------------------------ write transactions

    void beginWrite() {
        // The lock is reentrant, so a second beginWrite on the same thread neither blocks nor
        // fails and takes a fresh snapshot, whereas Realm throws IllegalStateException for a
        // nested transaction.
        writeLock.lock();
        synchronized (this) {
            rowsBeforeWrite = new HashMap<>();
            for (Map.Entry<String, Table> entry : tables.entrySet()) {
                rowsBeforeWrite.put(entry.getKey(), new ArrayList<>(entry.getValue().rows));
            }
        }
    }

    void commitWrite() {
        synchronized (this) {
            rowsBeforeWrite = null;
        }
        writeLock.unlock();
    }

    /**
     * Restores only each table's row list: field values written to stored objects during the
     * transaction stay changed, and objects it created become unmanaged but still usable, whereas
     * Realm's cancel rolls back every change and leaves such objects invalid.
     */
    void cancelWrite() {
        synchronized (this) {
            for (Map.Entry<String, Table> entry : tables.entrySet()) {
                List<Object> before = rowsBeforeWrite.get(entry.getKey());
                if (before == null) {
                    before = new ArrayList<>();
                }
                for (Object row : entry.getValue().rows) {
                    ((RealmObject) row).realmStore = null;
                }
                for (Object row : before) {
                    ((RealmObject) row).realmStore = this;
                }
                entry.getValue().rows = before;
            }
            rowsBeforeWrite = null;
        }
        writeLock.unlock();
    }

    private void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ------------------------------------------------------------------ tables and rows

    void checkInSchema(Class<?> clazz) {
        RealmConfiguration configuration = openConfiguration;
        if (configuration != null && configuration.modelClasses != null && !configuration.modelClasses.contains(clazz)) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    private Table table(Class<?> clazz) {
        checkInSchema(clazz);
        String className = clazz.getSimpleName();
        Table table = tables.get(className);
        if (table == null) {
            table = new Table(RealmObjectSchema.of(this, clazz));
            tables.put(className, table);
        }
        if (table.rowClass == null || table.rows.isEmpty()) {
            table.rowClass = clazz;
        } else if (table.rowClass != clazz) {
            throw new RealmException("Class '" + className + "' holds " + table.rowClass.getName()
                    + " objects; this in-memory Realm can't read them as " + clazz.getName() + ".");
        }
        return table;
    }

    synchronized List<Object> rows(String className) {
        Table table = tables.get(className);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.rows);
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> select(Class<E> clazz, Predicate<Object> condition, Comparator<Object> order) {
        List<Object> found = new ArrayList<>();
        for (Object row : table(clazz).rows) {
            if (condition.test(row)) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return (List<E>) found;
    }

    private void addRow(Table table, Object row) {
        if (!(row instanceof RealmObject)) {
            throw new IllegalArgumentException(row.getClass().getName() + " must extend RealmObject to be stored.");
        }
        table.rows.add(row);
        ((RealmObject) row).realmStore = this;
    }

    private static Object findByKey(Table table, Field primaryKey, Object key) {
        for (Object row : table.rows) {
            if (sameValue(read(primaryKey, row), key)) {
                return row;
            }
        }
        return null;
    }

    synchronized <E> E create(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        Table table = table(clazz);
        E object = newInstance(clazz);
        Field primaryKey = primaryKey(clazz);
        if (primaryKey != null) {
            Object key = coerce(primaryKey.getType(), primaryKeyValue);
            if (findByKey(table, primaryKey, key) != null) {
                throw new RealmException("Primary key value already exists: " + key + " ('" + clazz.getSimpleName() + "')");
            }
            write(primaryKey, object, key);
        }
        addRow(table, object);
        return object;
    }

    /**
     * Stores a copy of the object and of the objects it links to (already stored ones are linked
     * as they are). With update, an object whose primary key is stored already has its values
     * written into the stored one; without, that is an error.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyOrUpdate(E object, boolean update, Map<Object, Object> done) {
        checkWrite();
        if (object instanceof RealmObject && ((RealmObject) object).realmStore == this) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Class<?> clazz = object.getClass();
        Table table = table(clazz);
        Field primaryKey = primaryKey(clazz);
        Object target = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, object);
            target = findByKey(table, primaryKey, key);
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + key + " ('" + clazz.getSimpleName() + "')");
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            addRow(table, target);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = copyOrUpdate(value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copyOrUpdate(element, update, done) : element);
                }
                value = list;
            }
            write(field, target, value);
        }
        return (E) target;
    }

    /**
     * A copy, not stored, of the object and of the objects it links to.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E detach(E object, Map<Object, Object> done) {
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Class<?> clazz = object.getClass();
        Object copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? detach(element, done) : element);
                }
                value = list;
            }
            write(field, copy, value);
        }
        return (E) copy;
    }

    synchronized void deleteRow(RealmObject object) {
        checkWrite();
        Table table = tables.get(object.getClass().getSimpleName());
        if (table != null) {
            for (int i = 0; i < table.rows.size(); i++) {
                if (table.rows.get(i) == object) {
                    table.rows.remove(i);
                    break;
                }
            }
        }
        // The removed object keeps its field values and can still be read as an unmanaged object,
        // whereas Realm invalidates it so that later access throws.
        object.realmStore = null;
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkWrite();
        Table table = table(clazz);
        for (Object row : table.rows) {
            ((RealmObject) row).realmStore = null;
        }
        table.rows = new ArrayList<>();
    }

    // ------------------------------------------------------------------ reflection helpers

    /** The stored fields of a model class: its own and inherited non-static, non-transient fields. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> type = c; type != null && type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            return Collections.unmodifiableList(list);
        });
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Can't read field " + field.getName(), e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Can't write field " + field.getName(), e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName()
                    + ": model classes need a no-argument constructor", e);
        }
    }

    /** Numbers given for a numeric field take the field's type. */
    private static Object coerce(Class<?> type, Object value) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == short.class || type == Short.class) return number.shortValue();
        if (type == byte.class || type == Byte.class) return number.byteValue();
        return value;
    }

    /** Whether a query value of this kind can be compared with a field of this type. */
    static boolean accepts(Class<?> type, Object value) {
        if (value instanceof String) return type == String.class;
        if (value instanceof Boolean) return type == boolean.class || type == Boolean.class;
        if (value instanceof Integer) {
            return type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
        }
        return false;
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    /** Sort order: null first, then numbers, booleans and strings by their natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Can't sort on values of " + a.getClass().getName());
    }
}
