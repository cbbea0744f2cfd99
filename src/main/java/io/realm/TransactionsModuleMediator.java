/*
 * Routes Realm's schema, object creation, copy, insert and JSON operations for exactly two model
 * classes, Transaction and Boleto, to the matching static methods of TransactionRealmProxy and
 * BoletoRealmProxy. Each method finds the model class, either from its Class argument after
 * checkClass or from the object itself, compares it with the two classes in turn and delegates;
 * any other class ends in getMissingProxyClassException. The mediator keeps no mutable state: the
 * model set is fixed when the class loads, and the caches used for copying and inserting are
 * either supplied by the caller or created for one call.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("cast")
@RealmModule
class TransactionsModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the two model classes this module serves, wrapped as unmodifiable so callers of
     * getModelClasses cannot add or remove entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(mx.com.ia.cinepolis.core.models.compra.Transaction.class);
        modelClasses.add(mx.com.ia.cinepolis.core.models.compra.Boleto.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, so a caller may modify the result without affecting
        // later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        infoMap.put(mx.com.ia.cinepolis.core.models.compra.Transaction.class, io.realm.TransactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(mx.com.ia.cinepolis.core.models.compra.Boleto.class, io.realm.BoletoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean validateCompatibility) {
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            // validateCompatibility is passed through as given, and the ColumnInfo the proxy
            // produces is returned unchanged.
            return io.realm.TransactionRealmProxy.validateTable(sharedRealm, validateCompatibility);
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return io.realm.BoletoRealmProxy.validateTable(sharedRealm, validateCompatibility);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            return io.realm.TransactionRealmProxy.getFieldNames();
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return io.realm.BoletoRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            return io.realm.TransactionRealmProxy.getTableName();
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return io.realm.BoletoRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors take no arguments, so the realm, row, column info, default-value
        // flag and excluded fields are handed over through this shared object context, which must
        // be set before the proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
                // clazz.cast succeeds because TransactionRealmProxy is a subclass of Transaction,
                // the same relation copyOrUpdate relies on when it takes the superclass.
                return clazz.cast(new io.realm.TransactionRealmProxy());
            } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
                return clazz.cast(new io.realm.BoletoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally resets the context even when checkClass or the final else
            // throws, so a later construction cannot pick up this row.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            // update and cache are passed through, so an object reached twice during one copy maps
            // to the same proxy in the cache.
            return clazz.cast(TransactionRealmProxy.copyOrUpdate(realm, (mx.com.ia.cinepolis.core.models.compra.Transaction) obj, update, cache));
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.copyOrUpdate(realm, (mx.com.ia.cinepolis.core.models.compra.Boleto) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            io.realm.TransactionRealmProxy.insert(realm, (mx.com.ia.cinepolis.core.models.compra.Transaction) object, cache);
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            io.realm.BoletoRealmProxy.insert(realm, (mx.com.ia.cinepolis.core.models.compra.Boleto) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache, presized to the collection's size, is shared by every insert below, so a
        // source object already written maps to its stored Long and later references reuse that
        // value.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
                io.realm.TransactionRealmProxy.insert(realm, (mx.com.ia.cinepolis.core.models.compra.Transaction) object, cache);
            } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
                io.realm.BoletoRealmProxy.insert(realm, (mx.com.ia.cinepolis.core.models.compra.Boleto) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // After the first element is inserted on its own, the same iterator, already advanced
            // past it, goes to the proxy's iterator overload, which continues from the second
            // element.
            if (iterator.hasNext()) {
                if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
                    io.realm.TransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
                    io.realm.BoletoRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            io.realm.TransactionRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis.core.models.compra.Transaction) obj, cache);
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            io.realm.BoletoRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis.core.models.compra.Boleto) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Same scheme as the collection insert: a shared presized cache, the class chosen from the
        // first element and the rest passed on by iterator; the proxies' insertOrUpdate methods
        // are used, so existing objects can be updated instead of only added.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
                io.realm.TransactionRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis.core.models.compra.Transaction) object, cache);
            } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
                io.realm.BoletoRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis.core.models.compra.Boleto) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
                    io.realm.TransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
                    io.realm.BoletoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // update is passed through to the proxy, which decides from it whether the JSON may update
        // an existing object or only create a new one.
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            return clazz.cast(io.realm.TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return clazz.cast(io.realm.BoletoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The stream path has no update flag and hands the whole reader to the chosen proxy.
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            return clazz.cast(io.realm.TransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return clazz.cast(io.realm.BoletoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Detached copies are only made from managed proxies, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Transaction.class)) {
            // Copying starts at depth 0, and the proxy stops following links once maxDepth is
            // reached; the cache lets an object met more than once in the graph be copied only
            // once.
            return clazz.cast(TransactionRealmProxy.createDetachedCopy((mx.com.ia.cinepolis.core.models.compra.Transaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(mx.com.ia.cinepolis.core.models.compra.Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.createDetachedCopy((mx.com.ia.cinepolis.core.models.compra.Boleto) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns true unconditionally, telling Realm that field access in the model classes is
        // routed through the realmGet$ and realmSet$ accessors.
        return true;
    }
}
