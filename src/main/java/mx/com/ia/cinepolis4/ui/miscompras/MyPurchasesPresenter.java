/*
 * Turns the purchases loaded by GetMyPurchasesInteractor into two sections for the view: current
 * purchases first, history second. The constructor registers the presenter as the interactor's
 * listener. getMyPurchases starts a load, and its results return through onGetMyPurchases. Ticket
 * transactions become one model each, merged with the food order that has the same confirmation
 * code. Food orders with no matching transaction become separate ALIMENTOS models. Each model goes
 * into a section by DateUtil.isPurchasesOn, and each section is then sorted by date. Deletion is
 * chosen by order type and goes to the Realm helper, the application, or both.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMyPurchasesInteractor;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

public class MyPurchasesPresenter extends SimpleDroidMVPPresenter<MyPurchasesView, MyPurchasesModel>
        implements GetMyPurchasesInteractor.OnGetMyPurchasesListener {

    /**
     * Supplied by injection; its listener is set to this presenter in the constructor.
     */
    private GetMyPurchasesInteractor getMyPurchasesInteractor;
    /**
     * Taken from the application instance and used only to delete ticket transactions by booking
     * id.
     */
    private RealmHelper realmHelper;

    @Inject
    public MyPurchasesPresenter(GetMyPurchasesInteractor getMyPurchasesInteractor) {
        this.getMyPurchasesInteractor = getMyPurchasesInteractor;
        this.getMyPurchasesInteractor.setOnGetMyPurchasesListener(this);
        realmHelper = CinepolisApplication.getInstance().getInstanceRealmHelper();
    }

    /**
     * Results that arrive while no view is attached are dropped, not stored.
     */
    @Override
    public void onGetMyPurchases(List<Transaction> transactions, List<PedidoAlimentos> pedidoAlimentos) {
        if (getMvpView() != null) {
            List<MyPurchasesSection> myPurchasesModels = getMyPurchasesModel(transactions, pedidoAlimentos);
            getMvpView().onGetMyPurchases(myPurchasesModels);
        }
    }

    private List<MyPurchasesSection> getMyPurchasesModel(List<Transaction> transactions, List<PedidoAlimentos> pedidoAlimentos) {
        // The two sections carry their titles, empty-state messages and icons. Both start empty,
        // so the view always receives both sections even when there are no purchases.
        MyPurchasesSection mpsi = new MyPurchasesSection("Compras vigentes", "No tienes compras en curso", new ArrayList<>(), R.drawable.ic_purchases_profile);
        MyPurchasesSection mpsh = new MyPurchasesSection("Historial", "No tienes compras en el historial", new ArrayList<>(), R.drawable.ic_time);
        if (transactions != null && transactions.size() > 0) {
            for (Transaction tlst : transactions) {
                MyPurchasesModel myPurchasesModel = new MyPurchasesModel();
                myPurchasesModel.setBookingId(tlst.getBookingId());
                myPurchasesModel.setBookingNumber(tlst.getBookingNumber());
                myPurchasesModel.setTransactionNumber(tlst.getTransactionNumber());
                myPurchasesModel.setCurrentCountry(tlst.getCurrentCountry());
                myPurchasesModel.setPaymentMethod(tlst.getPaymentMethod());
                myPurchasesModel.setPoster(tlst.getPoster());
                myPurchasesModel.setReservationDate(tlst.getReservationDate());
                myPurchasesModel.setShowtimeID(tlst.getShowtimeID());
                myPurchasesModel.setOrderType(tlst.getTypeOrder());
                // Copies the ticket list into a new ArrayList for the model.
                myPurchasesModel.setTickets(new ArrayList<>(tlst.getTickets()));
                myPurchasesModel.setCinemaName(tlst.getCinemaName());
                myPurchasesModel.setMovieName(tlst.getMovieName());
                myPurchasesModel.setSeats(tlst.getSeats());
                myPurchasesModel.setScreen(tlst.getScreen());
                myPurchasesModel.setIdCinema(tlst.getCinemaVistaId());
                myPurchasesModel.setSubTotal(tlst.getSubtotal());
                myPurchasesModel.setServiceCharge(tlst.getServiceCharge());
                myPurchasesModel.setFormatName(tlst.getFormatName());
                myPurchasesModel.setFullFormatName(tlst.getFullFormatName());
                myPurchasesModel.setIconFormat(tlst.getIconFormat());
                myPurchasesModel.setTotalPoints(tlst.getTotalPoints());
                myPurchasesModel.setInvoicingGT(tlst.getInvoicing());

                // A food order with the same confirmation code makes this a mixed purchase. Its
                // food detail, cinema type, total, cents flag, delivery types and payment method
                // replace or complete the transaction's values.
                PedidoAlimentos pedidoAlimentosGetOrder = getOrdersMix(tlst.getTransactionNumber(), pedidoAlimentos);
                if ((pedidoAlimentosGetOrder) != null) {
                    myPurchasesModel.setFoodsDetail(new ArrayList<>(pedidoAlimentosGetOrder.getDetalleAlimentos()));
                    myPurchasesModel.setCinemaType(pedidoAlimentosGetOrder.getTipoCinema());
                    myPurchasesModel.setTotal(pedidoAlimentosGetOrder.getTotal());
                    myPurchasesModel.setBuyWithCents(pedidoAlimentosGetOrder.isBuyWithCents());
                    myPurchasesModel.setDeliveryTypes(new ArrayList<>(pedidoAlimentosGetOrder.getDeliveryTypes()));
                    myPurchasesModel.setPaymentMethod(pedidoAlimentosGetOrder.getPaymentMethod());
                } else {
                    // Without a matching food order, the transaction total is divided by 100. For
                    // example, 15000 becomes 150.0.
                    myPurchasesModel.setTotal(tlst.getTotal() / 100.0);
                }

                try {
                    // If the showtime cannot be parsed, the exception is only printed and the
                    // model is still filed into a section below.
                    myPurchasesModel.setDateTime(DateUtil.getDateOriginFormat(tlst.getShowtime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // isPurchasesOn decides the section. True sends the model to the current section
                // with purchasesRecord false; otherwise it goes to history with purchasesRecord
                // true.
                if (DateUtil.isPurchasesOn(myPurchasesModel.getDateTime())) {
                    myPurchasesModel.setPurchasesRecord(false);
                    mpsi.getItems().add(myPurchasesModel);

                } else {
                    myPurchasesModel.setPurchasesRecord(true);
                    mpsh.getItems().add(myPurchasesModel);
                }

            }
        }
        if (pedidoAlimentos != null && pedidoAlimentos.size() > 0) {
            for (PedidoAlimentos palst : pedidoAlimentos) {
                // Food orders that belong to a ticket transaction were already merged above
                if (transactions != null && transactions.size() > 0 && (!getJustFoods(palst.getCodigoConfirmacion(), transactions))) {
                    continue;
                }
                // When transactions is null or empty the check above is skipped, so every food
                // order becomes its own food-only model.
                MyPurchasesModel myPurchasesModel = new MyPurchasesModel();
                myPurchasesModel.setTransactionNumber(palst.getCodigoConfirmacion());
                myPurchasesModel.setBookingId(palst.getBookingId());
                myPurchasesModel.setOrderType("ALIMENTOS");
                myPurchasesModel.setFoodsDetail(new ArrayList<>(palst.getDetalleAlimentos()));
                myPurchasesModel.setCinemaType(palst.getTipoCinema());
                myPurchasesModel.setTotal(palst.getTotal());
                myPurchasesModel.setMovieName(palst.getDatosEntrega() != null ? palst.getDatosEntrega().getNombrePelicula() : "");
                // Delivery data, when present, supplies the movie, cinema, screen, poster and
                // showtime. Without it the food order's own cinema name, cinema id and showtime id
                // are used, with an empty movie name and screen 0.
                myPurchasesModel.setCinemaName(palst.getDatosEntrega() != null ? palst.getDatosEntrega().getNombreCinema() : palst.getCinemaName());
                myPurchasesModel.setIdCinema(palst.getDatosEntrega() != null ? palst.getDatosEntrega().getIdCinema() : palst.getCinemaId());
                // The screen (sala) from the delivery data is parsed with Integer.valueOf.
                myPurchasesModel.setScreen(palst.getDatosEntrega() != null ? Integer.valueOf(palst.getDatosEntrega().getSala()) : 0);
                // With no delivery data, the poster is the fallback URL from the stored settings.
                myPurchasesModel.setPoster(palst.getDatosEntrega() != null ? palst.getDatosEntrega().getPosterMovie() : getUrlPosterOnlineSnackBar());
                myPurchasesModel.setShowtimeID(palst.getDatosEntrega() != null ? palst.getDatosEntrega().getIdFuncion() : palst.getShowtimeVistaId());
                myPurchasesModel.setPaymentMethod(palst.getPaymentMethod());
                myPurchasesModel.setBuyWithCents(palst.isBuyWithCents());
                myPurchasesModel.setTotalPoints(palst.getTotalPoints());
                myPurchasesModel.setDeliveryTypes(new ArrayList<>(palst.getDeliveryTypes()));
                try {
                    myPurchasesModel.setDateTime(DateUtil.getDateOriginFormat(palst.getDatetime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (DateUtil.isPurchasesOn(myPurchasesModel.getDateTime())) {
                    myPurchasesModel.setPurchasesRecord(false);
                    mpsi.getItems().add(myPurchasesModel);

                } else {
                    myPurchasesModel.setPurchasesRecord(true);
                    mpsh.getItems().add(myPurchasesModel);
                }
            }

        }
        // Sorting happens here, before the sections are wrapped, so the fragment shows them in
        // this order unchanged.
        orderPurchasesList(mpsi, mpsh);
        List<MyPurchasesSection> myPurchasesSections = new ArrayList<>();
        myPurchasesSections.add(mpsi);
        myPurchasesSections.add(mpsh);

        return myPurchasesSections;
    }

    /**
     * Builds a single model from the transactions list. Every pass of the loop writes into the
     * same object, so the returned model holds the fields of the last transaction. Food data is
     * merged the same way as in getMyPurchasesModel, but without payment method, delivery types or
     * the current-versus-history flag.
     */
    public MyPurchasesModel setPurchasesModel(List<Transaction> transactions, List<PedidoAlimentos> pedidoAlimentos) {
        MyPurchasesModel myPurchasesModel = new MyPurchasesModel();

        for (Transaction tlst : transactions) {
            myPurchasesModel.setBookingId(tlst.getBookingId());
            myPurchasesModel.setBookingNumber(tlst.getBookingNumber());
            myPurchasesModel.setTransactionNumber(tlst.getTransactionNumber());
            myPurchasesModel.setCurrentCountry(tlst.getCurrentCountry());
            myPurchasesModel.setPaymentMethod(tlst.getPaymentMethod());
            myPurchasesModel.setPoster(tlst.getPoster());
            myPurchasesModel.setReservationDate(tlst.getReservationDate());
            myPurchasesModel.setShowtimeID(tlst.getShowtimeID());
            myPurchasesModel.setOrderType(tlst.getTypeOrder());
            myPurchasesModel.setTickets(new ArrayList<>(tlst.getTickets()));
            myPurchasesModel.setCinemaName(tlst.getCinemaName());
            myPurchasesModel.setMovieName(tlst.getMovieName());
            myPurchasesModel.setSeats(tlst.getSeats());
            myPurchasesModel.setScreen(tlst.getScreen());
            myPurchasesModel.setIdCinema(tlst.getCinemaVistaId());
            myPurchasesModel.setSubTotal(tlst.getSubtotal());
            myPurchasesModel.setServiceCharge(tlst.getServiceCharge());
            myPurchasesModel.setFormatName(tlst.getFormatName());
            myPurchasesModel.setFullFormatName(tlst.getFullFormatName());
            myPurchasesModel.setIconFormat(tlst.getIconFormat());

            PedidoAlimentos pedidoAlimentosGetOrder = getOrdersMix(tlst.getTransactionNumber(), pedidoAlimentos);
            if ((pedidoAlimentosGetOrder) != null) {
                myPurchasesModel.setFoodsDetail(new ArrayList<>(pedidoAlimentosGetOrder.getDetalleAlimentos()));
                myPurchasesModel.setCinemaType(pedidoAlimentosGetOrder.getTipoCinema());
                myPurchasesModel.setTotal(pedidoAlimentosGetOrder.getTotal());
                myPurchasesModel.setBuyWithCents(pedidoAlimentosGetOrder.isBuyWithCents());
            } else {
                myPurchasesModel.setTotal(tlst.getTotal() / 100.0);
            }

            try {
                myPurchasesModel.setDateTime(DateUtil.getDateOriginFormat(tlst.getShowtime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return myPurchasesModel;

    }

    /**
     * Matches confirmation codes against the transaction number, ignoring case. The loop does not
     * stop at a match, so the last matching order wins. It returns null when the list is null,
     * empty, or has no match.
     */
    private PedidoAlimentos getOrdersMix(String transactionNumber, List<PedidoAlimentos> pedidoAlimentos) {
        PedidoAlimentos pedidoAlimentosModel = null;
        if (pedidoAlimentos != null && pedidoAlimentos.size() > 0) {
            for (PedidoAlimentos pedidoAlModel : pedidoAlimentos) {
                if (pedidoAlModel.getCodigoConfirmacion() != null && pedidoAlModel.getCodigoConfirmacion().equalsIgnoreCase(transactionNumber)) {
                    pedidoAlimentosModel = pedidoAlModel;
                }
            }
        }
        return pedidoAlimentosModel;
    }

    /**
     * Returns true unless some transaction number equals the code, ignoring case. A null code
     * therefore counts as food-only. Callers pass a non-null list, since size() is called on it.
     */
    private boolean getJustFoods(String codigoConfirmacion, List<Transaction> transactions) {
        boolean justFoods = true;
        if (codigoConfirmacion != null && transactions.size() > 0) {
            for (Transaction orders : transactions) {
                if (orders.getTransactionNumber().equalsIgnoreCase(codigoConfirmacion)) {
                    justFoods = false;
                }
            }
        }
        return justFoods;
    }

    public void getMyPurchases() {
        getMyPurchasesInteractor.callMyPurchases();
    }

    /**
     * ALIMENTOS deletes the food order by transaction number through the application. BOLETOS
     * deletes the Realm transaction by booking id. BOLETOS_ALIMENTOS does both. Any other order
     * type is ignored.
     */
    public void deleteMyPurchases(String bookingId, String transactionNumber, String orderType) {
        switch (orderType) {
            case "ALIMENTOS":
                CinepolisApplication.getInstance().borrarPedido(transactionNumber);
                break;
            case "BOLETOS":
                realmHelper.borrarTransaccion(bookingId);
                break;
            case "BOLETOS_ALIMENTOS":
                realmHelper.borrarTransaccion(bookingId);
                CinepolisApplication.getInstance().borrarPedido(transactionNumber);
                break;
        }


    }

    /**
     * Current purchases are sorted oldest date first; history is sorted newest first. For example,
     * dates on the 1st, 5th and 3rd become 1, 3, 5 in the current section and 5, 3, 1 in history.
     * Equal dates compare as 0.
     */
    private void orderPurchasesList(MyPurchasesSection mpsi, MyPurchasesSection mpsh) {
        Comparator<MyPurchasesModel> comparatorBig = (MyPurchasesModel first, MyPurchasesModel last) -> {
            if (first.getDateTime().equals(last.getDateTime())) {
                return 0;
            }
            return first.getDateTime().before(last.getDateTime())
                    ? -1 : 1;
        };
        Comparator<MyPurchasesModel> comparatorOld = (MyPurchasesModel first, MyPurchasesModel last) -> {
            if (first.getDateTime().equals(last.getDateTime())) {
                return 0;
            }
            return first.getDateTime().after(last.getDateTime())
                    ? -1 : 1;
        };
        Collections.sort((mpsi.getItems()), comparatorBig);
        Collections.sort((mpsh.getItems()), comparatorOld);


    }

    private String getUrlPosterOnlineSnackBar() {
        // Reads the ConfigurationResponse saved in the app preferences under the key "Settings"
        // and returns its online poster URL.
        return App.getInstance().getPrefs().getObject("Settings", ConfigurationResponse.class).getOthers().getUrlPosterOnlineSnackBar();
    }
}
