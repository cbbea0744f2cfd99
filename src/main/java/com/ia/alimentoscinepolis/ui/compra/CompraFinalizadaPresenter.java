/*
 * Backs the finished-purchase screen. It builds a MyPurchasesModelFoods from the order stored
 * through RealmHelper and the transaction held by App, and asks GoogleWalletInteractor for a
 * wallet JWT for that model. The constructor registers the presenter as the interactor's listener,
 * so results come back through onGetGoogleWallet or onGetGoogleWalletError. Both update the view
 * only while one is attached, and detachView stops the interactor before detaching.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GoogleWalletInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.MyPurchasesModelFoods;
import mx.com.ia.cinepolis.core.models.compra.TransactionMix;
import mx.com.ia.cinepolis.core.models.compra.modelutils.MyPurchasesModelFoodsMapper;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.ui.miscompras.PurchaseDetailView;
import mx.com.ia.cinepolis.core.utils.DateUtil;

/**
 * Presenter of the food purchase summary. It reads the order just stored and, for a purchase with
 * tickets, builds the purchase model whose Google Wallet pass can be asked for.
 */
public class CompraFinalizadaPresenter extends SimpleDroidMVPPresenter<PurchaseDetailView, GoogleWalletResponse>
        implements GoogleWalletInteractor.OnGetGoogleWallet {

    private final GoogleWalletInteractor googleWalletInteractor;
    /**
     * Taken from the App singleton at construction rather than injected, so App.getInstance() must
     * already return the running App when the presenter is built.
     */
    private final RealmHelper realmHelper;

    @Inject
    public CompraFinalizadaPresenter(GoogleWalletInteractor googleWalletInteractor) {
        this.googleWalletInteractor = googleWalletInteractor;
        // Registered in the constructor, so any later getGoogleWalletJwt call reports back to this
        // presenter.
        this.googleWalletInteractor.setGoogleWalletListener(this);
        realmHelper = App.getInstance().getRealmHelper();
    }

    @Override
    public void detachView() {
        // The interactor is stopped before the view is dropped; the callbacks below also guard
        // against a null view.
        googleWalletInteractor.stop();
        super.detachView();
    }

    /**
     * The stored order with this food transaction number.
     */
    public PedidoAlimentos getPedido(String transactionNumber) {
        return realmHelper.getPedido(transactionNumber);
    }

    /**
     * The purchase (tickets and food) as the purchase detail and the wallet pass show it. The
     * tickets part comes from the transaction App kept when the tickets were paid.
     */
    public MyPurchasesModelFoods getMyPurchasesModel(String foodOrder, String bookingId, String bookingNumber) {
        // The food order number is the key of the stored order. When no order is found, the model
        // keeps only the order type, the three numbers and any ticket data; food, cinema, total
        // and date fields stay unset.
        PedidoAlimentos pedido = realmHelper.getPedido(foodOrder);
        MyPurchasesModelFoods model = new MyPurchasesModelFoods();
        model.setOrderType("BOLETOS_ALIMENTOS");
        model.setTransactionNumber(foodOrder);
        model.setBookingId(bookingId);
        model.setBookingNumber(bookingNumber);
        TransactionMix transactionMix = App.getInstance().getTransaction();
        // Without a kept transaction, subtotal, service charge, format fields and tickets stay
        // unset.
        if (transactionMix != null) {
            model.setSubTotal(transactionMix.getSubtotal());
            model.setServiceCharge(transactionMix.getServiceCharge());
            model.setIconFormat(transactionMix.getIconFormat());
            model.setFormatName(transactionMix.getFormatName());
            model.setFullFormatName(transactionMix.getFullFormatName());
            model.setTickets(transactionMix.getTickets());
        }
        if (pedido != null && pedido.getDetalleAlimentos() != null) {
            model.setFoodsDetail(pedido.getDetalleAlimentos());
            model.setCinemaType(pedido.getTipoCinema());
            model.setTotal(pedido.getTotal());
            model.setPaymentMethod(pedido.getPaymentMethod());
            model.setTotalPoints(pedido.getTotalPoints());
            // Copied into a new ArrayList, so the model gets its own list rather than the one
            // returned by the stored order.
            model.setDeliveryTypes(new ArrayList<>(pedido.getDeliveryTypes()));
            // With delivery data, the movie, cinema, showtime, seats and poster come from it.
            // Otherwise only the cinema name, cinema id and showtime come from the order itself,
            // and movie, seats and poster stay unset.
            if (pedido.getDatosEntrega() != null) {
                model.setMovieName(pedido.getDatosEntrega().getNombrePelicula());
                model.setCinemaName(pedido.getDatosEntrega().getNombreCinema());
                model.setIdCinema(pedido.getDatosEntrega().getIdCinema());
                model.setShowtimeID(pedido.getDatosEntrega().getIdFuncion());
                model.setSeats(pedido.getDatosEntrega().getAsiento());
                model.setPoster(pedido.getDatosEntrega().getPosterMovie());
            } else {
                model.setCinemaName(pedido.getCinemaName());
                model.setIdCinema(pedido.getCinemaId());
                model.setShowtimeID(pedido.getShowtimeVistaId());
            }
            try {
                model.setDateTime(DateUtil.getDateOriginFormat(pedido.getDatetime()));
            } catch (ParseException e) {
                // The purchase keeps no date when the stored one cannot be read.
            }
        }
        return model;
    }

    public void getGoogleWallet(MyPurchasesModelFoods purchase) {
        // The loading indicator is shown only when a view is attached, but the request is sent
        // either way.
        if (getMvpView() != null) {
            getMvpView().showStatusLoading();
        }
        GoogleWalletRequest request = MyPurchasesModelFoodsMapper.toGoogleWalletRequest(purchase);
        googleWalletInteractor.getGoogleWalletJwt(request);
    }

    @Override
    public void onGetGoogleWallet(GoogleWalletResponse googleWalletResponse) {
        // A response that arrives after the view has detached is dropped; hideStatusLoading pairs
        // with the showStatusLoading call in getGoogleWallet.
        if (getMvpView() != null) {
            getMvpView().hideStatusLoading();
            getMvpView().onGetGoogleWalletJwt(googleWalletResponse);
        }
    }

    @Override
    public void onGetGoogleWalletError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideStatusLoading();
            // The app's network exception and UnknownHostException both get the network_error
            // text. HTTP errors show the exception's own message, and any other exception gets
            // unknown_error.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onErrorGoogleWalletJwt(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().onErrorGoogleWalletJwt(e.getMessage());
            } else {
                getMvpView().onErrorGoogleWalletJwt(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }
}
