/*
 * Drives the food-purchase confirmation screen. getDetalleCompra copies the tickets, products and
 * payment requests held by the hosting CompraAlimentosActivity and local storage into the
 * presentation model, and the procesar* and pago* methods read them back to start a payment
 * through CompraInteractor or a payment web-view factory. Results return through the listener
 * callbacks registered in the constructor. A success goes to onCompraFinalizada or
 * processStatusError, and a failure is mapped to an ErrorCompra and shown through showError. When
 * no view is attached, the outcome is parked in the model with an in-pause flag, and showResult
 * replays it when the view comes back.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.utils.PinPointManager;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.IMethodPaymentWebViewFactory;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentConfirmationListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentWebViewFactory;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.OriginType;
import mx.com.ia.cinepolis.core.models.PaymentType;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.AdditionalPaymentMethod;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.ErrorCompra;
import mx.com.ia.cinepolis.core.models.compra.ErrorType;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

/**
 * Listens for card, points, coffee-tree and user-attribute results from one CompraInteractor, and
 * for confirmations from the web-view payment flow; every callback reads and writes the same
 * presentation model.
 */
public class ConfirmarCompraPresenter extends SimpleDroidMVPPresenter<ConfirmarCompraView, ConfirmarCompraModel> implements CompraInteractor.PagoConTarjetaListener,
        CompraInteractor.CoffeeTreeListener,
        CompraInteractor.UserAttributesListener,
        CompraInteractor.PagoConPuntosListener,
        PaymentConfirmationListener {

    /**
     * The same interactor both starts payments and calls back into this presenter with their
     * results.
     */
    private final CompraInteractor compraInteractor;

    private final RealmHelper realmHelper;

    private static final String TAG = "ConfirmarCompraPresente";

    /**
     * Codes matched in onPagoError and processStatusError to pick which error dialog the view
     * shows.
     */
    private static final int PAYPAL_4002_ERROR = 4002;

    private static final int PAYMENT_400_ERROR = 400;

    private static final int PAYMENT_302_ERROR = 302;

    private static final int PAYMENT_1202_ERROR = 1202;

    private static final int PAYMENT_1203_ERROR = 1203;

    private static final int PAYMENT_1211_ERROR = 1211;

    private static final int PAYMENT_3606_ERROR = 3606;

    private static final int PAYMENT_422_ERROR = 422;

    /**
     * Built over the same interactor as the payments, and used only to report a finished purchase
     * from onPagoExitoso.
     */
    private final PinPointManager pinPointManager;

    private final RefoundKueskiInteractor refoundKueskiInteractor;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor; procesarKueski is its only reader.
     */
    @Inject
    public CompraEntity compraEntity;

    private final String TOKEN_FIREBASE = "";

    /**
     * Registers this presenter for four result streams before anything else can start a payment;
     * realmHelper comes from the App singleton rather than from injection.
     */
    @Inject
    public ConfirmarCompraPresenter(CompraInteractor compraInteractor,
                                    RefoundKueskiInteractor refoundKueskiInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setPagoConTarjetaListener(this);
        this.compraInteractor.setCoffeeTreeListener(this);
        this.compraInteractor.setUserAttributesListener(this);
        this.compraInteractor.setPagoConPuntosListener(this);
        realmHelper = App.getInstance().getRealmHelper();
        pinPointManager = new PinPointManager(compraInteractor);
        this.refoundKueskiInteractor = refoundKueskiInteractor;
    }

    /**
     * Must run before any procesar* or pagoPuntos* method, because they read the requests stored
     * here; the activity must be a CompraAlimentosActivity or the cast fails. The model is filled
     * even when no view is attached, and only the view update is skipped.
     */
    void getDetalleCompra(Activity activity) {
        List<Producto> productos = realmHelper.getProductos();
        CompraAlimentosActivity compraAlimentosActivity = (CompraAlimentosActivity) activity;
        CompraConTarjetaRequest compraConTarjetaRequest = compraAlimentosActivity.getCompraConTarjetaRequest();
        Boletos boletos = compraAlimentosActivity.getBoletos();
        getPresentationModel().setBoletos(boletos);
        getPresentationModel().setProductos(productos);
        getPresentationModel().setRequest(compraConTarjetaRequest);
        getPresentationModel().setCompraPayPalRequest(compraAlimentosActivity.getCompraPayPalRequest());
        getPresentationModel().setCompraKueskiRequest(compraAlimentosActivity.getCompraKueskiRequest());
        getPresentationModel().setVisaCheckoutRequest(compraAlimentosActivity.getVisaCheckoutRequest());
        getPresentationModel().setPaymentSpreedlyRequest(compraAlimentosActivity.getSpreedlyRequest());
        getPresentationModel().setBuyWithAnnualPass(compraAlimentosActivity.getIsBuyWithAnnualPass());
        Delivery delivery = compraAlimentosActivity.getDatosEntrega();
        if(getMvpView() != null){
            getMvpView().showDetalle(productos, compraConTarjetaRequest, boletos, delivery);
        }

    }

    /**
     * The outcome arrives later in onPagoExitoso or onPagoError, which hide the loading state.
     */
    void procesarPagoTarjeta() {
        showLoading();
        compraInteractor.pagoConTarjeta(getPresentationModel().getRequest(),
                getPresentationModel().isBuyWithAnnualPass());
    }

    /**
     * Writes the fingerprint into the request object held by the model, so a retry reuses the
     * updated request; a wallet ID is added only when the App holds a saved wallet.
     */
    void procesarPagoSpreedly(String cyberSourceFingerprint) {
        showLoading();
        PaymentSpreedlyRequest paymentSpreedlyRequest = getPresentationModel().getPaymentSpreedlyRequest();
        paymentSpreedlyRequest.setCyberSourceFingerprint(cyberSourceFingerprint);
        WalletSpreedly walletSpreedly =  App.getInstance().getWalletSpreedly();
        if (walletSpreedly != null){
            paymentSpreedlyRequest.setWalletID(walletSpreedly.getWalletID());
        }
        compraInteractor.paymentWithSpreedly(paymentSpreedlyRequest);
    }

    void procesarPagoPayPal() {
        showLoading();
        compraInteractor.pagoPayPal(getPresentationModel().getCompraPayPalRequest(),
                getPresentationModel().isBuyWithAnnualPass());
    }

    /**
     * Copies billTo from the card request, so getRequest must also have been set by
     * getDetalleCompra.
     */
    void procesarPagoVisaCheckOut() {
        showLoading();
        PaymentVisaCheckoutRequest visaCheckoutRequest = getPresentationModel().getVisaCheckoutRequest();
        visaCheckoutRequest.setBillTo(getPresentationModel().getRequest().getBillTo());
        compraInteractor.startPaymentVisaCheckout(visaCheckoutRequest,
                getPresentationModel().isBuyWithAnnualPass());
    }

    @Override
    public void onPagoExitoso(CompraResponse compraResponse) {
        // Stored before the view check so showResult can replay this response if the screen was
        // paused.
        getPresentationModel().setResponse(compraResponse);

        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Success needs either confirmation to have a transaction number and status 0. For
            // example, foods status 0 with a transaction number finishes the purchase even if the
            // tickets status is non-zero; status 0 without a transaction number falls through to
            // processStatusError.
            if ((compraResponse.getFoodsConfirmation() != null && compraResponse.getFoodsConfirmation().getTransactionNumber() != null && compraResponse.getFoodsConfirmation().getStatus() == 0) ||
                    (compraResponse.getTicketsConfirmation() != null && compraResponse.getTicketsConfirmation().getTransaction_number() != null && compraResponse.getTicketsConfirmation().getStatus() == 0)) {
                getMvpView().onCompraFinalizada(compraResponse);
            } else {
                processStatusError(compraResponse);
            }
        } else {
            // No view: only the flag is set, and showResult later rebuilds the outcome from the
            // stored response.
            getPresentationModel().setInPause(true);
        }

        // The reported email comes from the PayPal billTo when a PayPal request exists, otherwise
        // from the card request's billTo, and stays an empty string when neither provides one.
        String email = "";

        if (getPresentationModel().getCompraPayPalRequest() != null){
            CompraPayPalRequest compraPayPalRequest = getPresentationModel().getCompraPayPalRequest();
            if (compraPayPalRequest.getBillTo() != null && compraPayPalRequest.getBillTo().getEmail() != null){
                email = compraPayPalRequest.getBillTo().getEmail();
            }
        } else {
            CompraConTarjetaRequest compraConTarjetaRequest = getPresentationModel().getRequest();
            if (compraConTarjetaRequest != null && compraConTarjetaRequest.getBillTo() != null){
                email = compraConTarjetaRequest.getBillTo().getEmail();
            }
        }

        // Reported whether or not the status check above succeeded; both preference values default
        // to an empty string when absent.
        pinPointManager.finishPurchase(getPresentationModel().getTipoCompra(),
                null,
                null,
                getPresentationModel().getBoletos(),
                null,
                null,
                getPresentationModel().getProductos(),
                App.getInstance().getPrefs().getString("clubcinepolis.tarjeta",""),
                App.getInstance().getPrefs().getString("time.stampo.first.login",""),
                email);

        // Remember the current user's e-mail in the saved Spreedly wallet
        if (compraResponse.isWasCardSaved() && App.getInstance().getWalletSpreedly() != null){
            WalletSpreedly walletSpreedly = App.getInstance().getWalletSpreedly();
            ArrayList<String> strings = new ArrayList<>();
            // An existing email list is appended in place; a new list is used only when the wallet
            // has none.
            if (walletSpreedly.getEmails() != null){
                strings = walletSpreedly.getEmails();
            }

            // The current email is read from the user data saved in preferences under
            // KEY_USER_DATA.
            String currentEmail  = App.getInstance().getPrefs().getObject("KEY_USER_DATA",
                    DatosUsuarioNew.class).getEmail();

            // The contains check keeps each email once, and the wallet is re-saved only when the
            // list actually grows.
            if (!strings.contains(currentEmail)){
                strings.add(currentEmail);
                walletSpreedly.setEmails(strings);
                App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY",walletSpreedly);
            }
        }
    }

    /**
     * Maps the failure code and exception type to an error kind and message. Worked cases: next
     * 4002 gives ERROR_AND_BACK and next 400 gives ERROR_AND_FINISH, both with the exception's
     * message; next 500 with a CinepolisHttpException gives the server message with
     * ERROR_AND_FINISH; any other code with an UnknownHostException gives the generic error_compra
     * string with ERROR_MESSAGE.
     */
    @Override
    public void onPagoError(Throwable throwable, int next) {
        ErrorCompra errorCompra = new ErrorCompra();

        if (next == PAYPAL_4002_ERROR) {
            errorCompra.errorType = ErrorType.ERROR_AND_BACK;
            errorCompra.errorMessage = throwable.getMessage();

        } else if (next == PAYMENT_400_ERROR) {
            errorCompra.errorType = ErrorType.ERROR_AND_FINISH;
            errorCompra.errorMessage = throwable.getMessage();
        } else {
            // Only CinepolisHttpException passes its own message through; network failures and
            // every other exception type get the same generic string.
            if (throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException) {
                errorCompra.errorMessage = App.getInstance().getString(R.string.error_compra);
            } else if (throwable instanceof CinepolisHttpException) {
                errorCompra.errorMessage = throwable.getMessage();
            } else {
                errorCompra.errorMessage = App.getInstance().getString(R.string.error_compra);
            }
            if (next == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                errorCompra.errorType = ErrorType.ERROR_AND_FINISH;
            }else {
                errorCompra.errorType = ErrorType.ERROR_MESSAGE;
            }
        }
        showError(errorCompra);
    }

    /**
     * Does nothing when no view is attached; nothing records that loading was requested.
     */
    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Chooses the dialog from the confirmation statuses, each defaulting to 0 when its
     * confirmation is missing.
     */
    public void processStatusError(CompraResponse compraResponse) {
        int status = 0;
        if (compraResponse.getFoodsConfirmation() != null)
            status = compraResponse.getFoodsConfirmation().getStatus();

        int status2 = 0;
        if(compraResponse.getTicketsConfirmation()!=null)
            status2 = compraResponse.getTicketsConfirmation().getStatus();

        // The tickets message is used only when foods reports 0 and tickets does not; in every
        // other case the foods message is used.
        String message = status==0  && status2!=0?
                compraResponse.getTicketsConfirmation().getMessage(): compraResponse.getFoodsConfirmation().getMessage();

        // The tickets status is used only when the foods status is not set
        status = status==0 && status2!=0?status2:status;

        // Example: foods 0 and tickets 1203 resolve to 1203, so the question dialog shows the
        // tickets message; foods 422 with tickets 1203 stays 422 and ends the session. Status 0
        // reaches the default, a dialog that does not finish the screen.
        switch (status) {
            case PAYMENT_1202_ERROR:
            case PAYMENT_400_ERROR:
            case PAYMENT_422_ERROR:
            case PAYMENT_1211_ERROR:
                getMvpView().showErrorPurchaseEndSession(message);
                break;
            case PAYMENT_1203_ERROR:
            case PAYMENT_302_ERROR:
            case PAYMENT_3606_ERROR:
                getMvpView().showErrorQuestion(message);
                break;
            case PAYPAL_4002_ERROR:
                getMvpView().showErrorBack(message);
                break;
            default:
                getMvpView().showError(message, false);
                break;
        }
    }

    /**
     * ERROR_AND_FINISH and ERROR_MESSAGE both go to showError and differ only in its boolean flag.
     * Without a view, the error is kept in the model for showResult.
     */
    private void showError(ErrorCompra errorCompra) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            if (errorCompra.errorType == ErrorType.ERROR_MESSAGE) {
                getMvpView().showError(errorCompra.errorMessage, false);
            } else if (errorCompra.errorType == ErrorType.ERROR_QUESTION) {
                getMvpView().showErrorQuestion(errorCompra.errorMessage);
            } else if (errorCompra.errorType == ErrorType.ERROR_AND_FINISH) {
                getMvpView().showError(errorCompra.errorMessage, true);
            } else if (errorCompra.errorType == ErrorType.ERROR_AND_BACK) {
                getMvpView().showErrorBack(errorCompra.errorMessage);
            }
        } else {
            getPresentationModel().setInPause(true);
            getPresentationModel().setError(errorCompra);
        }
    }

    /**
     * Meant to be called when the view is attached again. It does nothing unless a result was
     * parked, and a stored error takes priority over a stored response.
     */
    public void showResult() {
        if (getPresentationModel().isInPause()) {
            // The flag is cleared first, and the error is cleared before showing it, so a second
            // call cannot replay the same result.
            getPresentationModel().setInPause(false);

            if (getPresentationModel().getError() != null) {
                ErrorCompra errorCompra = getPresentationModel().getError();
                getPresentationModel().setError(null);
                showError(errorCompra);
            } else {
                //pagoExitoso
                CompraResponse compraResponse = getPresentationModel().getResponse();
                getMvpView().hideLoading();
                // Same success test as onPagoExitoso, so a parked points purchase is also checked
                // here against the confirmation statuses.
                if ((compraResponse.getFoodsConfirmation() != null && compraResponse.getFoodsConfirmation().getTransactionNumber() != null && compraResponse.getFoodsConfirmation().getStatus() == 0) ||
                        (compraResponse.getTicketsConfirmation() != null && compraResponse.getTicketsConfirmation().getTransaction_number() != null && compraResponse.getTicketsConfirmation().getStatus() == 0)) {
                    getMvpView().onCompraFinalizada(compraResponse);
                } else {
                    processStatusError(compraResponse);
                }
            }
        }
    }

    /**
     * Points purchases finish straight away, without the status check or the purchase report done
     * in onPagoExitoso.
     */
    @Override
    public void onPagoPuntos(CompraResponse response) {
        getPresentationModel().setResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onCompraFinalizada(response);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    /**
     * Points failures always finish the screen; the status argument is not used.
     */
    @Override
    public void onPagoPuntosError(Exception e, int status) {
        ErrorCompra errorCompra = new ErrorCompra();
        errorCompra.errorType = ErrorType.ERROR_AND_FINISH;
        errorCompra.errorMessage = e.getMessage();
        showError(errorCompra);
    }

    @Override
    public void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error error) {

    }

    @Override
    public void onAttributeError(Throwable throwable) {

    }

    @Override
    public void onAttributeSended(RegisterAttributesResponse registerAttributesResponse) {

    }

    /**
     * Pays with points only and attaches no other payment method.
     */
    void pagoConClubCinepolis(CompraClubCinepolisRequest compraClubCinepolisRequest) {
        showLoading();
        compraInteractor.pagoConClubCinepolis(compraClubCinepolisRequest);
    }

    /**
     * Combines points with the card from the stored card request, copying its fingerprint, card
     * and device; getDetalleCompra must have stored that request.
     */
    void pagoPuntosTarjeta(CompraClubCinepolisRequest request) {
        showLoading();
        AdditionalPaymentMethod additionalPaymentMethod = new AdditionalPaymentMethod();
        AdditionalPaymentMethod.BankCard bankCard = new AdditionalPaymentMethod.BankCard();
        CompraConTarjetaRequest compraConTarjetaRequest = getPresentationModel().getRequest();
        additionalPaymentMethod.setType("bank_card");
        bankCard.setFingerPrintId(compraConTarjetaRequest.getCyberSourceFingerprint());
        bankCard.setCard(compraConTarjetaRequest.getCard());
        additionalPaymentMethod.setBankCard(bankCard);
        request.setAdditionalPaymentMethod(additionalPaymentMethod);
        request.setDevice(compraConTarjetaRequest.getDevice());
        compraInteractor.pagoConClubCinepolis(request);
    }

    /**
     * Attaches the PayPal token and payer ID from the stored PayPal request; unlike the card
     * variant, no device is set.
     */
    void pagoPuntosPaypal(CompraClubCinepolisRequest request) {
        showLoading();
        AdditionalPaymentMethod additionalPaymentMethod = new AdditionalPaymentMethod();
        AdditionalPaymentMethod.Paypal paypal = new AdditionalPaymentMethod.Paypal();
        CompraPayPalRequest paypalRequest = getPresentationModel().getCompraPayPalRequest();
        additionalPaymentMethod.setType("paypal");
        paypal.setToken(paypalRequest.getToken());
        paypal.setPayer_id(paypalRequest.getPayerId());
        additionalPaymentMethod.setPaypal(paypal);
        request.setAdditionalPaymentMethod(additionalPaymentMethod);
        compraInteractor.pagoConClubCinepolis(request);
    }

    /**
     * Embeds the whole stored visa checkout request as the additional method.
     */
    void pagoPuntosVisaCheckout(CompraClubCinepolisRequest request) {
        showLoading();
        AdditionalPaymentMethod additionalPaymentMethod = new AdditionalPaymentMethod();
        additionalPaymentMethod.setType("VCO");
        additionalPaymentMethod.setVisaCheckout(getPresentationModel().getVisaCheckoutRequest());
        request.setAdditionalPaymentMethod(additionalPaymentMethod);
        compraInteractor.pagoConClubCinepolis(request);
    }

    /**
     * The web-view payment reports back to onConfirmationPay or onPaymentError on this presenter,
     * which reuse the card result handlers; compraEntity must already have been injected.
     */
    public void procesarKueski() {
        showLoading();
        IMethodPaymentWebViewFactory payment = PaymentWebViewFactory.createPayment(PaymentType.KUESKI, OriginType.ALIMENTOS, compraEntity);
        payment.setConfirmationListener(this);
        payment.aplicarPago(getPresentationModel().getCompraKueskiConfirmationRequest(), getPresentationModel().isBuyWithAnnualPass());
    }

    /**
     * The method's type parameter is named CompraResponse and hides the imported class, so the
     * cast must use the fully qualified name. The Kueski data is cleared only after the success
     * has been handled.
     */
    @Override
    public <CompraResponse> void onConfirmationPay(CompraResponse compraResponse) {
        this.onPagoExitoso((mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse) compraResponse);
        refoundKueskiInteractor.removeDataKueskiInteractor();
    }

    /**
     * Kueski failures go through the same code mapping as card failures.
     */
    @Override
    public void onPaymentError(Exception throwable, int next) {
        this.onPagoError(throwable, next);
    }

    /**
     * The pay button is hidden only for KUESKI and shown for every other method.
     */
    public boolean isVisibleButtonPagar(MetodoPago metodoPago) {
        return !metodoPago.equals(MetodoPago.KUESKI);
    }

    /**
     * Blank or missing SKUs are skipped, and a non-numeric SKU makes parseInt throw. Example: SKUs
     * "12", " 7 " and "" give [12, 7], which Arrays.toString inserts as the product list, while
     * the country goes inside escaped quotes.
     */
    void getOrderType(String country) {
        showLoading();
        List<Integer> products = new ArrayList<>();
        for (Producto producto : getPresentationModel().getProductos()) {
            if (producto.getSku() != null && ! producto.getSku().trim().isEmpty()) {
                products.add(Integer.parseInt(producto.getSku().trim()));
            }
        }
        // GraphQL body for the ValidateOrderType query
        String body = String.format("{\"query\":\"query ValidateOrderType {" +
                "validateOrderType(country: \\\"%s\\\", product: %s)}\"," +
                "\"variables\":{}}", country, Arrays.toString(products.stream().mapToInt(i -> i).toArray()));
        // The reply arrives in onGetOrderType or onGetOrderTypeError.
        compraInteractor.getOrderType(body);
    }

    @Override
    public void onGetOrderType(OrderTypeResponse orderTypeResponse) {
        getMvpView().onOrderTypeResponse(orderTypeResponse);
    }

    @Override
    public void onGetOrderTypeError(Throwable throwable) {
        // A failure is passed on as a null response, so the view handles success and failure
        // through one method.
        getMvpView().onOrderTypeResponse(null);
    }

    @Override
    public void onGetCinemaData(CinemaDataResponse cinemaDataResponse) {

    }

    @Override
    public void onGetCinemaDataError(Throwable throwable) {

    }
}
