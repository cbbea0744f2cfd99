/*
 * Presenter for the purchase-detail view. It starts order-tracker and Google Wallet JWT requests
 * through two injected interactors and receives their results as their listener, forwarding each
 * to the attached OrderTrackerView after hiding its loading state. It also rebuilds a purchase
 * model from the locally stored food order, and marks or titles notifications in the local store.
 * Callbacks that arrive with no view attached are dropped, and detachView stops both interactors
 * before releasing the view.
 */
package com.ia.alimentoscinepolis.ui.miscompras;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.connection.domain.OrderTrackerInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.TransactionMix;
import mx.com.ia.cinepolis.core.models.compra.modelutils.MyPurchasesModelFoodsMapper;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.DateUtil;

public class MyPurchasesDetailPresenter extends SimpleDroidMVPPresenter<OrderTrackerView, OrderTrackerResponse> implements OrderTrackerInteractor.OnGetTrackerStatus, GoogleWalletInteractor.OnGetGoogleWallet {

    private OrderTrackerInteractor orderTrackerInteractor;
    private GoogleWalletInteractor googleWalletInteractor;
    private RealmHelper realmHelper;

    /**
     * Registers itself as the listener on both interactors at construction, so their results reach
     * this presenter. The realm helper is taken from the application singleton rather than
     * injected.
     */
    @Inject
    public MyPurchasesDetailPresenter(OrderTrackerInteractor orderTrackerInteractor, GoogleWalletInteractor googleWalletInteractor) {
        this.orderTrackerInteractor = orderTrackerInteractor;
        orderTrackerInteractor.setOnGetTrackerStatusListener(this);
        this.googleWalletInteractor = googleWalletInteractor;
        googleWalletInteractor.setGoogleWalletListener(this);
        //RealmHelper
        realmHelper = App.getInstance().getRealmHelper();
    }

    @Override
    public void attachView(OrderTrackerView mvpView, OrderTrackerResponse mvpFlashView) {
        super.attachView(mvpView, mvpFlashView);
    }

    @Override
    public void detachView() {
        // Both interactors are stopped before the base detach. Any callback that still arrives
        // finds no view and is ignored.
        orderTrackerInteractor.stop();
        googleWalletInteractor.stop();
        super.detachView();
    }

    @Override
    public void onGetTrackerStatus(OrderTrackerResponse response) {
        // Every callback checks for an attached view, since a result can arrive after the screen
        // has gone.
        if(getMvpView() != null){
            getMvpView().hideStatusLoading();
            getMvpView().showTrackerStatus(response);
        }
    }

    @Override
    public void onGetTrackerStatusException(Exception e) {
        if(getMvpView() != null){
            getMvpView().hideStatusLoading();

            // Errors map to a message: network failures and unknown hosts give the network_error
            // string, HTTP errors give their own message, and anything else gives unknown_error.
            if(e instanceof CinepolisNetworkException || e instanceof UnknownHostException ){
                getMvpView().showStatusError(getMvpView().getContext().getString(R.string.network_error));
            }else if (e instanceof CinepolisHttpException){
                getMvpView().showStatusError(e.getMessage());
            }else{
                getMvpView().showStatusError(getMvpView().getContext().getString(R.string.unknown_error));
            }

        }
    }

    public void getStatusTracker(String idOrder, String bookingId, String bookingNumber){
        if(getMvpView() != null){
            getMvpView().showStatusLoading();
        }

        // The request is sent even when no view is attached. Its result is then dropped in the
        // callbacks.
        orderTrackerInteractor.getTrackerStatus(idOrder, bookingId, bookingNumber);
    }

    public MyPurchasesModelFoods getPedido(String orderID, TipoCompra tipoCompra, String bookingId, String bookingNumber){
        // Looks up the stored order by id and converts it. bookingId and bookingNumber are used
        // only as the fallback for a tickets-and-food purchase when no cached transaction exists.
        return getMyPurchasesModel(realmHelper.getPedido(orderID), tipoCompra, bookingId, bookingNumber);
    }

    public void configureNotificationRead(String idNotification) {
        // An empty id, which is the activity's default when no notification id was passed, skips
        // the write.
        if (!idNotification.equals(""))
            this.realmHelper.markNotificationRead(idNotification);
    }

    public void setTitleNotification(String idNotification, String titleNotification) {
        if (!idNotification.equals(""))
            this.realmHelper.setTitleNotification(idNotification, titleNotification);
    }

    /**
     * Builds the view model from a stored food order, and returns an empty model when the order
     * has no food details. For BOLETOS_ALIMENTOS, booking ids, prices, format and tickets come
     * from the app's cached TransactionMix if it exists; otherwise only the given booking id and
     * number are set. Any other type is labeled ALIMENTOS and uses the order's own booking id.
     */
    private MyPurchasesModelFoods getMyPurchasesModel(PedidoAlimentos pedidoAlimentos, TipoCompra tipoCompra, String bookingId, String bookingNumber){
        MyPurchasesModelFoods myPurchasesModel = new MyPurchasesModelFoods();

        if(pedidoAlimentos.getDetalleAlimentos() != null){

            myPurchasesModel.setTransactionNumber(pedidoAlimentos.getCodigoConfirmacion());

            if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
                myPurchasesModel.setOrderType("BOLETOS_ALIMENTOS");

                TransactionMix transactionMix = App.getInstance().getTransaction();

                if (transactionMix != null) {
                    myPurchasesModel.setBookingId(transactionMix.getBookingId());
                    myPurchasesModel.setBookingNumber(transactionMix.getBookingNumber());

                    myPurchasesModel.setSubTotal(transactionMix.getSubtotal());
                    myPurchasesModel.setServiceCharge(transactionMix.getServiceCharge());

                    myPurchasesModel.setIconFormat(transactionMix.getIconFormat());
                    myPurchasesModel.setFormatName(transactionMix.getFormatName());
                    myPurchasesModel.setFullFormatName(transactionMix.getFullFormatName());

                    myPurchasesModel.setTickets(transactionMix.getTickets());
                } else {
                    myPurchasesModel.setBookingId(bookingId);
                    myPurchasesModel.setBookingNumber(bookingNumber);
                }
            } else {
                myPurchasesModel.setOrderType("ALIMENTOS");
                myPurchasesModel.setBookingId(pedidoAlimentos.getBookingId());
            }

            // Delivery data, when present, supplies movie, cinema, screen, poster, showtime and
            // seats. Without it, cinema name, cinema id and showtime fall back to the order's own
            // fields, and the rest become empty strings or screen 0.
            myPurchasesModel.setFoodsDetail(pedidoAlimentos.getDetalleAlimentos());
            myPurchasesModel.setCinemaType(pedidoAlimentos.getTipoCinema());
            myPurchasesModel.setTotal(pedidoAlimentos.getTotal());
            myPurchasesModel.setMovieName(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombrePelicula() : "");
            myPurchasesModel.setCinemaName(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getNombreCinema() : pedidoAlimentos.getCinemaName());
            myPurchasesModel.setIdCinema(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getIdCinema() : pedidoAlimentos.getCinemaId());
            // The screen number is parsed from the delivery room string, e.g. "7" becomes 7.
            myPurchasesModel.setScreen(pedidoAlimentos.getDatosEntrega() != null ? Integer.valueOf(pedidoAlimentos.getDatosEntrega().getSala()) : 0);
            myPurchasesModel.setPoster(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getPosterMovie() : "");
            myPurchasesModel.setShowtimeID(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getIdFuncion() : pedidoAlimentos.getShowtimeVistaId());
            myPurchasesModel.setSeats(pedidoAlimentos.getDatosEntrega() != null ? pedidoAlimentos.getDatosEntrega().getAsiento() : "");
            myPurchasesModel.setPaymentMethod(pedidoAlimentos.getPaymentMethod());
            myPurchasesModel.setBuyWithCents(pedidoAlimentos.isBuyWithCents());
            myPurchasesModel.setTotalPoints(pedidoAlimentos.getTotalPoints());
            // Copied into a new ArrayList so the model does not share the stored order's list.
            myPurchasesModel.setDeliveryTypes(new ArrayList<>(pedidoAlimentos.getDeliveryTypes()));

            // A date that fails to parse leaves the model's date unset, and the error is only
            // printed.
            try {
                myPurchasesModel.setDateTime(DateUtil.getDateOriginFormat(pedidoAlimentos.getDatetime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The cached transaction is cleared on every call, even when the order had no food
        // details, so any one transaction feeds at most one model.
        App.getInstance().setTransaction(null);
        return myPurchasesModel;
    }

    /*Google Wallet*/

    public void getGoogleWallet(MyPurchasesModelFoods myPurchasesModelFoods) {
        // Shows loading, builds the request from the model and starts the JWT fetch. It then sends
        // analytics with showtime, date, cinema, format names and subtotal, whatever the outcome
        // of the request.
        if (getMvpView() != null) {
            getMvpView().showStatusLoading();
        }
        GoogleWalletRequest googleWalletRequest = MyPurchasesModelFoodsMapper.toGoogleWalletRequest(myPurchasesModelFoods);
        googleWalletInteractor.getGoogleWalletJwt(googleWalletRequest);
        App.getInstance()
                .getGaController()
                .sendGoogleWalletData(AnalyticsUtils.getGoogleWalletData(
                        myPurchasesModelFoods.getShowtimeID(),
                        DateUtil.getDateString(myPurchasesModelFoods.getDateTime()),
                        myPurchasesModelFoods.getIdCinema(),
                        myPurchasesModelFoods.getFullFormatName(),
                        myPurchasesModelFoods.getFormatName(),
                        myPurchasesModelFoods.getSubTotal()
                ));
    }

    @Override
    public void onGetGoogleWallet(GoogleWalletResponse googleWalletResponse) {
        // Hands the JWT response to the view unchanged; nothing is stored here.
        if (getMvpView() != null) {
            getMvpView().hideStatusLoading();
            getMvpView().onGetGoogleWalletJwt(googleWalletResponse);
        }
    }

    @Override
    public void onGetGoogleWalletError(Exception e) {
        if (getMvpView() !=  null) {
            getMvpView().hideStatusLoading();
            // Uses the same error mapping as the tracker path, but reports through the
            // Wallet-specific error method.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException ) {
                getMvpView().onErrorGoogleWalletJwt(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException)  {
                getMvpView().onErrorGoogleWalletJwt(e.getMessage());
            } else {
                getMvpView().onErrorGoogleWalletJwt(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

}
