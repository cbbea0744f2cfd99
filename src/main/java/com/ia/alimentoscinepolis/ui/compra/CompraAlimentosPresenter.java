/*
 * Runs the food purchase screen. It builds order and payment requests from the cart stored in
 * Realm, the presentation model and saved preferences, sends them to the purchase, tickets and
 * Kueski refund interactors, and turns their callbacks into calls on the attached view. The
 * constructor registers the presenter as listener on every interactor, so each asynchronous result
 * comes back through one of the override methods. Three results can arrive while no view is
 * attached: a generated order, a PayPal URL and a Kueski URL. These are kept in fields, and
 * attachView replays each one and then clears it, so it is delivered once.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.result.Credentials;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.IMethodPaymentWebViewFactory;
import mx.com.ia.cinepolis.core.connection.domain.purchase.KueskiListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentEvenListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentWebViewFactory;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.OriginType;
import mx.com.ia.cinepolis.core.models.PaymentType;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.ProductToBuy;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.AdditionalPaymentMethod;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiItemsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paymentswebviewbase.ItemProductoRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.FoodDetails;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.models.compra.boletos.TipoBoleto;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis.core.utils.Utils;

/**
 * One class answers every callback group: order, cinema data, payment, cancellation, loyalty,
 * club, PIN recovery, tickets, web-view payment and refund. A callback can fire when no view is
 * attached, so most of them first check getMvpView() for null before touching the view.
 */
public class CompraAlimentosPresenter extends SimpleDroidMVPPresenter<CompraAlimentosView, CompraAlimentosModel> implements
        CompraInteractor.OrdenListener,
        CompraInteractor.CoffeeTreeListener,
        CompraInteractor.PaymentListener,
        CompraInteractor.CancelFoodsOrderListener,
        Utils.TokenFirebase,
        CompraInteractor.LoyaltyDetailsListener,
        CompraInteractor.ClubcinepolisListener,
        CompraInteractor.RecuperarPinListener,
        GetTicketsInteractor.OnGetTickets,
        PaymentEvenListener,
        KueskiListener,
        RefoundKueskiInteractor.RefoundListener{

    private final CompraInteractor compraInteractor;
    private final GetTicketsInteractor getTicketsInteractor;
    /**
     * Holds a generated order until the view receives it. It is set in onOrdenGenerada only when
     * the totals match, and it is nulled by getOnOrdenGenerada after delivery. attachView uses it
     * to tell whether a replay is pending.
     */
    private OrderResponse orderResponse;
    /**
     * Holds the Firebase push token, filled by tokenFirebase or by the lambda in
     * getCompraConTarjetaRequest. It starts empty, and getCompraConTarjetaRequest checks for that
     * empty value to decide whether to ask for a token.
     */
    private String TOKEN_FIREBASE = "";
    /**
     * Check-in flag of the order held in orderResponse, handed to the view together with it.
     */
    private boolean isCheckIn;
    /**
     * Holds a PayPal response only when it arrived with no view attached. attachView delivers it
     * and nulls it.
     */
    private PayPalResponse payPalResponse;
    private CompraAlimentosView mCompraAlimentosView;
    /**
     * Card picked on the view side, only stored and returned by this class.
     */
    private Card cardSpreedlySelected;
    /**
     * Holds a Kueski URL response only when it arrived with no view attached. It is replayed and
     * cleared by attachView, like payPalResponse.
     */
    private KueskiResponse kueskiResponse;
    private RefoundKueskiInteractor refoundKueskiInteractor;

    /**
     * Passed to PaymentWebViewFactory when a web-view payment is created in getUrlPayWebView.
     */
    @Inject
    public CompraEntity compraEntity;
    private final PreferencesHelper preferencesHelper;
    private final RealmHelper realmHelper;
    /**
     * Copied into every OrderRequest built by requestFoodsOrders, so it stays null there until
     * setAppVersion has been called.
     */
    private String appVersion;

    /**
     * Every listener is registered here, before any request method can run, so later requests
     * always report back to this instance. The preference and Realm helpers come from the App
     * singleton, not from injection.
     */
    @Inject
    CompraAlimentosPresenter(CompraInteractor compraInteractor, GetTicketsInteractor getTicketsInteractor
            , RefoundKueskiInteractor refoundKueskiInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setOrdenListener(this);
        this.compraInteractor.setCoffeeTreeListener(this);
        this.compraInteractor.setPaymentListener(this);
        this.compraInteractor.setCancelFoodsOrderListener(this);
        this.compraInteractor.setLoyaltyListener(this);
        this.compraInteractor.setRecuperarPinListener(this);
        this.compraInteractor.setClubcinepolisListener(this);
        this.getTicketsInteractor = getTicketsInteractor;
        this.getTicketsInteractor.setListener(this);
        preferencesHelper = App.getInstance().getPrefs();
        realmHelper = App.getInstance().getRealmHelper();
        this.refoundKueskiInteractor = refoundKueskiInteractor;
        this.refoundKueskiInteractor.setRefoundListener(this);
        this.refoundKueskiInteractor.setKueskiListener(this);
    }

    /**
     * Asks for the Firebase token only when the stored notification permission flag is true. The
     * token arrives in tokenFirebase.
     */
    public void initToken(){
        boolean havePermissions = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if(havePermissions) Utils.getTokenFirebase(this);
    }

    /**
     * The response goes into the model in every case. It reaches the view only when the server
     * total equals the sum of the requested product prices. On a mismatch the view shows the
     * go-to-cinema error and nothing is kept for replay.
     */
    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, OrderRequest orderRequest) {
        getPresentationModel().setOrderResponse(orderResponse);
        if(totalsAreEquals(orderResponse, orderRequest)) {
            this.orderResponse = orderResponse;
            // A request without delivery data counts as no check-in.
            this.isCheckIn = orderRequest.getDelivery() != null ? orderRequest.getDelivery().getChekIn() : false;
            // With no view attached, the order stays in orderResponse until attachView replays it.
            if(getMvpView() != null) getOnOrdenGenerada();
        }else if(getMvpView() != null){
            getMvpView().showError(getMvpView().getContext().getString(R.string.error_go_to_cinema));
        }
    }

    /**
     * Network failures, including UnknownHostException, show the network message. Cinepolis HTTP
     * errors show the server's message, and anything else shows the generic error. The other error
     * callbacks use this same three-way mapping.
     */
    @Override
    public void onOrdenError(Throwable throwable) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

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
        // The model is updated even when no view is attached, so a view that attaches later can
        // read the data.
        getPresentationModel().setCinemaDataResponse(cinemaDataResponse);

        if (getMvpView() != null) getMvpView().onGetCinemaData();
    }

    @Override
    public void onGetCinemaDataError(Throwable throwable) {

        if (getMvpView() != null) {
            // The model's cinema data is left as it was when the request fails.
            getMvpView().onGetCinemaData(); //si falla el request, dar por hecho que se puede seguir con el flujo de compra
        }
    }

    public void setMedioPago(MetodoPago medioPago){
        getPresentationModel().setMedioPago(medioPago);
    }

    public void setDatosPago(TarjetaCredito tarjetaCredito){
        getPresentationModel().setDatosPago(tarjetaCredito);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Builds the card payment request from several sources: the session ID of the order in the
     * model, the stored country, the user data, the card set through setDatosPago, the order type,
     * the CyberSource fingerprint and the selected cinema. It reads getOrderResponse() from the
     * model, so it must run after onOrdenGenerada has stored a response.
     */
    public CompraConTarjetaRequest getCompraConTarjetaRequest(Activity activity, AppDynamics appDynamics) {
        CompraConTarjetaRequest compraConTarjetaRequest = new CompraConTarjetaRequest();
        compraConTarjetaRequest.setSessionID(getPresentationModel().getOrderResponse().getSessionID());
        compraConTarjetaRequest.setCountryCode(preferencesHelper.getString("current.country", ""));

        DatosUsuarioNew datosUsuario;
        // Stored user data takes priority. Otherwise the activity is cast to
        // CompraAlimentosActivity, so the caller must pass that activity type or the cast throws
        // ClassCastException.
        if (preferencesHelper.contains("KEY_USER_DATA"))
            datosUsuario = preferencesHelper.getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        else
            datosUsuario = ((CompraAlimentosActivity) activity).getDatosUsuario();

        compraConTarjetaRequest.setTcc(datosUsuario.getTarjetaCC());
        compraConTarjetaRequest.setBillTo(new BillToNew(datosUsuario));
        compraConTarjetaRequest.setCard(getPresentationModel().getDatosPago());
        compraConTarjetaRequest.setOrderType(getOrdenType());
        compraConTarjetaRequest.setCyberSourceFingerprint(getPresentationModel().getCyberSourceFingerprint());

        Cinema cinemaMX = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        compraConTarjetaRequest.setCinema(cinemaMX);
        compraConTarjetaRequest.setAppDynamics(appDynamics);
        // The token is only requested and attached when notifications are permitted.
        // Utils.getTokenFirebase reports through its callback, which writes TOKEN_FIREBASE. The
        // device section receives whatever value the field holds at that point.
        boolean havePermissions = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if(havePermissions){
            if(TOKEN_FIREBASE != null && TOKEN_FIREBASE.isEmpty()) {
                Utils.getTokenFirebase(newToken -> {
                    TOKEN_FIREBASE = newToken;
                });
            }
            compraConTarjetaRequest.getDevice().setFirebaseToken(TOKEN_FIREBASE);
        }
        return compraConTarjetaRequest;
    }

    /**
     * Picks the user data the same way as the card request and wraps it as a billing address.
     */
    public BillToNew getDatosUsuario(Activity activity){
        DatosUsuarioNew datosUsuario;
        if(preferencesHelper.contains("KEY_USER_DATA"))
            datosUsuario = preferencesHelper.getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        else
            datosUsuario  = ((CompraAlimentosActivity)activity).getDatosUsuario();
        return new BillToNew(datosUsuario);
    }

    /**
     * Removes the cart products from Realm first, then saves the order together with the selected
     * cinema's food-sale type, name and Vista ID. A stored CINEMA_SELECTED with settings is
     * required, because its fields are read directly.
     */
    public void savePedido(String transactionCC, String transactionId, List<FoodDetails> foodsDetails,
                           Delivery datosEntrega, double importe, String token, double total, OrderResponse orderResponseServicio){
        realmHelper.deleteProducts();
        Cinema cinemaMX = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
        realmHelper.savePedido(foodsDetails, datosEntrega, transactionCC, transactionId,
                cinemaMX.getSettings().getTypeFoodSales(), cinemaMX.getName(), cinemaMX.getVistaId(), importe, token, total,
                orderResponseServicio);
    }

    /**
     * Builds a "foods" order from the cart and sends it. The answer comes back through
     * onOrdenGenerada or onOrdenError. A view must be attached, since showLoading is called on it
     * directly.
     */
    public void generarOrden(boolean checkIn){
        getMvpView().showLoading();
        OrderRequest orderRequest = requestFoodsOrders("foods", checkIn);
        compraInteractor.generarOrden(orderRequest);
    }

    public void getCinemaData(String pais, String CCP){
        getMvpView().showLoading();
        // A GraphQL request body written as a JSON string. The inner quotes are escaped twice so
        // they survive inside the JSON "query" field, and the two %s slots take the country and
        // the cinema code.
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

        // For example, pais "MX" and CCP "123" produce getIdCinema(country: \"MX\", cinema:
        // \"123\") inside the query text.
        query = String.format(query, pais, CCP);
        compraInteractor.getCinemaData(query);
    }

    /**
     * Adds the Realm product prices to the ticket total times 100, then truncates to int. For
     * example, products 4500 and 3000 plus a ticket total of 120.5 give 4500 + 3000 + 12050 =
     * 19550.
     */
    public void calcularTotalOrden() {
        int total = (int) getTotal(realmHelper.getProductos(), getPresentationModel().getBoletos());
        getPresentationModel().setTotalOrden(total);
    }

    public List<Producto> getProduts(){
        return realmHelper.getProductos();
    }

    public Delivery getDatosEntrega(){
        // Returns null when no model is attached, instead of failing.
        return getPresentationModel() != null ? getPresentationModel().getDatosEntrega() : null;
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        getPresentationModel().setDatosEntrega(datosEntrega);
    }

    /**
     * Maps the model's purchase type to a localized order-type string. Any other value, including
     * null, falls through to the tickets string.
     */
    public String getOrdenType() {
        TipoCompra tipoCompra = getPresentationModel().getTipoCompra();

        if (tipoCompra == TipoCompra.ALIMENTOS) {
            return App.getInstance().getApplicationContext().getString(R.string.order_type_foods);
        } else if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            return App.getInstance().getApplicationContext().getString(R.string.order_type_mix);
        } else {
            return App.getInstance().getApplicationContext().getString(R.string.order_type_tickets);
        }
    }

    /**
     * Turns cart products, ticket types and the booking fee into PayPal line items, each with an
     * integer unit price. The request is then sent with the model's total, and the URL arrives in
     * onUrlPayPal.
     */
    public void getUrlPayPal(PayPalRequest payPalRequest, AppDynamics appDynamics) {
        List<PayPalRequest.Producto> productToPayPalList = new ArrayList<>();

        List<Producto> productos = realmHelper.getProductos();
        Boletos boletos = getPresentationModel().getBoletos();

        for (Producto productoNuevoServicio : productos) {
            PayPalRequest.Producto productoPayPal = new PayPalRequest.Producto();

            // A product with a deal is counted by its applied promotions and priced from the deal
            // subtotal; other products use their quantity and line price. For example, a deal with
            // subtotal 9000 and 2 promotions becomes 2 units at 4500. A plain line priced 4500 for
            // 3 units becomes 3 units at 1500.
            int cantidad = productoNuevoServicio.hasDeal() ? productoNuevoServicio.getPromotionsApplied() : productoNuevoServicio.getCantidad();
            productoPayPal.setQuantity(cantidad);
            int price = (int) (productoNuevoServicio.hasDeal() ? productoNuevoServicio.getSubtotalDeal() / productoPayPal.getQuantity() :
                    productoNuevoServicio.getPrecio() / productoNuevoServicio.getCantidad());
            productoPayPal.setPrice(price);
            productoPayPal.setProduct(productoNuevoServicio.getNombreCompleto().toUpperCase());
            productoPayPal.setDescription(productoNuevoServicio.getDescripcion());
            productToPayPalList.add(productoPayPal);
        }

        if (boletos != null) {
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                PayPalRequest.Producto productoBoleto = new PayPalRequest.Producto();

                productoBoleto.setQuantity(tipoBoleto.getCantidad());
                // The int cast applies to the price alone, before the division by the ticket
                // count. For example, price 300 for 2 tickets gives a unit price of 150.
                productoBoleto.setPrice((int) tipoBoleto.getPrecio() / tipoBoleto.getCantidad());
                productoBoleto.setProduct(tipoBoleto.getTipo().toUpperCase());
                productoBoleto.setDescription("");
                productToPayPalList.add(productoBoleto);
            }
        }

        // A service-charge line is added only when the tickets carry a positive booking fee, so
        // food-only carts never get one.
        if (this.getBookingFee() > 0) {
            PayPalRequest.Producto productoBookingFee = new PayPalRequest.Producto();
            productoBookingFee.setQuantity(1);
            productoBookingFee.setPrice(this.getBookingFee());
            productoBookingFee.setProduct(getMvpView().getContext().getString(R.string.service_charge_paypal).toUpperCase());
            productoBookingFee.setDescription("");
            productToPayPalList.add(productoBookingFee);
        }

        // For a partial points payment, loyalty is sent as an additional payment method and the
        // order type is forced to "foods".
        if(getPresentationModel().isPagoPuntosParcial()) {
            AdditionalPaymentMethod loyalty = new AdditionalPaymentMethod();
            loyalty.setType("loyalty");
            payPalRequest.setAdditionalPaymentMethod(loyalty);
            payPalRequest.setOrderType("foods");
        }

        // The amount is the total last stored in the model, for example by calcularTotalOrden. It
        // is not recomputed from the line items.
        payPalRequest.setAmount(getPresentationModel().getTotalOrden());
        payPalRequest.setProductos(productToPayPalList);
        payPalRequest.setAppDynamics(appDynamics);
        this.compraInteractor.getUrlPayPal(payPalRequest);
        // Loading is shown after dispatch, and only if a view is attached.
        showLoading();
    }

    /**
     * Builds the item list for a web-view payment. obj is cast to KueskiRequest whatever
     * typePayment is, so callers must pass that type. Unlike the PayPal path, every product here
     * uses line price divided by quantity, with no deal handling. The factory object built from
     * typePayment sends the request and reports back through onSuccessUrl or onPaymentError.
     */
    public <T> void getUrlPayWebView(T obj, PaymentType typePayment) {

        KueskiRequest kueskiRequest = (KueskiRequest)obj;

        List<ItemProductoRequest> productToPayList = new ArrayList<>();

        List<Producto> productos = realmHelper.getProductos();
        Boletos boletos = getPresentationModel().getBoletos();

        for (Producto productoNuevoServicio : productos) {
            // The result is truncated to int. For example, a line price of 4500 for 3 units gives
            // 1500 per unit.
            int price = (int) (productoNuevoServicio.getPrecio() / productoNuevoServicio.getCantidad());
            productToPayList.add(new KueskiItemsRequest(productoNuevoServicio.getNombreCompleto().toUpperCase(), price,
                    productoNuevoServicio.getCantidad(), productoNuevoServicio.getDescripcion()));
        }

        getBoletos(productToPayList, boletos);

        if (hasBookingFee()) {
            productToPayList.add(new KueskiItemsRequest(getMvpView().getContext().getString(R.string.service_charge_paypal).toUpperCase(), getBookingFee(), 1, ""));
        }
        // The float total from the model is truncated to int for the request amount.
        kueskiRequest.setAmount((int) getPresentationModel().getTotalOrden());
        kueskiRequest.setProductos(productToPayList);
        IMethodPaymentWebViewFactory factoryMethodPayment = PaymentWebViewFactory.createPayment(typePayment, OriginType.ALIMENTOS, compraEntity);
        factoryMethodPayment.setListener(this);
        factoryMethodPayment.onGetUrlPayment(obj);
        showLoading();
    }

    /**
     * Null-safe, so payment methods can call it after sending a request even when no view is
     * attached.
     */
    private void showLoading(){
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    private boolean hasBookingFee(){
        return getBookingFee() > 0;
    }

    /**
     * Despite its name, this adds one item per ticket type to the list it is given. It adds
     * nothing when boletos is null.
     */
    private void getBoletos(List<ItemProductoRequest> productToPayList, Boletos boletos) {
        if (boletos != null) {
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                int price = (int) tipoBoleto.getPrecio() / tipoBoleto.getCantidad();
                productToPayList.add(new KueskiItemsRequest(tipoBoleto.getTipo().toUpperCase(), price, tipoBoleto.getCantidad(), ""));
            }
        }
    }

    /**
     * Product prices are added exactly as stored. Null inputs add nothing, so with no products and
     * no tickets the total is 0.
     */
    public float getTotal(List<Producto> productos, Boletos boletos) {
        float total = 0;

        if (productos != null) {
            for (Producto producto : productos) {
                total += producto.getPrecio();
            }
        }

        if (boletos != null) total += (boletos.getTotal() * 100.0); //los precios de boletos van en unidades, no en centavos

        return total;
    }

    /**
     * The decrypted data comes back in onDecryptVisaCheckout.
     */
    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest) {
        this.compraInteractor.startDecryptVisaCheckout(decryptVisaCheckoutRequest);
        showLoading();
    }

    public void getTicketsSettings(String codigo_idioma, String CCP) {
        // The request is skipped entirely when no view is attached. Settings arrive in
        // onGetTicketsSettings.
        if(getMvpView() != null) getTicketsInteractor.getSettings(codigo_idioma, CCP);
    }

    /**
     * Loading is shown before the club token validation is sent.
     */
    public void validaTokenTCC(TokenValidateRequest tokenvalidateRequest) {
        showLoading();
        compraInteractor.validaTokenClubCinepolis(tokenvalidateRequest);
    }

    /**
     * With a view attached, a non-empty URL goes to the view, while a null or empty one hides
     * loading and shows the generic error. With no view, the response is stored as it is.
     * attachView skips it if it is null.
     */
    @Override
    public void onUrlPayPal(PayPalResponse payPalResponse) {
        if (getMvpView() != null) {
            if (payPalResponse != null && !TextUtils.isEmpty(payPalResponse.getUrl())) {
                getMvpView().onUrlPayPal(payPalResponse);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        } else this.payPalResponse = payPalResponse;
    }

    @Override
    public void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse) {
        // A null response is dropped, and nothing is shown.
        if (getMvpView() != null && decryptVisaCheckoutResponse != null) {
            getMvpView().onDecryptVisaCheckout(decryptVisaCheckoutResponse);
        }
    }

    /**
     * The response is rejected when a balance entry whose key equals the localized points label is
     * lower than the food order total taken from the activity. Otherwise the response goes to the
     * view. The view's context must be CompraAlimentosActivity. For example, a balance of 150
     * against a total of 180.5 shows the insufficient-points error and returns without calling
     * onValidateLoyalty.
     */
    @Override
    public void onValidateLoyalty(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        if (getMvpView() != null) {
            if (loyaltyDetailsResponse != null) {
                getMvpView().hideLoading();
                 //validacion parcial de puntos en loyalty
                if(loyaltyDetailsResponse.getBalanceList() != null) {
                    // The order total is read once, before the loop, and compared with every
                    // matching balance entry.
                    float orderTotal = CurrencyUtils.getTotalFloat(((CompraAlimentosActivity)getMvpView().getContext()).getFoodTotalOrderResponse());
                    for (LoyaltyDetailsResponse.balanceList balanceList : loyaltyDetailsResponse.getBalanceList())
                        if(balanceList.getKey().equals(getMvpView().getContext().getString(R.string.points))) {
                            if (balanceList.getBalance() < orderTotal) {
                                getMvpView().showError(getMvpView().getContext().getString(R.string.club_cinepolis_puntos_insuficientes));
                                return;
                            }
                        }
                }

                getMvpView().onValidateLoyalty(loyaltyDetailsResponse);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    @Override
    public <T> void onSuccessUrl(T obj) {

        // obj must be a KueskiResponse or null. The rest mirrors onUrlPayPal, including keeping
        // the response for attachView when no view is attached.
        KueskiResponse kueskiResponse = (KueskiResponse)obj;

        if (getMvpView() != null) {
            if (kueskiResponse != null && !TextUtils.isEmpty(kueskiResponse.getUrl())) {
                getMvpView().onUrlKueski(kueskiResponse);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        } else this.kueskiResponse = kueskiResponse;
    }

    @Override
    public void onPaymentError(Exception e, int httpCodeError) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            // Code 4002 shows the exception message in a dialog whose accept button runs
            // onBackPressed on the activity. For every other code, the code is ignored and the
            // usual exception-type mapping applies.
            if (httpCodeError == 4002) {
                    DialogBuilder.showAlertDialog(e.getMessage(), getMvpView().getContext().getString(R.string.accept),
                    getMvpView().getContext(), true, (dialog, which) -> ((CompraAlimentosActivity)getMvpView().getContext()).onBackPressed());
            } else if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException)
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            else if (e instanceof CinepolisHttpException)
                getMvpView().showError(e.getMessage());
            else
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
        }
    }

    /**
     * Applies the same points check as onValidateLoyalty and sends a passing response to the same
     * view method.
     */
    @Override
    public void onValidateToken(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        if (getMvpView() != null) {
            if (loyaltyDetailsResponse != null) {
                getMvpView().hideLoading();
                if(loyaltyDetailsResponse.getBalanceList() != null) {
                    float orderTotal = CurrencyUtils.getTotalFloat(((CompraAlimentosActivity)getMvpView().getContext()).getFoodTotalOrderResponse());
                    for (LoyaltyDetailsResponse.balanceList balanceList : loyaltyDetailsResponse.getBalanceList())
                        if(balanceList.getKey().equals(getMvpView().getContext().getString(R.string.points))) {
                            if (balanceList.getBalance() < orderTotal) {
                                getMvpView().showError(getMvpView().getContext().getString(R.string.club_cinepolis_puntos_insuficientes));
                                return;
                            }
                        }
                }
                getMvpView().onValidateLoyalty(loyaltyDetailsResponse);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    public DatosUsuarioNew getDatosUsuario() {
        return getPresentationModel().getDatosUsuario();
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        getPresentationModel().setDatosUsuario(datosUsuario);
    }

    /**
     * Returns the raw booking fee from the tickets, or 0 when there is no model or no tickets.
     * Both PayPal and web-view payments use it to decide whether to add a service-charge line.
     */
    public int getBookingFee() {
        return getPresentationModel() != null && getPresentationModel().getBoletos() != null ?
                getPresentationModel().getBoletos().getRawBookingFeeValue() : 0;
    }

    @Override
    public void onGetOrderType(OrderTypeResponse orderTypeResponse) {
    }

    @Override
    public void onGetOrderTypeError(Throwable throwable) {

    }

    @Override
    public void onCancelFoodsOrderSuccess() {
        // Loading is hidden before the view is told the cancellation succeeded.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onCancelFoodsOrders();
        }
    }

    @Override
    public void onCancelFoodsOrderError(Throwable throwable) {
        // Same mapping as onOrdenError, but reported through the cancellation-specific error
        // method.
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            if (throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException) {
                getMvpView().showErrorCancelFoodsOrders(getMvpView().getContext().getString(R.string.network_error));
            } else if (throwable instanceof CinepolisHttpException) {
                getMvpView().showErrorCancelFoodsOrders(throwable.getMessage());
            } else {
                getMvpView().showErrorCancelFoodsOrders(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Builds a "mix" order from the cart and sends it for cancellation. The result arrives in
     * onCancelFoodsOrderSuccess or onCancelFoodsOrderError. A view must be attached.
     */
    public void cancelFoodsOrder(boolean checkIn) {
        getMvpView().showLoading();
        OrderRequest orderRequest = requestFoodsOrders("mix", checkIn);
        compraInteractor.cancelFoodsOrders(orderRequest);
    }

    public void setCompraAlimentosView(CompraAlimentosView mCompraAlimentosView) {
        this.mCompraAlimentosView = mCompraAlimentosView;
    }

    /**
     * Builds the order payload shared by generarOrden and cancelFoodsOrder. It takes the session
     * ID from App when present, the given order type, the stored country, the model's delivery
     * data or, when that is missing, a new Delivery filled with the selected cinema's Vista ID and
     * name. It then adds one ProductToBuy per Realm product.
     */
    private OrderRequest requestFoodsOrders(String orderType, boolean checkIn){
        OrderRequest orderRequest = new OrderRequest();
        String sessionId = App.getInstance().getSessionID();
        if (sessionId != null) orderRequest.setSessionID(sessionId);
        orderRequest.setOrderType(orderType);
        orderRequest.setCountryCode(preferencesHelper.getString("current.country", ""));

        orderRequest.setDelivery(getPresentationModel().getDatosEntrega());
        if(getPresentationModel().getDatosEntrega() == null) {
            orderRequest.setDelivery(new Delivery());
            Cinema cinemaMX = preferencesHelper.getObject("CINEMA_SELECTED", Cinema.class);
            orderRequest.getDelivery().setIdCinema(cinemaMX.getVistaId());
            orderRequest.getDelivery().setNombreCinema(cinemaMX.getName());
        }
        List<Producto> productos = realmHelper.getProductos();
        List<ProductToBuy> productsToOrder = new ArrayList<>();
        for (Producto producto : productos) {
            // checkPalomitas runs on each product before it is copied, so whatever it changes is
            // included in the ProductToBuy.
            producto.checkPalomitas();
            productsToOrder.add(new ProductToBuy(producto));
        }
        orderRequest.getDelivery().setChekIn(false);
        orderRequest.setProducts(productsToOrder);
        orderRequest.setAppVersion(appVersion);

        return orderRequest;
    }

    @Override
    public void attachView(CompraAlimentosView mvpView, CompraAlimentosModel presentationModel) {
        // The base class must attach first, so getMvpView() returns the new view. Pending results
        // are then replayed in order: order, PayPal URL, Kueski URL. Each one is cleared after
        // delivery, so a second attach does not repeat it.
        super.attachView(mvpView, presentationModel);
        if(this.getMvpView() != null) {
            if(orderResponse != null)   getOnOrdenGenerada();
            if(payPalResponse != null) {
                getMvpView().onUrlPayPal(payPalResponse);
                payPalResponse = null;
            }
            if(kueskiResponse != null) {
                getMvpView().onUrlKueski(kueskiResponse);
                kueskiResponse = null;
            }
        }
    }

    /**
     * Needs an attached view. It delivers the held order with its check-in flag, then nulls
     * orderResponse to mark it as delivered.
     */
    private void getOnOrdenGenerada(){
        getMvpView().hideLoading();
        getMvpView().onOrdenGenerada(orderResponse, isCheckIn);
        orderResponse = null;
    }

    /**
     * Receives the token requested by initToken through Utils.getTokenFirebase(this).
     */
    @Override
    public void tokenFirebase(String s) {
        TOKEN_FIREBASE = s;
    }

    public void validatePinLoyalty(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        // Loading is shown before the PIN is sent for loyalty validation.
        showLoading();
        compraInteractor.validatePinLoyalty(loyaltyDetailsRequest);
    }

    public void recuperarPin(final RecuperarPinRequest recuperarPinRequest) {
        // The interactor reports through the RecuperarPinListener registered in the constructor.
        showLoading();
        this.compraInteractor.sendRecuperarPin(recuperarPinRequest);
    }

    @Override
    public void onSendPinRecuperar(RecuperarPinResponse recuperarPinResponse) {
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            // The response is passed on even if it is null. Loading is hidden first in every case.
            getMvpView().onPinRecuperado(recuperarPinResponse);
        }
    }

    @Override
    public void onSendPinRecuperarError(Exception e) {
        // Same error mapping as onOrdenError.
        if(getMvpView() != null){
            getMvpView().hideLoading();
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException)
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            else if (e instanceof CinepolisHttpException) {
                getMvpView().showError(e.getMessage());
            } else
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));

        }
    }

    public Card getCardSpreedlySelected() {
        return cardSpreedlySelected;
    }

    public void setCardSpreedlySelected(Card cardSpreedlySelected) {
        this.cardSpreedlySelected = cardSpreedlySelected;
    }

    @Override
    public void onGetTickets(TicketsResponse response) {}
    @Override
    public void onGetTicketsException(Exception e) {}

    @Override
    public void onValidaTarjeta(RecuperarPinResponse response) {
        getMvpView().hideLoading();
    }

    @Override
    public void onGetTicketsSettings(TicketsSettingsResponse response) {
        // Stored in the model in every case, even null. The view is shown the settings only when
        // there are alerts to display.
        getPresentationModel().setTicketsSettings(response);

        if (getMvpView() != null && response != null && !response.getAlerts().isEmpty()) {
            getMvpView().showTicketsSettings(response);
        }
    }

    @Override
    public void onGetTicketsSettingsError(Exception e) {}

    /**
     * A Cinepolis HTTP 401 goes to onRefreshTokenError rather than showing a message. Other errors
     * follow the usual mapping.
     */
    @Override
    public void onClubCinepolisException(Exception e) {
        if(getMvpView() == null) return;
        getMvpView().hideLoading();
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException)
            getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
        else if (e instanceof CinepolisHttpException) {
            if(((CinepolisHttpException)e).getHttpCodeError() == HttpURLConnection.HTTP_UNAUTHORIZED){
                getMvpView().onRefreshTokenError();
            } else getMvpView().showError(e.getMessage());
        } else
            getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
    }

    public String getBookingId() {
        return getPresentationModel().getBookingId();
    }

    public void setBookingId(String bookingId) {
        getPresentationModel().setBookingId(bookingId);
    }

    public void revokeRefreshToken() {
        // Needs an attached view, because the view's context is used both for the call and for
        // reading the session's refresh token.
        UniversalLoginRCC.getInstance().revokeRefresh(getMvpView().getContext(), AppUtils.getInstance().getRefreshTokenSesion(getMvpView().getContext()));
    }

    @Override
    public void onRevokeRefreshToken(RevokeRefreshTokenResponse revokeRefreshTokenResponse) {

    }

    @Override
    public void onRevokeRefreshTokenException(Exception e) {
    }

    /**
     * Opens browser login in purchase mode. Both outcomes hide loading and are forwarded only if a
     * view is still attached when the callback runs.
     */
    public void universalLoginRCC(Context context) {
        if(getMvpView() != null) getMvpView().showLoading();
        UniversalLoginRCC.getInstance().loginWithBrowser(context,
                UniversalLoginRCC.Methods.login, UniversalLoginRCC.Process.compra, new UniversalLoginRCC.UniversalLoginCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onSuccess(Credentials credentials) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onSuccessUniversalLogin(credentials);
                        }
                    }

                    @Override
                    public void onFailure(AuthenticationException e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().onFailureUniversalLogin(e);
                        }
                    }
                });
    }

    /**
     * Stores the amount and transaction ID in the refund interactor, so callServiceRefoundKueski
     * can send them later.
     */
    public void saveDataRefoundKueski(String amount, String transactionId){
        this.refoundKueskiInteractor.saveDataRefound(amount, transactionId);
    }

    public void callServiceRefoundKueski(){
        // Does nothing when no refund data is stored, so no loading is shown in that case.
        if(this.refoundKueskiInteractor.existDataRefound()) {
            getMvpView().showLoading();
            this.refoundKueskiInteractor.callServiceRefoundKueski();
        }
    }

    @Override
    public void saveDatosStore(boolean saveDataStatus) {
        // Forwards the interactor's save status to the view.
        getMvpView().onSaveDataStatusKueski(saveDataStatus);
    }

    /**
     * On success the stored refund data is removed, so a later callServiceRefoundKueski sends
     * nothing.
     */
    @Override
    public void onKueskiRefund() {
        if(getMvpView() == null)    return;
        this.refoundKueskiInteractor.removeDataKueskiInteractor();
        getMvpView().hideLoading();
        getMvpView().onKueskiRefound();
    }

    @Override
    public void onKueskiRefundError(Exception e, int httpCodeError) {
        if(getMvpView() == null)    return;
        switch (httpCodeError){
            // Only this code clears the stored refund data. For any other code the data stays, so
            // the next callServiceRefoundKueski sends the refund again.
            case 15420:
                getMvpView().hideLoading();
                this.refoundKueskiInteractor.removeDataKueskiInteractor();
                getMvpView().onKueskiErrorRefound(e.getMessage(), httpCodeError);
                break;
            default:
                getMvpView().hideLoading();
                // A null exception message falls back to the generic error string.
                getMvpView().showError(e.getMessage() != null ? e.getMessage()
                        : getMvpView().getContext().getString(R.string.unknown_error));
                break;
        }
    }

    /**
     * Adds each ProductToBuy price into an int and compares it exactly with the server total. An
     * empty product list sums to 0. For example, items of 4500 and 3000 match only a response
     * total of 7500.
     */
    private boolean totalsAreEquals(OrderResponse orderResponse, OrderRequest orderRequest){
        boolean equal = false;
        int total = 0;
        for (ProductToBuy productToBuy : orderRequest.getProducts()) {
            total += productToBuy.getPrice();
        }

        if(total == orderResponse.getTotal()){
            equal = true;
        }

        return equal;
    }
}
