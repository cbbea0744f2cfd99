/*
 * Persists the app's local data in one Realm database: cart products, food orders, purchase
 * extras, cinemas, notification-center entries and ticket transactions. It also moves data out of
 * a legacy foods database once. Most methods share a single Realm instance held in a field: open()
 * creates it and close() releases it, so methods that do not call open() themselves need an
 * earlier open(). A few methods use a short-lived default instance instead, which reaches the same
 * file because the constructor installs the same configuration as the default. Reads either return
 * detached copies made with copyFromRealm, which stay usable after close, or managed objects tied
 * to the open instance.
 */
package mx.com.ia.cinepolis.core.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Concession;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsLayout;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.FoodDetails;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.Utils;

import rx.Observable;

public class RealmHelper {
    /**
     * Null until open() runs. It is closed again by close() or migrateFoodsRealm and stays
     * unusable until the next open().
     */
    private Realm realm;
    private static final String REALM_NAME = "cinepolis.realmDB";
    /**
     * Realm stores this number with the file and compares it on open. When model classes change it
     * has to rise so MigrationSchema runs, instead of open() taking its migration-failure path.
     * migrateFoodsRealm reuses it for the legacy file.
     */
    private static final int SCHEMA_VERSION = 18;
    private static final String ID = "id";
    private static final String IS_FROM_COMBO = "isFromCombo";
    /**
     * Index of the single item that getTransaction takes from its result list.
     */
    private static final int FIRST_RESULT = 0;
    private static final String BOOKING_ID = "bookingId";
    /**
     * Used as the order id in getTransactionObjectWithOrderId; it matches the transactionNumber
     * field that saveTransaction fills from the purchase response.
     */
    private static final String ORDER_ID = "transactionNumber";
    private static final String CODIGO_CONFIRMACION = "codigoConfirmacion";

    /**
     * Built once per helper. The constructor also registers it as the default, so
     * Realm.getDefaultInstance() opens this same file with the same modules, migration and
     * version.
     */
    private final RealmConfiguration realmConfig = new RealmConfiguration.Builder()
            .name(REALM_NAME)
            .modules(new ModelModule())
            .migration(new MigrationSchema())
            .schemaVersion(SCHEMA_VERSION)
            .build();

    /**
     * Installing the default configuration here is what lets getProductos, deleteProducts and
     * markNotificationRead call Realm.getDefaultInstance() and still reach this database.
     */
    public RealmHelper() {
        Realm.setDefaultConfiguration(realmConfig);
    }

    /**
     * Returns at once when an open instance already exists, so callers may invoke it before every
     * query. If the stored schema cannot be migrated, the failure is logged, the whole database
     * file is deleted and a fresh empty one is opened. In that case every saved product, order,
     * notification and transaction is lost.
     */
    public void open(){
        if (realm != null && !realm.isClosed()) return;
        try {
            realm = Realm.getInstance(realmConfig);
        } catch (RealmMigrationNeededException e) {
            CrashlyticsController.writeCrashlyticsLog(
                    1,
                    "RealMigration",
                    "Failed Realm Migration v4.5.0"
            );
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }
    }

    /**
     * Requires a prior open(); with a null field this throws NullPointerException. Afterwards,
     * methods that skip open() run against a closed instance.
     */
    public void close(){
        realm.close();
    }

    /**
     * Requires an open shared instance. Whether getProductos later returns the item depends on the
     * isFromCombo value that the ProductoRealm carries.
     */
    public void saveProducto(final Producto producto) {
        realm.executeTransaction((Realm realm) -> {
            ProductoRealm productoRealm = new ProductoRealm(producto);
            realm.copyToRealm(productoRealm);
        });
    }

    /**
     * Uses a default instance closed by try-with-resources, so each result is converted to a plain
     * Producto before that instance closes. Items flagged isFromCombo are left out.
     */
    public List<Producto> getProductos(){
        List<Producto> productos = new ArrayList<>();
        try(Realm realm = Realm.getDefaultInstance()){
            RealmResults<ProductoRealm> results = realm
                    .where(ProductoRealm.class)
                    .equalTo(IS_FROM_COMBO, false)
                    .findAll();
            for (ProductoRealm productoRealm: results) productos.add(new Producto(productoRealm));
        }
        return productos;
    }

    /**
     * Removes every stored ProductoRealm, combo items included, in one transaction on a
     * short-lived default instance.
     */
    public void deleteProducts() {
        try(Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.delete(ProductoRealm.class);
            realm.commitTransaction();
        }
    }

    /**
     * position indexes the same isFromCombo-false query that getProductos uses, so index 0 is the
     * first product of that list if nothing changed in between. A position at or past the size is
     * ignored: with 3 products, position 3 deletes nothing.
     */
    public void deleteProduct(int position) {
        realm.executeTransaction((Realm realm) -> {
            RealmResults<ProductoRealm> realProductos = realm
                    .where(ProductoRealm.class)
                    .equalTo(IS_FROM_COMBO, false)
                    .findAll();
            if(realProductos.size() > position) {
                ProductoRealm producto = realProductos.get(position);
                producto.deleteFromRealm();
            }
        });
    }

    /**
     * Opens the shared instance if needed and returns how many non-combo products are stored, the
     * same number as getProductos().size().
     */
    public int getNumeroProductos() {
        open();
        List<Producto> productos = new ArrayList<>();
        RealmResults<ProductoRealm> results = realm
                .where(ProductoRealm.class)
                .equalTo(IS_FROM_COMBO, false)
                .findAll();
        for (ProductoRealm productoRealm: results) productos.add(new Producto(productoRealm));
        return productos.size();
    }

    /**
     * Needs the shared instance opened beforehand. detailsFood, orderResponse and its delivery
     * types are dereferenced, so a null in any of them throws inside the transaction, which is
     * rolled back and nothing is saved.
     */
    public void savePedido(final List<FoodDetails> detailsFood,
                           final Delivery datosEntrega,
                           final String codigoConfirmacion,
                           final String bookingId,
                           final String tipoCinema,
                           final String cinemaName,
                           final String cinemaId,
                           final double total,
                           final String paymentMethod,
                           final double totalPoints,
                           final OrderResponse orderResponse){

        realm.executeTransaction((Realm realm) -> {
            PedidoAlimentos pedido = new PedidoAlimentos();
            pedido.setDatosEntrega(datosEntrega);
            pedido.setCodigoConfirmacion(codigoConfirmacion);
            pedido.setBookingId(bookingId);
            // With delivery data, both the date and the sort key come from the delivery date.
            // Without it, both get the current time in server format, so getPedidos sorts values
            // drawn from these two sources.
            pedido.setFecha(datosEntrega != null ? datosEntrega.getDateDelivery() : DateUtil.getHoraServerFormat(DateUtil.getCurrentDate()));
            pedido.setDatetime(datosEntrega != null ? datosEntrega.getDateDelivery() : DateUtil.getHoraServerFormat(DateUtil.getCurrentDate()));
            pedido.setTipoCinema(tipoCinema);
            pedido.setCinemaName(cinemaName);
            pedido.setCinemaId(cinemaId);
            pedido.setTotal(total);
            pedido.setPaymentMethod(paymentMethod);
            // Fixed to true for every order saved through this method.
            pedido.setBuyWithCents(true);
            pedido.setTotalPoints(totalPoints);
            String showtimeVistaId = orderResponse.getShowtimeVistaId();
            // A null or empty showtime id from the response is stored as an empty string.
            pedido.setShowtimeVistaId(showtimeVistaId != null && !showtimeVistaId.isEmpty() ? orderResponse.getShowtimeVistaId() : "");

            // Each FoodDetails becomes a new unmanaged DetalleAlimentos. The copyToRealm at the
            // end persists them together with the order.
            RealmList<DetalleAlimentos> detalleAlimentos = new RealmList<>();
            for(FoodDetails foodDetails: detailsFood){
                DetalleAlimentos detalleAlimentoRealm = new DetalleAlimentos();
                detalleAlimentoRealm.setFoodNameDetail(foodDetails.getFoodNameDetail());
                detalleAlimentoRealm.setFoodPrice(foodDetails.getFoodPrice());
                detalleAlimentoRealm.setIngredients(foodDetails.getIngredients());
                detalleAlimentoRealm.setComplements(foodDetails.getComplements());
                detalleAlimentoRealm.setExtras(foodDetails.getExtras());
                detalleAlimentoRealm.setDescription(foodDetails.getDescription());
                detalleAlimentoRealm.setQuantity(foodDetails.getQuantity());
                detalleAlimentoRealm.setId(foodDetails.getId());
                detalleAlimentoRealm.setSize(foodDetails.getSize());
                detalleAlimentos.add(detalleAlimentoRealm);
            }

            // Each delivery type name from the response is wrapped in its own DeliveryTypeRealm,
            // keeping the response's order.
            RealmList<DeliveryTypeRealm> deliveryTypesRealm = new RealmList<>();
            for(String type : orderResponse.getDeliveryTypes()){
                DeliveryTypeRealm deliveryTypeRealm = new DeliveryTypeRealm();
                deliveryTypeRealm.setName(type);
                deliveryTypesRealm.add(deliveryTypeRealm);
            }
            pedido.setDeliveryTypes(deliveryTypesRealm);
            pedido.setDetalleAlimentos(detalleAlimentos);
            realm.copyToRealm(pedido);
        });
    }

    /**
     * Relies on the shared instance being open. Sorts on the datetime field in descending order
     * and returns detached copies, which stay readable after close().
     */
    public List<PedidoAlimentos> getPedidos() {
        RealmResults<PedidoAlimentos> realmPedidos = realm.where(PedidoAlimentos.class).findAllSorted("datetime", Sort.DESCENDING);
        if(realmPedidos == null) return new ArrayList<>();
        return realm.copyFromRealm(realmPedidos);
    }

    /**
     * When no order matches the confirmation code it returns a new empty PedidoAlimentos rather
     * than null. Callers have to inspect its fields instead of checking for null.
     */
    public PedidoAlimentos getPedido(String codigoPedido){
        open();
        PedidoAlimentos realmPedido = realm
                .where(PedidoAlimentos.class)
                .equalTo(CODIGO_CONFIRMACION, codigoPedido)
                .findFirst();
        if(realmPedido == null) return new PedidoAlimentos();
        return realm.copyFromRealm(realmPedido);
    }

    /**
     * Requires an open shared instance. Deletes only the first order with that confirmation code;
     * an unknown code changes nothing.
     */
    public void borrarPedido(String codigoPedido){
        realm.executeTransaction((Realm realm) -> {
            PedidoAlimentos realmPedido = realm
                    .where(PedidoAlimentos.class)
                    .equalTo(CODIGO_CONFIRMACION, codigoPedido)
                    .findFirst();
            if(realmPedido != null){
                realmPedido.deleteFromRealm();
            }
        });
    }

    /**
     * Requires an open shared instance. The extras are copied into a new ExtrasComprasRealm inside
     * one transaction; the id passed here is the key getExtrasCompras later queries.
     */
    public void saveExtrasCompras(ExtraCompras extrasCompras){
        realm.executeTransaction((Realm realm) -> {
            ExtrasComprasRealm extrasComprasRealm = new ExtrasComprasRealm(
                    extrasCompras.getId(),
                    extrasCompras.getNumeroOrden(),
                    extrasCompras.getNombreUsuario(),
                    extrasCompras.getPan(),
                    extrasCompras.getFechaYHora(),
                    extrasCompras.getImporteAutorizado(),
                    extrasCompras.getExtras());
            realm.copyToRealm(extrasComprasRealm);
        });
    }

    /**
     * Unlike getPedido, a missing id yields null; a match comes back as a detached copy.
     */
    public ExtrasComprasRealm getExtrasCompras(String id){
        open();
        ExtrasComprasRealm realmExtrasComprasRealm = realm
                .where(ExtrasComprasRealm.class)
                .equalTo(ID, id)
                .findFirst();
        if(realmExtrasComprasRealm == null) return null;
        return realm.copyFromRealm(realmExtrasComprasRealm);
    }

    /**
     * Turns detached cinema copies into API Cinema objects, each with its own Settings. A stored
     * cinema whose settings are null would throw NullPointerException at the settings lookup.
     */
    public List<Cinema> getCityCinemas(String countryCode, int cityId){
        List<Cinema> cinemas = new ArrayList<>();
        List<CinemasRealmObject> realmCinemas = getCityRealmCinemas(countryCode, cityId);

        for (CinemasRealmObject cinemaRealm : realmCinemas) {
            CinemaSettingsRealmObject settingsRealm = cinemaRealm.getSettings();
            Cinema.Settings settings = new Cinema.Settings(settingsRealm.is_special_prices(), settingsRealm.getTypeFoodSales(), settingsRealm.getCsMerchantId(), settingsRealm.getVcoMerchantId());

            Cinema cinema = new Cinema(cinemaRealm.getId(), cinemaRealm.getVistaId(), cinemaRealm.getUris(), cinemaRealm.getCityId(), cinemaRealm.getName(), cinemaRealm.getLat(), cinemaRealm.getLng(), cinemaRealm.getPhone(), cinemaRealm.getAddress(), cinemaRealm.getPosition(), settings, cinemaRealm.getDistance());
            cinemas.add(cinema);
        }

        return cinemas;
    }

    /**
     * Opens only when the field is null, not when the instance is merely closed. A cinema must
     * match both the country code and the city id, and the results are copied out.
     */
    private List<CinemasRealmObject> getCityRealmCinemas(String countryCode, int cityId){
        if(realm == null) this.open();
        RealmResults<CinemasRealmObject> realmCinemas = realm
                .where(CinemasRealmObject.class)
                .equalTo("countryCode", countryCode)
                .equalTo("cityId", cityId)
                .findAll();

        if(realmCinemas == null) return new ArrayList<>();
        return realm.copyFromRealm(realmCinemas);
    }

    /**
     * Keeps the caller's id when it is non-empty, otherwise generates a random UUID, and returns
     * the id actually used. If open() never ran, nothing is stored and an empty string comes back.
     * createObject fails when an entry with that id already exists; the transaction is then rolled
     * back and the exception propagates.
     */
    public String saveNotification(final NotificationCenter notification){
        String uuid = UUID.randomUUID().toString();
        if(notification.getId() != null && !notification.getId().isEmpty()){
            uuid = notification.getId();
        }
        if(realm != null){
            final String finalId = uuid;
            realm.executeTransaction(instance -> {
                NotificationCenter notificationRealmObject = instance.createObject(NotificationCenter.class, finalId);
                notificationRealmObject.setTitle(notification.getTitle());
                notificationRealmObject.setBody(notification.getBody());
                notificationRealmObject.setDeepLink(notification.getDeepLink());
                notificationRealmObject.setCodigo(notification.getCodigo());
                notificationRealmObject.setUrl(notification.getUrl());
                notificationRealmObject.setCartelera(notification.isCartelera());
                notificationRealmObject.setCity(notification.isCity());
                notificationRealmObject.setDate(notification.getDate());
                notificationRealmObject.setRead(notification.isRead());
                notificationRealmObject.setType(notification.getType());
            });
            return uuid;
        }

        return "";
    }

    /**
     * Adds the managed objects themselves, not copies, so the list is readable only while the
     * shared instance is open and reflects later writes. Returns an empty list when open() never
     * ran.
     */
    public ArrayList<NotificationCenter> getNotifications(){
        ArrayList<NotificationCenter> notifications = new ArrayList<>();
        if (realm != null){
            RealmResults<NotificationCenter> notificationsRealm = realm
                    .where(NotificationCenter.class)
                    .findAll();
            for (NotificationCenter notificationRealm : notificationsRealm){
                notifications.add(notificationRealm);
            }
        }

        return notifications;
    }

    /**
     * Returns a detached copy or null. Because it is a copy, changing it alters nothing stored
     * until it is written back.
     */
    public NotificationCenter getNotificationWithId(final String uuid){
        open();
        NotificationCenter realmNotification = realm
                .where(NotificationCenter.class)
                .equalTo(ID, uuid)
                .findFirst();

        if (realmNotification == null) return null;
        return realm.copyFromRealm(realmNotification);
    }

    /**
     * Does nothing if open() never ran or the id is unknown.
     */
    public void deleteNotificationWithId(final String notificationId){
        if (realm != null){
            realm.executeTransaction((Realm instance) -> {
                NotificationCenter realmNotification = instance
                        .where(NotificationCenter.class)
                        .equalTo(ID, notificationId)
                        .findFirst();

                if(realmNotification != null) {
                    realmNotification.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Same managed-object behaviour as getNotifications, limited to entries whose read flag is
     * false.
     */
    public ArrayList<NotificationCenter> getNotificationsNotRead() {
        ArrayList<NotificationCenter> notifications = new ArrayList<>();
        if(realm != null){
            RealmResults<NotificationCenter> notificacionesRealm = realm
                    .where(NotificationCenter.class)
                    .equalTo("read", false)
                    .findAll();
            for (NotificationCenter notificacionRealm : notificacionesRealm) {
                notifications.add(notificacionRealm);
            }
        }

        return notifications;
    }

    /**
     * findAllAsync returns at once and loads in the background, so the results are empty until
     * loading finishes and change listeners are then notified. Returns null when open() never ran.
     */
    public RealmResults<NotificationCenter> findAsyncNotificationsNoRead() {
        if(realm != null){
            return realm.where(NotificationCenter.class)
                    .equalTo("read", false)
                    .findAllAsync();
        }
        return null;
    }

    public RealmResults<NotificationCenter> findAsyncNotifications() {
        if(realm != null){
            return realm.where(NotificationCenter.class)
                    .findAllAsync();
        }
        return null;
    }

    /**
     * The field check only confirms that open() ran; the write itself happens on a default
     * instance of the same file. The lookup returns a detached copy, which is marked read and then
     * written back by primary key with copyToRealmOrUpdate, replacing the stored entry.
     */
    public void markNotificationRead(final String notificationId){
        if (realm != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.beginTransaction();
                NotificationCenter notification = getNotificationWithId(notificationId);
                if (notification != null){
                    notification.setRead(true);
                    realm.copyToRealmOrUpdate(notification);
                }
                realm.commitTransaction();
            }
        }
    }

    /**
     * Writes the given text into the body field, not the title. It uses the same
     * copy-then-copyToRealmOrUpdate pattern on the shared instance, and an unknown id still
     * commits an empty transaction.
     */
    public void setTitleNotification(final String notificationId, final String title){
        if (realm != null){
            realm.beginTransaction();
            NotificationCenter notification = getNotificationWithId(notificationId);
            if (notification != null){
                notification.setBody(title);
                realm.copyToRealmOrUpdate(notification);
            }
            realm.commitTransaction();
        }
    }

    /**
     * Opens if needed and returns managed Transaction objects in an ArrayList; getTransactionsList
     * returns detached copies instead.
     */
    public ArrayList<Transaction> getTransactions(){
        ArrayList<Transaction> transactions = new ArrayList<>();
        open();
        RealmResults<Transaction> transactionsRealm = realm
                .where(Transaction.class)
                .findAll();
        transactions.addAll(transactionsRealm);

        return transactions;
    }

    public List<Transaction> getTransactionsList(){
        open();
        RealmResults<Transaction> realmTransactions = realm
                .where(Transaction.class)
                .findAll();

        if (realmTransactions == null) return new ArrayList<>();
        return realm.copyFromRealm(realmTransactions);
    }

    /**
     * Returns the managed object, so any change to it must happen inside a write transaction;
     * updateStatusSaveGoogleWallet uses it this way. Returns null when no booking id matches.
     */
    public Transaction getTransaction(String id){
        open();
        RealmResults<Transaction> transactionsRealm = realm
                .where(Transaction.class)
                .equalTo(BOOKING_ID, id)
                .findAll();

        if(transactionsRealm != null && transactionsRealm.size() > 0){
            return  transactionsRealm.get(FIRST_RESULT);
        }
        return null;
    }

    /**
     * Unlike getTransaction, returns a detached copy. When the booking id is unknown it returns a
     * new empty Transaction rather than null.
     */
    public Transaction getTransactionObject(String id){
        open();
        Transaction transactionRealm = realm
                .where(Transaction.class)
                .equalTo(BOOKING_ID, id)
                .findFirst();

        if(transactionRealm == null) return new Transaction();
        return realm.copyFromRealm(transactionRealm);
    }

    /**
     * Same lookup as getTransactionObject, but matched on transactionNumber.
     */
    public Transaction getTransactionObjectWithOrderId(String id){
        open();
        Transaction transactionRealm = realm
                .where(Transaction.class)
                .equalTo(ORDER_ID, id)
                .findFirst();

        if(transactionRealm == null) return new Transaction();
        return realm.copyFromRealm(transactionRealm);
    }

    /**
     * Requires an open shared instance. Removes the first transaction with that booking id, or
     * nothing if none matches.
     */
    public void borrarTransaccion(String bookingId){
        realm.executeTransaction((Realm realm) -> {
            Transaction transaction = realm
                    .where(Transaction.class)
                    .equalTo(BOOKING_ID, bookingId)
                    .findFirst();
            if(transaction != null){
                transaction.deleteFromRealm();
            }
        });
    }

    /**
     * Creates one Transaction keyed by a random UUID, so calling this twice for the same purchase
     * stores two entries. The seat text is rebuilt from the layout. One Boleto per selected ticket
     * and one per concession are created in the same transaction and linked through the tickets
     * list.
     */
    public void saveTransaction(final SeatsSelectResponse seatsSelectResponse,
                                final ShowtimeDetails showtimeDetails,
                                final CompraResponse compraResponse,
                                final SeatsLayout seatsLayout,
                                final List<TicketSelected> selectedTickets,
                                final String paymentMethod,
                                final ConcessionDataResponse concessionDataResponse,
                                final String calculoWallet,
                                final Boolean wantInvoice,
                                final double totalPoints,
                                final String pais,
                                final Context context){
        this.open();
        realm.executeTransaction((Realm realm) -> {
            Transaction transaction = realm.createObject(Transaction.class, UUID.randomUUID().toString());
            transaction.setSessionId(seatsSelectResponse.getSessionID());
            transaction.setBookingId(compraResponse.getBookingId());
            transaction.setMovieID(Integer.toString(showtimeDetails.getMovie().getId()));
            transaction.setMovieName(showtimeDetails.getMovie().getName());
            transaction.setShowtimeID(showtimeDetails.getShowtime().getVistaId());
            transaction.setShowtime(showtimeDetails.getShowtime().getDatetime());
            transaction.setBookingNumber(compraResponse.getBookingNumber());
            transaction.setCinemaName(showtimeDetails.getCinema().getName());
            transaction.setCinemaVistaId(showtimeDetails.getCinema().getVistaId());
            transaction.setPoster(showtimeDetails.getMovie().getPoster());
            transaction.setScreen(showtimeDetails.getShowtime().getScreen());
            // intValue drops the fractional part of each amount, so 149.5 becomes 149; subtotal
            // and service charge below are cut the same way.
            transaction.setTotal(seatsSelectResponse.getTotalValue().intValue());
            transaction.setPaymentMethod(paymentMethod);
            transaction.setCurrentCountry(pais);
            transaction.setTypeOrder(calculoWallet);
            transaction.setSubtotal(seatsSelectResponse.getSubtotalValue().intValue());
            transaction.setServiceCharge(seatsSelectResponse.getBookingFeeValue().intValue());
            transaction.setInvoicing(wantInvoice);
            transaction.setTotalPoints(totalPoints);

            // For each selected seat, the area is found by category code, then the layout row
            // whose first seat has the same row index, then the seat in that row with the same
            // column index. Each match appends the row's physical name, the seat id and ", ": row
            // F with seat ids 7 and 8 gives "F7, F8, ". A row without a matching column adds only
            // its name and no separator, and an unknown area adds nothing.
            String stringSeats = "";
            for (SeatSelected seat: seatsSelectResponse.getTickets()) {
                Area area = seatsLayout.findArea(seat.getAreaCategoryCode());
                if(area != null) {
                    List<SeatsRow> rows = new ArrayList<>();
                    String row = "";
                    Observable.from(area.getRows())
                            .filter(rowLayout ->
                                    rowLayout.getSeats().get(0).getPosition().getRowIndex() == seat.getRowIndex())
                            .subscribe(rows::add);
                    if(rows.size() > 0) {
                        SeatsRow selectedRow = rows.get(0);
                        row = selectedRow.getPhysicalName();
                        List<Seat> seatsCol = new ArrayList<>();
                        Observable.from(selectedRow.getSeats())
                                .filter(mapSeat -> mapSeat.getPosition().getColumnIndex() == seat.getColumnIndex())
                                .subscribe(seatsCol::add);
                        if (seatsCol.size() > 0) {
                            Seat selectedSeat = seatsCol.get(0);
                            row = row.concat(selectedSeat.getId() + ", ");
                        }
                    }
                    stringSeats = stringSeats.concat(row);
                }
            }

            // Strips the trailing ", " after the last seat, so "F7, F8, " becomes "F7, F8".
            // Strings of two characters or fewer are kept as they are.
            if (stringSeats.length() > 2){
                stringSeats = stringSeats.substring(0, stringSeats.length() - 2);
            }
            transaction.setSeats(stringSeats);
            transaction.setTransactionNumber(compraResponse.getTransactionNumber());
            SimpleDateFormat reservationDateSDF = new SimpleDateFormat("yyyy-dd-MM'T'HH:mm:ss");
            String reservationDate = reservationDateSDF.format(new Date());
            transaction.setReservationDate(reservationDate);
            RealmList<Boleto> boletos = new RealmList<>();
            for (TicketSelected ticket: selectedTickets){
                Boleto boleto = realm.createObject(Boleto.class);
                // When the ticket type equals the seat_type string resource, ignoring case, the
                // two_person_seats text is inserted before the quantity. For example, type
                // "Adulto" with quantity 2 gives "Adulto (2)", which is lowercased and then passed
                // to Utils.uppercaseFirstWord.
                String typeTicketDesc = ticket.getTypeTicket().equalsIgnoreCase(context.getString(R.string.seat_type))
                        ? ticket.getTypeTicket() + " " + context.getString(R.string.two_person_seats) + " (" + ticket.getQuantity() + ")"
                        : ticket.getTypeTicket() + " (" + ticket.getQuantity() + ")";
                boleto.setDescription(Utils.uppercaseFirstWord(typeTicketDesc.toLowerCase()));
                boleto.setPrice(ticket.getPrice());
                // These format and language fields are overwritten on every pass, so the
                // transaction keeps the values of the last ticket in the list.
                transaction.setIconFormat(ticket.getIconFormat());
                transaction.setFormatName(ticket.getFormatName());
                transaction.setFullFormatName(ticket.getFullFormatName());
                transaction.setLanguage(ticket.getLanguageFunction());
                boletos.add(boleto);
            }

            // Each concession gets its own Boleto whose name includes its quantity. Every one
            // carries the response's concessions total as its price rather than a per-item amount.
            if(concessionDataResponse != null && concessionDataResponse.getConcessions() != null){
                for (Concession concesion: concessionDataResponse.getConcessions()){
                    Boleto boleto = realm.createObject(Boleto.class);
                    boleto.setDescription(concesion.getName() + " (" + concesion.getQuantity() + ")");
                    boleto.setPrice(concessionDataResponse.getConcessionsTotal());
                    boletos.add(boleto);
                }
            }

            transaction.setTickets(boletos);
        });
    }

    /**
     * Shorter overload, for a ticket purchase (order type BOLETOS): seats arrive as a ready string,
     * descriptions are the raw ticket type, and country, subtotal, service charge, invoicing,
     * points and format fields are left unset.
     */
    public void saveTransaction(final SeatsSelectResponse seatsSelectResponse,
                                final ShowtimeDetails showtimeDetails,
                                final CompraResponse compraResponse,
                                final String asientos,
                                final List<TicketSelected> selectedTickets,
                                final String paymentMethod,
                                final ConcessionDataResponse concessionDataResponse){
        this.open();
        realm.executeTransaction((Realm realm) -> {
            Transaction transaction = realm.createObject(Transaction.class, UUID.randomUUID().toString());
            transaction.setSessionId(seatsSelectResponse.getSessionID());
            transaction.setBookingId(compraResponse.getBookingId());
            transaction.setMovieID(Integer.toString(showtimeDetails.getMovie().getId()));
            transaction.setMovieName(showtimeDetails.getMovie().getName());
            transaction.setCinemaName(showtimeDetails.getCinema().getName());
            transaction.setShowtime(showtimeDetails.getShowtime().getDatetime());
            transaction.setPoster(showtimeDetails.getMovie().getPoster());
            transaction.setScreen(showtimeDetails.getShowtime().getScreen());
            transaction.setTransactionNumber(compraResponse.getTransactionNumber());
            transaction.setCinemaVistaId(showtimeDetails.getCinema().getVistaId());
            transaction.setPaymentMethod(paymentMethod);
            transaction.setBookingNumber(compraResponse.getBookingNumber());
            transaction.setShowtimeID(showtimeDetails.getShowtime().getVistaId());
            transaction.setTotal(seatsSelectResponse.getTotalValue().intValue());
            transaction.setSeats(asientos);
            transaction.setTypeOrder("BOLETOS");
            SimpleDateFormat reservationDateSDF = new SimpleDateFormat("yyyy-dd-MM'T'HH:mm:ss");
            String reservationDate = reservationDateSDF.format(new Date());
            transaction.setReservationDate(reservationDate);
            RealmList<Boleto> boletos = new RealmList<>();
            for (TicketSelected ticket: selectedTickets){
                Boleto boleto = realm.createObject(Boleto.class);
                boleto.setDescription(ticket.getTypeTicket());
                boleto.setPrice(ticket.getPrice());
                boletos.add(boleto);
            }

            // Only the response is null-checked here, so a null concession list inside it throws
            // and rolls back the whole transaction. Descriptions carry the concession name without
            // a quantity, and each price is again the concessions total.
            if(concessionDataResponse != null){
                for (Concession concesion: concessionDataResponse.getConcessions()){
                    Boleto boleto = realm.createObject(Boleto.class);
                    boleto.setDescription(concesion.getName());
                    boleto.setPrice(concessionDataResponse.getConcessionsTotal());
                    boletos.add(boleto);
                }
            }

            transaction.setTickets(boletos);
        });
    }

    /**
     * copyToRealm inserts every transaction as a new object in one write. If any primary key
     * already exists, the whole batch is rolled back and the exception propagates.
     */
    public void migrateTransactions(List<Transaction> transactions){
        this.open();
        realm.executeTransaction((Realm instanceRealm) -> {
            instanceRealm.copyToRealm(transactions);
        });
    }

    // Copies the data of the legacy foods database into the main one and then deletes the legacy file.
    public void migrateFoodsRealm(){
        // Declared outside the try so the catch block can close the legacy file if anything fails
        // after it opened.
        Realm legacyRealm = null;
        try {
            this.open();
            // A local configuration for the legacy file that hides the field of the same name. It
            // shares modules, migration and version with the main one, so both files use the same
            // schema.
            final RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                    .name("cinepolis.alimentos.realm")
                    .modules(new ModelModule())
                    .migration(new MigrationSchema())
                    .schemaVersion(SCHEMA_VERSION)
                    .build();
            Realm foodsRealm = Realm.getInstance(realmConfig);
            legacyRealm = foodsRealm;
            // Copying happens only when the legacy file holds at least one food order; otherwise
            // the file is just deleted. Each model class is copied in its own transaction, so a
            // failure part way leaves the classes already copied in the main database.
            if(foodsRealm.where(PedidoAlimentos.class).count() > 0) {

                realm.executeTransaction((Realm realm) -> {
                    RealmResults<ProductoRealm> pedidos = foodsRealm.where(ProductoRealm.class).findAll();
                    realm.copyToRealm(pedidos);
                });

                realm.executeTransaction((Realm realm) -> {
                    RealmResults<PedidoAlimentos> pedidos = foodsRealm.where(PedidoAlimentos.class).findAll();
                    realm.copyToRealm(pedidos);
                });

                realm.executeTransaction((Realm realm) -> {
                    RealmResults<ExtrasComprasRealm> pedidos = foodsRealm.where(ExtrasComprasRealm.class).findAll();
                    realm.copyToRealm(pedidos);
                });

                realm.executeTransaction((Realm realm) -> {
                    RealmResults<CinemasRealmObject> pedidos = foodsRealm.where(CinemasRealmObject.class).findAll();
                    realm.copyToRealm(pedidos);
                });


                realm.executeTransaction((Realm realm) -> {
                    RealmResults<NotificationCenter> pedidos = foodsRealm.where(NotificationCenter.class).findAll();
                    realm.copyToRealm(pedidos);
                });

            }

            // The main instance is closed as well, so later calls must go through open() again.
            // Realm.deleteRealm needs every instance of the legacy file closed first, which is why
            // the closes come before the delete.
            this.close();
            foodsRealm.close();
            Realm.deleteRealm(realmConfig);
        }catch (Exception ignored){
            ignored.toString();
            if (legacyRealm != null && !legacyRealm.isClosed()) legacyRealm.close();
            if (realm != null && !realm.isClosed()) this.close();
        }
    }

    /**
     * Does nothing if open() never ran. The managed transaction from getTransaction is changed
     * inside this write; when the booking id is unknown, the write is cancelled so no transaction
     * is left open.
     */
    public void updateStatusSaveGoogleWallet(String bookingId) {
        if (realm == null) return;
        realm.beginTransaction();
        Transaction transaction = getTransaction(bookingId);
        if (transaction == null) {
            realm.cancelTransaction();
            return;
        }
        transaction.setGoogleWalletSaved(true);
        realm.copyToRealmOrUpdate(transaction);
        realm.commitTransaction();
    }

}
