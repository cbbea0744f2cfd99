/*
 * Wraps one Realm database file that holds food products, placed food orders, purchase extras and
 * a cinema catalogue. The constructor builds the configuration with MigrationSchema and schema
 * version 5 and makes it Realm's default. open then obtains the instance kept in the realm field,
 * which every other method uses. Writes run inside executeTransaction, and reads return
 * copyFromRealm copies or model objects built from the stored rows. Some readers reopen the
 * instance when it is missing or closed, but most write methods do not, so open must come first
 * for them.
 */
package com.ia.alimentoscinepolis.realm;

import android.location.Location;
import androidx.core.util.Pair;
import android.util.Log;

import com.ia.alimentoscinepolis.App;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.realm.ExtrasComprasRealm;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.ProductoRealm;
import mx.com.ia.cinepolis.core.realm.CinemaSettingsRealmObject;
import mx.com.ia.cinepolis.core.realm.CinemasRealmObject;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.compra.FoodDetails;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {
    private static final String REALM_NAME = "cinepolis.alimentos.realm";
    private static final String IS_FROM_COMBO = "isFromCombo";
    private static final String CODIGO_CONFIRMACION = "codigoConfirmacion";
    private static final String ID =  "id";
    /**
     * Must match the end of MigrationSchema's chain: its last step, run for version 4, leaves the
     * file at version 5.
     */
    private final static int SCHEMA_VERSION = 5;

    /**
     * Null until open is called, and closed again by close or saveCinemas. Methods that don't
     * check it need an open instance.
     */
    private Realm realm;
    private final RealmConfiguration realmConfig;

    public RealmHelper(){
        realmConfig = new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .modules(new ModelModule())
                .migration(new MigrationSchema())
                .schemaVersion(SCHEMA_VERSION)
                .build();

        // Making this the default also affects any Realm.getDefaultInstance call elsewhere in the
        // app, not only this helper.
        Realm.setDefaultConfiguration(realmConfig);
    }

    public void open () {
        try {
            realm = Realm.getInstance(realmConfig);
        } catch (RealmMigrationNeededException e) {
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }
    }

    public void saveProducto(final Producto producto) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(new ProductoRealm(producto));
            }
        });
    }

    public List<Producto> getProductos() {
        List<Producto> transactions = new ArrayList<>();
        // Lists only standalone products, those with isFromCombo false, and turns each row into a
        // Producto.
        for (ProductoRealm transaction : realm.where(ProductoRealm.class)
                .equalTo(IS_FROM_COMBO,false).findAll()){
            transactions.add(new Producto(transaction));
        }
        return transactions;
    }

    public void deleteProducts(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every ProductoRealm, including rows marked as from a combo, unlike the
                // other product methods, which see only non-combo rows.
                realm.delete(ProductoRealm.class);
            }
        });
    }

    // Borra el producto de la lista en su posición.
    // No borra asociación a combos.
    public void deleteProduct(final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // position indexes the non-combo products in the order this unsorted query returns
                // them, the same query getProductos runs. A position at or past the count is
                // ignored.
                List<ProductoRealm> transactions = realm.where(ProductoRealm.class)
                        .equalTo(IS_FROM_COMBO,false).findAll();
                if (transactions.size() > position) {
                    ProductoRealm producto = transactions.get(position);
                    producto.deleteFromRealm();
                }
            }
         });
    }

    public int getNumeroProductos(){
        List<Producto> productos = new ArrayList<>();
        // Counts the same non-combo rows that getProductos returns.
        for(ProductoRealm transaction:realm.where(ProductoRealm.class).equalTo(IS_FROM_COMBO,false).findAll()){
            productos.add(new Producto(transaction));
        }
        return productos.size();
    }

    public void  savePedido(final List<FoodDetails> detailsFood, final Delivery datosEntrega,
                            final String codigoConfirmacion, final String tipoCinema,
                            final double total) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // datosEntrega must be non-null, since both fecha and datetime are taken from its
                // delivery date. getPedidos later sorts on datetime.
                PedidoAlimentos pedido = new PedidoAlimentos();
                pedido.setDatosEntrega(datosEntrega);
                pedido.setCodigoConfirmacion(codigoConfirmacion);
                pedido.setFecha(datosEntrega.getDateDelivery());
                pedido.setDatetime(datosEntrega.getDateDelivery());
                pedido.setTipoCinema(tipoCinema);
                pedido.setTotal(total);

                // Each FoodDetails becomes one DetalleAlimentos holding its name and price. An
                // empty detailsFood gives an order with an empty list.
                RealmList<DetalleAlimentos> detalleAlimentos = new RealmList<>();
                for (FoodDetails foodDetails : detailsFood) {
                    DetalleAlimentos detalleAlimento = new DetalleAlimentos();
                    detalleAlimento.setFoodNameDetail(foodDetails.getFoodNameDetail());
                    detalleAlimento.setFoodPrice(foodDetails.getFoodPrice());
                    detalleAlimentos.add(detalleAlimento);
                }
                pedido.setDetalleAlimentos(detalleAlimentos);

                // copyToRealm stores the order together with its new detail objects in the same
                // transaction.
                realm.copyToRealm(pedido);
            }
        });
    }

    public void saveExtrasCompras(final ExtraCompras extrasCompras) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExtrasComprasRealm extrasComprasRealm = new ExtrasComprasRealm(extrasCompras.getId(),
                                                                            extrasCompras.getNumeroOrden(),
                                                                            extrasCompras.getNombreUsuario(),
                                                                            extrasCompras.getPan(),
                                                                            extrasCompras.getFechaYHora(),
                                                                            extrasCompras.getImporteAutorizado(),
                                                                            extrasCompras.getExtras());

                realm.copyToRealm(extrasComprasRealm);
            }
        });
    }

    public List<PedidoAlimentos> getPedidos() {
        RealmResults<PedidoAlimentos> result = realm.where(PedidoAlimentos.class)
                .findAllSorted("datetime", Sort.DESCENDING);
        return result == null ? new ArrayList<PedidoAlimentos>() : realm.copyFromRealm(result);
    }

    /**
     * Opens an instance first if none is open. When no order matches, it returns an empty
     * PedidoAlimentos rather than null, unlike getExtrasCompras.
     */
    public PedidoAlimentos getPedido(String codigoConfirmacion){
        if (realm == null || realm.isClosed()) {
            open();
        }
        PedidoAlimentos result = realm.where(PedidoAlimentos.class)
                    .equalTo(CODIGO_CONFIRMACION, codigoConfirmacion).findFirst();
        return result == null ? new PedidoAlimentos() : realm.copyFromRealm(result);
    }

    public void close(){
        // Requires a prior open, since realm is null until then.
        realm.close();
    }

    public void borrarPedido(final String codigoPedido) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
               // Deletes only the first order with this confirmation code. An unknown code leaves
               // everything unchanged.
               PedidoAlimentos result =  realm.where(PedidoAlimentos.class)
                        .equalTo(CODIGO_CONFIRMACION, codigoPedido).findFirst();
               if (result!=null)
                result.deleteFromRealm();
            }
        });
    }

    public ExtrasComprasRealm getExtrasCompras(String id){
        if (realm == null || realm.isClosed()) {
            open();
        }
        ExtrasComprasRealm result = realm.where(ExtrasComprasRealm.class)
                .equalTo(ID, id).findFirst();
        // Returns null when no row has this id, and a detached copy otherwise.
        return result == null ? null : realm.copyFromRealm(result);
    }

    public void deleteExtrasCompras(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every stored ExtrasComprasRealm at once.
                realm.delete(ExtrasComprasRealm.class);
            }
        });
    }

    /**
     * Opens an instance only if none is open, then closes it at the end. Each cinema is
     * written in its own transaction, so a failure partway keeps the cinemas already committed.
     */
    public void saveCinemas(List<Cinema> cinemas, String countryCode) {
        if (realm == null || realm.isClosed()) {
            open();
        }
        for ( Cinema cinema : cinemas) {
            saveCinema(cinema, countryCode);
        }
        // The instance is closed here even if the caller had opened it before. Methods that don't
        // reopen it, such as saveProducto, then need another open call.
        if (!realm.isClosed()) {
            close();
        }
    }

    private void saveCinema(final Cinema cinema, final String countryCode) {
        realm.executeTransaction(new Realm.Transaction(){
            @Override
            public void execute(Realm realm) {
                // A cinema is stored only if all these fields and its settings are non-null.
                // Otherwise it is reported and skipped, and the transaction commits with no
                // change.
                if (cinema.getAddress() != null && cinema.getLat() != null && cinema.getLng() != null
                        && cinema.getName() != null && cinema.getPhone() != null
                        && cinema.getVistaId() != null && cinema.getUris() != null
                        && cinema.getSettings() != null) {
                    // The settings object takes the cinema id as its cinemaId key, so each cinema
                    // gets its own settings row.
                    CinemaSettingsRealmObject cinemasSettingsRealmObject = new CinemaSettingsRealmObject(
                            cinema.getId(),
                            cinema.getSettings().is_special_prices(),
                            cinema.getSettings().getTypeFoodSales(),
                            cinema.getSettings().getCsMerchantId(),
                            cinema.getSettings().getVcoMerchantId());

                    // countryCode comes from the argument, not from the cinema, and it is the
                    // value getCityCinemas filters on.
                    CinemasRealmObject cinemasRealmObject = new CinemasRealmObject(
                            cinema.getId(),
                            cinema.getVistaId(),
                            cinema.getUris(),
                            cinema.getCityId(),
                            countryCode,
                            cinema.getName(),
                            cinema.getLat(),
                            cinema.getLng(),
                            cinema.getPhone(),
                            cinema.getAddress(),
                            cinema.getPosition(),
                            cinemasSettingsRealmObject,
                            cinema.getDistance()
                    );

                    Location location = App.getInstance().getLocationUser();
                    // A distance of exactly 0 is treated as missing. When the user's location is
                    // known, that location is passed to setDistance.
                    if (location!= null && cinema.getDistance() == 0)
                        cinemasRealmObject.setDistance(location);
                    // insertOrUpdate matches on the primary key id, so saving a cinema again
                    // overwrites its earlier row instead of adding one. The linked settings row is
                    // matched by its cinemaId key in the same way.
                    realm.insertOrUpdate(cinemasRealmObject);
                } else
                    errorOnSaveCinema(cinema);
            }
        });
    }

    private void errorOnSaveCinema(Cinema cinema) {
        // Sends the cinema's name, city id and id as key-value pairs with a debug-level log.
        // Nothing is thrown, so the loop in saveCinemas continues with the next cinema.
        List<Pair<String, Object>> keyPairList = new ArrayList<>();
        keyPairList.add(new Pair<String, Object>("name", cinema.getName()));
        keyPairList.add(new Pair<String, Object>("city_id", cinema.getCityId()));
        keyPairList.add(new Pair<String, Object>("cinema_id", cinema.getId()));

        CrashlyticsController.writeCrashlyticsLogWithKeyValue(
                new Exception("SavingCinemaException"),
                Log.DEBUG,
                "CinemaException",
                "Cinema Malformed",
                keyPairList
        );
    }

    private void deleteCinemas() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Both classes are cleared only when at least one cinema exists. Settings rows are
                // separate objects and would otherwise remain after their cinemas are gone.
                if (realm.where(CinemasRealmObject.class).findFirst() != null) {
                    realm.delete(CinemasRealmObject.class);
                    realm.delete(CinemaSettingsRealmObject.class);
                }
            }
        });
    }

    public List<Cinema> getCinemas() {
        List<Cinema> cinemas = new ArrayList<>();
        List<CinemasRealmObject> cinemasRealmObjects = getRealmCinemas();
        for (CinemasRealmObject cinemasRealmObject : cinemasRealmObjects) {
            // settings is assumed non-null, which saveCinema ensures by storing only cinemas that
            // have settings.
            CinemaSettingsRealmObject cinemaSettingsRealmObject = cinemasRealmObject.getSettings();
            Cinema.Settings cinemaSettings = new Cinema.Settings(
                    cinemaSettingsRealmObject.is_special_prices(),
                    cinemaSettingsRealmObject.getTypeFoodSales(),
                    cinemaSettingsRealmObject.getCsMerchantId(),
                    cinemaSettingsRealmObject.getVcoMerchantId());

            // countryCode is not passed into Cinema, so it is not part of the converted result.
            Cinema cinema = new Cinema(
                    cinemasRealmObject.getId(),
                    cinemasRealmObject.getVistaId(),
                    cinemasRealmObject.getUris(),
                    cinemasRealmObject.getCityId(),
                    cinemasRealmObject.getName(),
                    cinemasRealmObject.getLat(),
                    cinemasRealmObject.getLng(),
                    cinemasRealmObject.getPhone(),
                    cinemasRealmObject.getAddress(),
                    cinemasRealmObject.getPosition(),
                    cinemaSettings,
                    cinemasRealmObject.getDistance());
            cinemas.add(cinema);
        }
        return cinemas;
    }

    public List<Cinema> getCityCinemas(String countryCode, int cityId) {
        List<Cinema> cinemas = new ArrayList<>();
        // Returns only cinemas saved under this countryCode and in this cityId, converted the same
        // way as in getCinemas.
        List<CinemasRealmObject> cinemasRealmObjects = getCityRealmCinemas(countryCode, cityId);
        for (CinemasRealmObject cinemasRealmObject : cinemasRealmObjects) {
            CinemaSettingsRealmObject cinemaSettingsRealmObject = cinemasRealmObject.getSettings();
            Cinema.Settings cinemaSettings = new Cinema.Settings(
                    cinemaSettingsRealmObject.is_special_prices(),
                    cinemaSettingsRealmObject.getTypeFoodSales(),
                    cinemaSettingsRealmObject.getCsMerchantId(),
                    cinemaSettingsRealmObject.getVcoMerchantId());

            Cinema cinema = new Cinema(
                    cinemasRealmObject.getId(),
                    cinemasRealmObject.getVistaId(),
                    cinemasRealmObject.getUris(),
                    cinemasRealmObject.getCityId(),
                    cinemasRealmObject.getName(),
                    cinemasRealmObject.getLat(),
                    cinemasRealmObject.getLng(),
                    cinemasRealmObject.getPhone(),
                    cinemasRealmObject.getAddress(),
                    cinemasRealmObject.getPosition(),
                    cinemaSettings,
                    cinemasRealmObject.getDistance());
            cinemas.add(cinema);
        }
        return cinemas;
    }

    private List<CinemasRealmObject> getRealmCinemas(){
        if (realm == null || realm.isClosed()) {
            open();
        }

        RealmResults<CinemasRealmObject> realmCinemas = realm.where(CinemasRealmObject.class).findAll();
        // copyFromRealm detaches the results along with their linked settings, so the conversion
        // can read them after the instance is closed.
        return realmCinemas == null ? new ArrayList<CinemasRealmObject>() : realm.copyFromRealm(realmCinemas);
    }

    private List<CinemasRealmObject> getCityRealmCinemas(String countryCode, int cityId) {
        if (realm == null || realm.isClosed()) {
            open();
        }
        // Both conditions must hold. The countryCode index created in MigrationSchema serves the
        // first one.
        RealmResults<CinemasRealmObject> realmCinemas = realm.where(CinemasRealmObject.class)
                .equalTo("countryCode", countryCode)
                .equalTo("cityId", cityId).findAll();
        return realmCinemas == null ? new ArrayList<CinemasRealmObject>() : realm.copyFromRealm(realmCinemas);
    }
}
