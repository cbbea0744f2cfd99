/*
 * Routes each framework operation on a stored model class to the matching per-class proxy:
 * expected schema, table validation, field and table names, proxy construction, copying,
 * inserting, JSON import and detached copies. The fixed set of fifteen model classes is built once
 * in a static initializer and handed out read-only. Each method that routes a class compares it
 * with the same fifteen classes in one fixed order using equals, so only exact model classes
 * match, and anything else ends in the exception built by getMissingProxyClassException. The class
 * comes from a Class argument for lookups and creation, and from the object itself for copy and
 * insert, where a proxy instance is mapped back to its model superclass. Only newInstance touches
 * shared context: it fills BaseRealm's object context before building a proxy and clears it
 * afterwards.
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

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.CategoriaIngredienteRealm;
import mx.com.ia.cinepolis.core.realm.CinemaSettingsRealmObject;
import mx.com.ia.cinepolis.core.realm.CinemasRealmObject;
import mx.com.ia.cinepolis.core.realm.DatosEntregaRealm;
import mx.com.ia.cinepolis.core.realm.DeliveryTypeRealm;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.realm.ExtraAlimentosRealm;
import mx.com.ia.cinepolis.core.realm.ExtrasComprasRealm;
import mx.com.ia.cinepolis.core.realm.IngredienteRealm;
import mx.com.ia.cinepolis.core.realm.NotificationCenter;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.ProductoRealm;
import mx.com.ia.cinepolis.core.realm.TamanioRealm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class declares no instance fields, so one instance can serve any number of calls; all
 * per-class knowledge lives in the static set and in the if-else chains below, which must list the
 * same fifteen classes.
 */
@RealmModule
class ModelModuleMediator extends RealmProxyMediator {

    /**
     * Assigned once in the static block and held as an unmodifiable view, so callers of
     * getModelClasses cannot add or remove classes; an add or remove on the returned set throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet keeps no insertion order, so code iterating getModelClasses must not rely on
        // the order of the add calls below; a class added twice would simply be stored once.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(Boleto.class);
        modelClasses.add(Transaction.class);
        modelClasses.add(ExtraAlimentosRealm.class);
        modelClasses.add(NotificationCenter.class);
        modelClasses.add(CategoriaIngredienteRealm.class);
        modelClasses.add(ExtrasComprasRealm.class);
        modelClasses.add(ProductoRealm.class);
        modelClasses.add(TamanioRealm.class);
        modelClasses.add(CinemaSettingsRealmObject.class);
        modelClasses.add(CinemasRealmObject.class);
        modelClasses.add(PedidoAlimentos.class);
        modelClasses.add(DatosEntregaRealm.class);
        modelClasses.add(IngredienteRealm.class);
        modelClasses.add(DetalleAlimentos.class);
        modelClasses.add(DeliveryTypeRealm.class);
        // Wrapping rather than copying is enough here because the mutable HashSet is reachable
        // only through this local variable, which goes out of scope at the end of the block, so
        // the view can never change afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Pairs each model class with the schema its proxy reports through
     * getExpectedObjectSchemaInfo, fifteen entries in the same order as MODEL_CLASSES; iterating
     * the resulting HashMap does not keep that order.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Built from scratch on every call, so nothing is cached between calls and two callers
        // never share one result map.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        // The keys here must stay in step with MODEL_CLASSES: a class added to the set but not to
        // this map would be reported by getModelClasses while having no expected schema entry.
        infoMap.put(Boleto.class, BoletoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Transaction.class, TransactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExtraAlimentosRealm.class, ExtraAlimentosRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationCenter.class, NotificationCenterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CategoriaIngredienteRealm.class, CategoriaIngredienteRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExtrasComprasRealm.class, ExtrasComprasRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductoRealm.class, ProductoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TamanioRealm.class, TamanioRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CinemaSettingsRealmObject.class, CinemaSettingsRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CinemasRealmObject.class, CinemasRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PedidoAlimentos.class, PedidoAlimentosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DatosEntregaRealm.class, DatosEntregaRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IngredienteRealm.class, IngredienteRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DetalleAlimentos.class, DetalleAlimentosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeliveryTypeRealm.class, DeliveryTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the HashMap itself, not an unmodifiable view as getModelClasses
        // returns, so it may add or remove entries without affecting later calls.
        return infoMap;
    }

    /**
     * Asks the proxy for clazz to check its table in sharedRealm and returns the ColumnInfo that
     * proxy produces; allowExtraColumns is passed through unchanged, so whether extra columns are
     * accepted is decided by the proxy, not here.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Argument check inherited from the mediator base class, done before the first
        // clazz.equals call below dereferences clazz.
        checkClass(clazz);

        // Exact equality, not isAssignableFrom: a subclass of Boleto, or a proxy class passed by
        // mistake, matches no branch and falls through to the final else. The order of the tests
        // does not change the result, because at most one of the fifteen classes can equal clazz.
        if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return ExtraAlimentosRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(NotificationCenter.class)) {
            return NotificationCenterRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return CategoriaIngredienteRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return ExtrasComprasRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ProductoRealm.class)) {
            return ProductoRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TamanioRealm.class)) {
            return TamanioRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return CinemaSettingsRealmObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return CinemasRealmObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return PedidoAlimentosRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return DatosEntregaRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return IngredienteRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return DetalleAlimentosRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            return DeliveryTypeRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Reached for any class outside the fifteen; the helper only builds the exception and
            // this line throws it, so an unknown class never yields a ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names that the proxy for clazz reports; the list object comes
     * straight from the proxy, so whether it may be modified is decided by that proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Example: getFieldNames(TamanioRealm.class) fails the first seven comparisons, matches
        // the eighth and is answered by TamanioRealmRealmProxy; the first matching branch returns,
        // so no later comparison runs.
        if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.getFieldNames();
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.getFieldNames();
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return ExtraAlimentosRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(NotificationCenter.class)) {
            return NotificationCenterRealmProxy.getFieldNames();
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return CategoriaIngredienteRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return ExtrasComprasRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductoRealm.class)) {
            return ProductoRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(TamanioRealm.class)) {
            return TamanioRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return CinemaSettingsRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return CinemasRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return PedidoAlimentosRealmProxy.getFieldNames();
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return DatosEntregaRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(IngredienteRealm.class)) {
            return IngredienteRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return DetalleAlimentosRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            return DeliveryTypeRealmRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its table name by asking its proxy; for example
     * getTableName(ProductoRealm.class) passes checkClass, fails the first six comparisons,
     * matches the seventh and returns ProductoRealmRealmProxy.getTableName().
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.getTableName();
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.getTableName();
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return ExtraAlimentosRealmRealmProxy.getTableName();
        } else if (clazz.equals(NotificationCenter.class)) {
            return NotificationCenterRealmProxy.getTableName();
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return CategoriaIngredienteRealmRealmProxy.getTableName();
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return ExtrasComprasRealmRealmProxy.getTableName();
        } else if (clazz.equals(ProductoRealm.class)) {
            return ProductoRealmRealmProxy.getTableName();
        } else if (clazz.equals(TamanioRealm.class)) {
            return TamanioRealmRealmProxy.getTableName();
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return CinemaSettingsRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return CinemasRealmObjectRealmProxy.getTableName();
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return PedidoAlimentosRealmProxy.getTableName();
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return DatosEntregaRealmRealmProxy.getTableName();
        } else if (clazz.equals(IngredienteRealm.class)) {
            return IngredienteRealmRealmProxy.getTableName();
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return DetalleAlimentosRealmProxy.getTableName();
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            return DeliveryTypeRealmRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for clazz that wraps an existing row. The proxy constructors below
     * take no arguments, so the realm, row, column info, default-value flag and excluded field
     * list reach the new proxy through the object context filled at the start of the try block.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Context object taken from BaseRealm.objectContext; it must be filled before the new
        // proxy is created and emptied once creation is over, which is why the whole method body
        // sits inside try with a finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast here; a value that is not a BaseRealm
            // throws ClassCastException inside the try, and the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after set rather than before it; either way a failure here is followed by clear
            // in the finally block, so the context is not left holding this row.
            checkClass(clazz);

            // Example: clazz PedidoAlimentos.class fails ten comparisons, matches the eleventh and
            // a new PedidoAlimentosRealmProxy is returned.
            if (clazz.equals(Boleto.class)) {
                // clazz.cast checks the new proxy against E at runtime; it succeeds because this
                // proxy is built only when clazz equals Boleto.class, and a proxy's superclass is
                // its model class.
                return clazz.cast(new BoletoRealmProxy());
            } else if (clazz.equals(Transaction.class)) {
                return clazz.cast(new TransactionRealmProxy());
            } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                return clazz.cast(new ExtraAlimentosRealmRealmProxy());
            } else if (clazz.equals(NotificationCenter.class)) {
                return clazz.cast(new NotificationCenterRealmProxy());
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                return clazz.cast(new CategoriaIngredienteRealmRealmProxy());
            } else if (clazz.equals(ExtrasComprasRealm.class)) {
                return clazz.cast(new ExtrasComprasRealmRealmProxy());
            } else if (clazz.equals(ProductoRealm.class)) {
                return clazz.cast(new ProductoRealmRealmProxy());
            } else if (clazz.equals(TamanioRealm.class)) {
                return clazz.cast(new TamanioRealmRealmProxy());
            } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                return clazz.cast(new CinemaSettingsRealmObjectRealmProxy());
            } else if (clazz.equals(CinemasRealmObject.class)) {
                return clazz.cast(new CinemasRealmObjectRealmProxy());
            } else if (clazz.equals(PedidoAlimentos.class)) {
                return clazz.cast(new PedidoAlimentosRealmProxy());
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                return clazz.cast(new DatosEntregaRealmRealmProxy());
            } else if (clazz.equals(IngredienteRealm.class)) {
                return clazz.cast(new IngredienteRealmRealmProxy());
            } else if (clazz.equals(DetalleAlimentos.class)) {
                return clazz.cast(new DetalleAlimentosRealmProxy());
            } else if (clazz.equals(DeliveryTypeRealm.class)) {
                return clazz.cast(new DeliveryTypeRealmRealmProxy());
            } else {
                // Thrown inside the try, so the context set above is cleared before the exception
                // leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional, so the realm and row of this call cannot
            // be picked up by a later proxy created with the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set from the static block, not a copy, so repeated calls
     * return the same object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through its class's proxy, with update and cache passed through
     * unchanged, so one cache map can be shared across related calls. There is no checkClass call
     * here; the class to route on comes from obj itself.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For a proxy instance the class tested is its superclass: a BoletoRealmProxy object gives
        // Boleto.class and takes this branch, and an unmanaged Boleto made with new gives
        // Boleto.class directly. A null obj never reaches this line, because instanceof is false
        // for null and obj.getClass() then throws NullPointerException.
        if (clazz.equals(Boleto.class)) {
            // The cast to E targets the model type, not the runtime class of obj: a managed Boleto
            // passed in has runtime class BoletoRealmProxy, yet clazz is Boleto.class, and any
            // returned Boleto or subclass of it passes.
            return clazz.cast(BoletoRealmProxy.copyOrUpdate(realm, (Boleto) obj, update, cache));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.copyOrUpdate(realm, (Transaction) obj, update, cache));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(ExtraAlimentosRealmRealmProxy.copyOrUpdate(realm, (ExtraAlimentosRealm) obj, update, cache));
        } else if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(NotificationCenterRealmProxy.copyOrUpdate(realm, (NotificationCenter) obj, update, cache));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(CategoriaIngredienteRealmRealmProxy.copyOrUpdate(realm, (CategoriaIngredienteRealm) obj, update, cache));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(ExtrasComprasRealmRealmProxy.copyOrUpdate(realm, (ExtrasComprasRealm) obj, update, cache));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(ProductoRealmRealmProxy.copyOrUpdate(realm, (ProductoRealm) obj, update, cache));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(TamanioRealmRealmProxy.copyOrUpdate(realm, (TamanioRealm) obj, update, cache));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(CinemaSettingsRealmObjectRealmProxy.copyOrUpdate(realm, (CinemaSettingsRealmObject) obj, update, cache));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(CinemasRealmObjectRealmProxy.copyOrUpdate(realm, (CinemasRealmObject) obj, update, cache));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(PedidoAlimentosRealmProxy.copyOrUpdate(realm, (PedidoAlimentos) obj, update, cache));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(DatosEntregaRealmRealmProxy.copyOrUpdate(realm, (DatosEntregaRealm) obj, update, cache));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(IngredienteRealmRealmProxy.copyOrUpdate(realm, (IngredienteRealm) obj, update, cache));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(DetalleAlimentosRealmProxy.copyOrUpdate(realm, (DetalleAlimentos) obj, update, cache));
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            return clazz.cast(DeliveryTypeRealmRealmProxy.copyOrUpdate(realm, (DeliveryTypeRealm) obj, update, cache));
        } else {
            // Reached for an object whose class, after the proxy-to-superclass step, is not one of
            // the fifteen, such as an instance of a plain subclass of a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Single-object insert: resolves the model class from object exactly as copyOrUpdate does and
     * passes cache through untouched, so a caller inserting several objects can hand the same map
     * to each call. Nothing is returned.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch casts object to the matched model type; the cast cannot fail because clazz
        // is either object's own class or the superclass of its proxy class.
        if (clazz.equals(Boleto.class)) {
            BoletoRealmProxy.insert(realm, (Boleto) object, cache);
        } else if (clazz.equals(Transaction.class)) {
            TransactionRealmProxy.insert(realm, (Transaction) object, cache);
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            ExtraAlimentosRealmRealmProxy.insert(realm, (ExtraAlimentosRealm) object, cache);
        } else if (clazz.equals(NotificationCenter.class)) {
            NotificationCenterRealmProxy.insert(realm, (NotificationCenter) object, cache);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            CategoriaIngredienteRealmRealmProxy.insert(realm, (CategoriaIngredienteRealm) object, cache);
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            ExtrasComprasRealmRealmProxy.insert(realm, (ExtrasComprasRealm) object, cache);
        } else if (clazz.equals(ProductoRealm.class)) {
            ProductoRealmRealmProxy.insert(realm, (ProductoRealm) object, cache);
        } else if (clazz.equals(TamanioRealm.class)) {
            TamanioRealmRealmProxy.insert(realm, (TamanioRealm) object, cache);
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            CinemaSettingsRealmObjectRealmProxy.insert(realm, (CinemaSettingsRealmObject) object, cache);
        } else if (clazz.equals(CinemasRealmObject.class)) {
            CinemasRealmObjectRealmProxy.insert(realm, (CinemasRealmObject) object, cache);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            PedidoAlimentosRealmProxy.insert(realm, (PedidoAlimentos) object, cache);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            DatosEntregaRealmRealmProxy.insert(realm, (DatosEntregaRealm) object, cache);
        } else if (clazz.equals(IngredienteRealm.class)) {
            IngredienteRealmRealmProxy.insert(realm, (IngredienteRealm) object, cache);
        } else if (clazz.equals(DetalleAlimentos.class)) {
            DetalleAlimentosRealmProxy.insert(realm, (DetalleAlimentos) object, cache);
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            DeliveryTypeRealmRealmProxy.insert(realm, (DeliveryTypeRealm) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert routed by the class of the first element: that element goes through the proxy's
     * single-object insert, then the same iterator, already past it, goes to the proxy's
     * iterator-based insert for the rest.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages below, so the first element is read once by next() and
        // is not seen again by the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map for the whole batch, presized to the collection size and shared by the
        // first-element call and the bulk call, so both stages see the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty collection: hasNext is false, nothing is inserted, no class is resolved and no
        // exception is thrown; the presized map is simply discarded.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example: for [b1, b2, b3], all Boleto, next() above returned b1, so this call
            // inserts b1 and leaves the iterator positioned at b2.
            if (clazz.equals(Boleto.class)) {
                BoletoRealmProxy.insert(realm, (Boleto) object, cache);
            } else if (clazz.equals(Transaction.class)) {
                TransactionRealmProxy.insert(realm, (Transaction) object, cache);
            } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                ExtraAlimentosRealmRealmProxy.insert(realm, (ExtraAlimentosRealm) object, cache);
            } else if (clazz.equals(NotificationCenter.class)) {
                NotificationCenterRealmProxy.insert(realm, (NotificationCenter) object, cache);
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                CategoriaIngredienteRealmRealmProxy.insert(realm, (CategoriaIngredienteRealm) object, cache);
            } else if (clazz.equals(ExtrasComprasRealm.class)) {
                ExtrasComprasRealmRealmProxy.insert(realm, (ExtrasComprasRealm) object, cache);
            } else if (clazz.equals(ProductoRealm.class)) {
                ProductoRealmRealmProxy.insert(realm, (ProductoRealm) object, cache);
            } else if (clazz.equals(TamanioRealm.class)) {
                TamanioRealmRealmProxy.insert(realm, (TamanioRealm) object, cache);
            } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                CinemaSettingsRealmObjectRealmProxy.insert(realm, (CinemaSettingsRealmObject) object, cache);
            } else if (clazz.equals(CinemasRealmObject.class)) {
                CinemasRealmObjectRealmProxy.insert(realm, (CinemasRealmObject) object, cache);
            } else if (clazz.equals(PedidoAlimentos.class)) {
                PedidoAlimentosRealmProxy.insert(realm, (PedidoAlimentos) object, cache);
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                DatosEntregaRealmRealmProxy.insert(realm, (DatosEntregaRealm) object, cache);
            } else if (clazz.equals(IngredienteRealm.class)) {
                IngredienteRealmRealmProxy.insert(realm, (IngredienteRealm) object, cache);
            } else if (clazz.equals(DetalleAlimentos.class)) {
                DetalleAlimentosRealmProxy.insert(realm, (DetalleAlimentos) object, cache);
            } else if (clazz.equals(DeliveryTypeRealm.class)) {
                DeliveryTypeRealmRealmProxy.insert(realm, (DeliveryTypeRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single element hasNext is false and the bulk call is skipped. Otherwise the
            // branch is picked by the first element's class, so later elements go to that same
            // proxy whatever their own class; in the example BoletoRealmProxy receives the
            // iterator with b2 and b3 left to read.
            if (iterator.hasNext()) {
                if (clazz.equals(Boleto.class)) {
                    BoletoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Transaction.class)) {
                    TransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                    ExtraAlimentosRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationCenter.class)) {
                    NotificationCenterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                    CategoriaIngredienteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtrasComprasRealm.class)) {
                    ExtrasComprasRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductoRealm.class)) {
                    ProductoRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TamanioRealm.class)) {
                    TamanioRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                    CinemaSettingsRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CinemasRealmObject.class)) {
                    CinemasRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PedidoAlimentos.class)) {
                    PedidoAlimentosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DatosEntregaRealm.class)) {
                    DatosEntregaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IngredienteRealm.class)) {
                    IngredienteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetalleAlimentos.class)) {
                    DetalleAlimentosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeliveryTypeRealm.class)) {
                    DeliveryTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each branch calls the proxy's insertOrUpdate;
     * cache is passed through unchanged and, as there, a null obj fails at getClass before any
     * branch.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(Boleto.class)) {
            BoletoRealmProxy.insertOrUpdate(realm, (Boleto) obj, cache);
        } else if (clazz.equals(Transaction.class)) {
            TransactionRealmProxy.insertOrUpdate(realm, (Transaction) obj, cache);
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, (ExtraAlimentosRealm) obj, cache);
        } else if (clazz.equals(NotificationCenter.class)) {
            NotificationCenterRealmProxy.insertOrUpdate(realm, (NotificationCenter) obj, cache);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, (CategoriaIngredienteRealm) obj, cache);
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            ExtrasComprasRealmRealmProxy.insertOrUpdate(realm, (ExtrasComprasRealm) obj, cache);
        } else if (clazz.equals(ProductoRealm.class)) {
            ProductoRealmRealmProxy.insertOrUpdate(realm, (ProductoRealm) obj, cache);
        } else if (clazz.equals(TamanioRealm.class)) {
            TamanioRealmRealmProxy.insertOrUpdate(realm, (TamanioRealm) obj, cache);
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            CinemaSettingsRealmObjectRealmProxy.insertOrUpdate(realm, (CinemaSettingsRealmObject) obj, cache);
        } else if (clazz.equals(CinemasRealmObject.class)) {
            CinemasRealmObjectRealmProxy.insertOrUpdate(realm, (CinemasRealmObject) obj, cache);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            PedidoAlimentosRealmProxy.insertOrUpdate(realm, (PedidoAlimentos) obj, cache);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            DatosEntregaRealmRealmProxy.insertOrUpdate(realm, (DatosEntregaRealm) obj, cache);
        } else if (clazz.equals(IngredienteRealm.class)) {
            IngredienteRealmRealmProxy.insertOrUpdate(realm, (IngredienteRealm) obj, cache);
        } else if (clazz.equals(DetalleAlimentos.class)) {
            DetalleAlimentosRealmProxy.insertOrUpdate(realm, (DetalleAlimentos) obj, cache);
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            // DeliveryTypeRealm is the last case tested, after fourteen failed comparisons; a new
            // model class needs a branch in this chain as well as in MODEL_CLASSES and in each
            // other chain of this class.
            DeliveryTypeRealmRealmProxy.insertOrUpdate(realm, (DeliveryTypeRealm) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insertOrUpdate following the scheme of the collection insert: one presized
     * cache map, one single-object call for the first element, then the shared iterator handed to
     * the matching proxy for the remaining elements.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(Boleto.class)) {
                // The first element is written by this call before the bulk call begins, so it is
                // handled ahead of the rest of the batch.
                BoletoRealmProxy.insertOrUpdate(realm, (Boleto) object, cache);
            } else if (clazz.equals(Transaction.class)) {
                TransactionRealmProxy.insertOrUpdate(realm, (Transaction) object, cache);
            } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, (ExtraAlimentosRealm) object, cache);
            } else if (clazz.equals(NotificationCenter.class)) {
                NotificationCenterRealmProxy.insertOrUpdate(realm, (NotificationCenter) object, cache);
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, (CategoriaIngredienteRealm) object, cache);
            } else if (clazz.equals(ExtrasComprasRealm.class)) {
                ExtrasComprasRealmRealmProxy.insertOrUpdate(realm, (ExtrasComprasRealm) object, cache);
            } else if (clazz.equals(ProductoRealm.class)) {
                ProductoRealmRealmProxy.insertOrUpdate(realm, (ProductoRealm) object, cache);
            } else if (clazz.equals(TamanioRealm.class)) {
                TamanioRealmRealmProxy.insertOrUpdate(realm, (TamanioRealm) object, cache);
            } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                CinemaSettingsRealmObjectRealmProxy.insertOrUpdate(realm, (CinemaSettingsRealmObject) object, cache);
            } else if (clazz.equals(CinemasRealmObject.class)) {
                CinemasRealmObjectRealmProxy.insertOrUpdate(realm, (CinemasRealmObject) object, cache);
            } else if (clazz.equals(PedidoAlimentos.class)) {
                PedidoAlimentosRealmProxy.insertOrUpdate(realm, (PedidoAlimentos) object, cache);
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                DatosEntregaRealmRealmProxy.insertOrUpdate(realm, (DatosEntregaRealm) object, cache);
            } else if (clazz.equals(IngredienteRealm.class)) {
                IngredienteRealmRealmProxy.insertOrUpdate(realm, (IngredienteRealm) object, cache);
            } else if (clazz.equals(DetalleAlimentos.class)) {
                DetalleAlimentosRealmProxy.insertOrUpdate(realm, (DetalleAlimentos) object, cache);
            } else if (clazz.equals(DeliveryTypeRealm.class)) {
                DeliveryTypeRealmRealmProxy.insertOrUpdate(realm, (DeliveryTypeRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only true when the collection holds two or more elements; the remaining elements are
            // dispatched on the first element's class, not on their own.
            if (iterator.hasNext()) {
                if (clazz.equals(Boleto.class)) {
                    BoletoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Transaction.class)) {
                    TransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                    ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationCenter.class)) {
                    NotificationCenterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                    CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtrasComprasRealm.class)) {
                    ExtrasComprasRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductoRealm.class)) {
                    ProductoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TamanioRealm.class)) {
                    TamanioRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                    CinemaSettingsRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemasRealmObject.class)) {
                    CinemasRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PedidoAlimentos.class)) {
                    PedidoAlimentosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DatosEntregaRealm.class)) {
                    DatosEntregaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IngredienteRealm.class)) {
                    IngredienteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DetalleAlimentos.class)) {
                    DetalleAlimentosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeliveryTypeRealm.class)) {
                    DeliveryTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an object of clazz from a JSON object through its proxy, passing update through; a
     * JSONException raised by the proxy reaches the caller unchanged, and the proxy's result is
     * cast to E before it is returned.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(Boleto.class)) {
            // clazz.cast throws ClassCastException if the proxy returns something that is not an
            // E, while a null result passes the cast and is returned as null.
            return clazz.cast(BoletoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(ExtraAlimentosRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(NotificationCenterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(CategoriaIngredienteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(ExtrasComprasRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(ProductoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(TamanioRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(CinemaSettingsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(CinemasRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(PedidoAlimentosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(DatosEntregaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(IngredienteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(DetalleAlimentosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            return clazz.cast(DeliveryTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from the stream through its proxy. The reader is shared with the
     * caller, so its position after the call is wherever the proxy stopped reading; IOException
     * propagates, and unlike the JSONObject variant there is no update flag.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(ExtraAlimentosRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(NotificationCenterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(CategoriaIngredienteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(ExtrasComprasRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(ProductoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(TamanioRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(CinemaSettingsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(CinemasRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(PedidoAlimentosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(DatosEntregaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(IngredienteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(DetalleAlimentosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeliveryTypeRealm.class)) {
            return clazz.cast(DeliveryTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a detached copy of realmObject through the proxy of its model class, with maxDepth
     * and cache passed down. The class is read from the superclass with no instanceof test, unlike
     * copyOrUpdate and insert.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a proxy generated by RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>) realmObject.getClass().getSuperclass();

        // An unmanaged model instance passed in would be routed by its own superclass, which
        // reaches the else branch unless that superclass happens to be one of the fifteen.
        if (superclass.equals(Boleto.class)) {
            // The literal 0 sits in the argument slot before maxDepth and is the same for each
            // model class; maxDepth and cache are passed on unchanged.
            return superclass.cast(BoletoRealmProxy.createDetachedCopy((Boleto) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Transaction.class)) {
            return superclass.cast(TransactionRealmProxy.createDetachedCopy((Transaction) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ExtraAlimentosRealm.class)) {
            return superclass.cast(ExtraAlimentosRealmRealmProxy.createDetachedCopy((ExtraAlimentosRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(NotificationCenter.class)) {
            return superclass.cast(NotificationCenterRealmProxy.createDetachedCopy((NotificationCenter) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(CategoriaIngredienteRealm.class)) {
            return superclass.cast(CategoriaIngredienteRealmRealmProxy.createDetachedCopy((CategoriaIngredienteRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ExtrasComprasRealm.class)) {
            return superclass.cast(ExtrasComprasRealmRealmProxy.createDetachedCopy((ExtrasComprasRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductoRealm.class)) {
            return superclass.cast(ProductoRealmRealmProxy.createDetachedCopy((ProductoRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(TamanioRealm.class)) {
            return superclass.cast(TamanioRealmRealmProxy.createDetachedCopy((TamanioRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(CinemaSettingsRealmObject.class)) {
            return superclass.cast(CinemaSettingsRealmObjectRealmProxy.createDetachedCopy((CinemaSettingsRealmObject) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(CinemasRealmObject.class)) {
            return superclass.cast(CinemasRealmObjectRealmProxy.createDetachedCopy((CinemasRealmObject) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(PedidoAlimentos.class)) {
            return superclass.cast(PedidoAlimentosRealmProxy.createDetachedCopy((PedidoAlimentos) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(DatosEntregaRealm.class)) {
            return superclass.cast(DatosEntregaRealmRealmProxy.createDetachedCopy((DatosEntregaRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(IngredienteRealm.class)) {
            return superclass.cast(IngredienteRealmRealmProxy.createDetachedCopy((IngredienteRealm) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(DetalleAlimentos.class)) {
            return superclass.cast(DetalleAlimentosRealmProxy.createDetachedCopy((DetalleAlimentos) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(DeliveryTypeRealm.class)) {
            return superclass.cast(DeliveryTypeRealmRealmProxy.createDetachedCopy((DeliveryTypeRealm) realmObject, 0, maxDepth, cache));
        } else {
            // The exception is built from superclass, so it names the resolved class rather than
            // the runtime class of realmObject.
            throw getMissingProxyClassException(superclass);
        }
    }

    /**
     * Returns the constant true on each call; nothing in this class reads or changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
