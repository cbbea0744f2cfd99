/*
 * Drives the cart screen: it lists the Realm products, deletes them, and runs two network requests
 * through CompraInteractor, first the cinema data lookup and then the food order. The constructor
 * registers the presenter as both interactor listeners, so results arrive in the callbacks below,
 * and each callback touches the view only while one is attached. Values set earlier through
 * setDatosEntrega and setAppVersion are read when the order is built. showLoading is called before
 * each request, hideLoading is called by the order callbacks, and the cinema data callbacks do not
 * call hideLoading.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.ProductToBuy;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Presenter of the shopping cart. The products live in the Realm cart; removing one deletes it
 * there. When the food joins a ticket purchase, the cart creates the food order itself (after
 * reading the cinema data) before the payment screens open.
 */
public class CarritoPresenter extends SimpleDroidMVPPresenter<CarritoView, CarritoModel> implements
        CompraInteractor.OrdenListener,
        CompraInteractor.CoffeeTreeListener {

    private final CompraInteractor compraInteractor;
    private final RealmHelper realmHelper;
    private final PreferencesHelper preferences;
    private String appVersion;

    @Inject
    public CarritoPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setOrdenListener(this);
        this.compraInteractor.setCoffeeTreeListener(this);
        realmHelper = App.getInstance().getRealmHelper();
        preferences = App.getInstance().getPrefs();
    }

    @Override
    public void detachView() {
        // Stops the interactor before super.detachView drops the view reference.
        compraInteractor.stop();
        super.detachView();
    }

    public void getProductos() {
        if (getMvpView() != null) {
            getMvpView().showProductos(realmHelper.getProductos(), getPresentationModel().getBoletos());
        }
    }

    /**
     * Removes the product at this position of the cart list and tells the registered
     * CarritoListener the new count.
     */
    public void borrarProducto(int position) {
        // The count is read after the delete, so the listener gets the new total: 3 products minus
        // one reports 2. With no listener registered, the deletion still happens.
        realmHelper.deleteProduct(position);
        CarritoListener carritoListener = App.getInstance().getCarritoListener();
        if (carritoListener != null) {
            carritoListener.onCarritoUpdated(realmHelper.getNumeroProductos());
        }
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        getPresentationModel().setDatosEntrega(datosEntrega);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Reads the cinema's business data (country, Vista id of the cinema). The order is created
     * afterwards whether or not this succeeds.
     */
    public void getCinemaData(String pais, String cinemaVistaId) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // GraphQL request body as JSON text. String.format fills the two %s marks with the country
        // and the cinema Vista id, in that order, inside escaped quotes. The variables member is
        // an empty object.
        String query = "{" +
                "\"query\":\"query GetIdCinema {" +
                "\\n    " +
                "getIdCinema(country: \\\"%s\\\", cinema: \\\"%s\\\") {" +
                "\\n        " +
                "cinema\\n        " +
                "name\\n        " +
                "businessType\\n        " +
                "country" +
                "\\n    }\\n" +
                "}\"," +
                "\"variables\":" +
                "{}" +
                "}";
        compraInteractor.getCinemaData(String.format(query, pais, cinemaVistaId));
    }

    /**
     * Creates the food order of a ticket purchase with the products of the cart and the delivery
     * data set before.
     */
    public void generarOrden() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        OrderRequest orderRequest = new OrderRequest();
        String sessionId = App.getInstance().getSessionID();
        // A null session id is left unset on the request rather than written as null.
        if (sessionId != null) {
            orderRequest.setSessionID(sessionId);
        }
        orderRequest.setOrderType(App.getInstance().getString(R.string.order_type_mix));
        // The country code comes from the stored preference, or an empty string when none is
        // saved.
        orderRequest.setCountryCode(preferences.getString("current.country", ""));
        orderRequest.setDelivery(getPresentationModel().getDatosEntrega());
        List<ProductToBuy> productsToOrder = new ArrayList<>();
        for (Producto producto : realmHelper.getProductos()) {
            // checkPalomitas runs on each Realm product before the product is wrapped in a
            // ProductToBuy.
            producto.checkPalomitas();
            productsToOrder.add(new ProductToBuy(producto));
        }
        // Check-in is always turned off for this order. getDelivery returns the datosEntrega set
        // earlier, so setDatosEntrega must have received a non-null value or this call throws
        // NullPointerException.
        orderRequest.getDelivery().setChekIn(false);
        orderRequest.setProducts(productsToOrder);
        orderRequest.setAppVersion(appVersion);
        compraInteractor.generarOrden(orderRequest);
    }

    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, OrderRequest orderRequest) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // A request without delivery data counts as no check-in instead of failing.
            boolean checkIn = orderRequest.getDelivery() != null && orderRequest.getDelivery().getChekIn();
            getMvpView().onOrdenGenerada(orderResponse, checkIn);
        }
    }

    @Override
    public void onOrdenError(Throwable throwable) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // The wrapped network exception and a raw UnknownHostException both map to the network
            // message. An HTTP exception shows its own message text, and anything else shows the
            // unknown error string.
            if (throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (throwable instanceof CinepolisHttpException) {
                getMvpView().showError(throwable.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    @Override
    public void onGetCinemaData(CinemaDataResponse cinemaDataResponse) {
        // Stored in the model even when the view is detached, so a later step can still read it.
        getPresentationModel().setCinemaDataResponse(cinemaDataResponse);
        if (getMvpView() != null) {
            getMvpView().onGetCinemaData();
        }
    }

    @Override
    public void onGetCinemaDataError(Throwable throwable) {
        // Without the cinema data the purchase still goes on.
        if (getMvpView() != null) {
            // The view gets the same signal as on success. It can tell the two apart only through
            // the model's cinema data, which is not updated here.
            getMvpView().onGetCinemaData();
        }
    }

    @Override
    public void onGetOrderType(OrderTypeResponse orderTypeResponse) {
    }

    @Override
    public void onGetOrderTypeError(Throwable throwable) {
    }
}
