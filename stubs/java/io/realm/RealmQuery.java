/*
 * Supports only equalTo conditions on String, Boolean and Integer values, joined by AND, and runs
 * each query at once over the stored objects; Realm's RealmQuery offers many more conditions and
 * operators.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm's RealmQuery: equality conditions on the fields of one model class, run over
 * the objects stored in the Realm (in the order they were stored unless sorted).
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        realm.store.checkInSchema(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        Field field = queryField(fieldName);
        if (value != null && !RealmStore.accepts(field.getType(), value)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + value.getClass().getSimpleName() + ", expected " + field.getType().getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    /**
     * Finds only direct fields of the class; Realm also accepts dotted paths into linked objects,
     * which throw here.
     */
    private Field queryField(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!RealmStore.sameValue(RealmStore.read(fields.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm.store.select(clazz, this::matches, null));
    }

    /** Loaded at once here: the results are ready when this returns. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        realm.checkOpen();
        Field field = queryField(fieldName);
        Comparator<Object> comparator = (a, b) -> RealmStore.compareValues(RealmStore.read(field, a), RealmStore.read(field, b));
        if (sortOrder == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        return new RealmResults<>(realm.store.select(clazz, this::matches, comparator));
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> found = realm.store.select(clazz, this::matches, null);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        realm.checkOpen();
        return realm.store.select(clazz, this::matches, null).size();
    }
}
