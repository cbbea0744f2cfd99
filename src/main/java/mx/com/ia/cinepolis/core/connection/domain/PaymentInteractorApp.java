/*
 * Runs each payment-related backend call (reservations, card, loyalty, Cinecash, annual pass,
 * PayPal, Visa Checkout, VisaNet, Spreedly and user-attribute registration) by subscribing to the
 * Observable that PaymentEntityApp returns and sending the result to one PaymentListener. Every
 * public operation follows the same path: delegate to the entity, observe on the Android main
 * thread, then hand the success value to an operation-specific callback or turn the failure into
 * an exception for onPaymentError or onAttributeError. The listener and the latest Subscription
 * are instance state shared by all operations. setListener should be called before a request
 * finishes for its result to be seen, and stop cancels only the most recently started request.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.cinecash.CompraCinecashRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.PayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.reserva.ReservaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visanet.PaymentVisanetRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal.PayPalResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PaymentInteractorApp {
    /**
     * Data source for every operation; each public method delegates exactly one call to it and
     * adds no request logic of its own.
     */
    private PaymentEntityApp paymentEntityApp;
    /**
     * Read when a result or error arrives rather than when the request starts, so a listener set
     * or replaced in between still receives it, and null silently drops the outcome.
     */
    private PaymentListener listener;

    /**
     * Overwritten by every operation, so after two calls only the second request's subscription is
     * held here and stop() cannot cancel the first.
     */
    private Subscription subscription;

    /**
     * Callbacks for every operation of this class; because each chain uses observeOn(mainThread),
     * every method here is invoked on the Android main thread.
     */
    public interface PaymentListener {

        void onAttributeSended(RegisterAttributesResponse response);
        void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error error);
        void onAttributeError(Throwable error);
        void onDecryptVisaCheckout(DecryptVisaCheckoutResponse response);
        void onNextCounterVisanet(String counter);
        void onPagoCinecash(CompraResponse response);
        void onPagoConTarjeta(CompraResponse response);
        void onPagoPaseAnual(CompraResponse response);
        void onPagoPayPal(CompraResponse response);
        void onPagoVisaNet(CompraResponse response);
        /**
         * code is the HTTP response code only in the card, PayPal and Spreedly chains, which check
         * for CinepolisHttpException; elsewhere it is always -1.
         */
        void onPaymentError(Exception e, int code);
        void onPaymentLoyalty(CompraResponse response);
        void onPaymentVisaCheckout(CompraResponse response);
        void onUrlPayPal(PayPalResponse response);
        void onValidateLoyalty(LoyaltyDetailsResponse response);
        void onReserva(CompraResponse response);
        void onPaymentSpreedly(CompraResponse compraResponse);
    }

    /**
     * The listener starts as null, so results arriving before setListener is called are discarded.
     */
    public PaymentInteractorApp(final PaymentEntityApp paymentEntityApp){
        this.paymentEntityApp = paymentEntityApp;
    }

    public void setListener(final PaymentListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    public void refrescaSesion(final String userId, final String profileId) {
        subscription = paymentEntityApp.refrescarSesion(userId, profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Void -> {

                }, error -> {
                    // Without a listener the error is swallowed here, not rethrown.
                    if (listener != null) {
                        // Network-level failures (any IOException, e.g. a socket timeout) are
                        // replaced by a CinepolisNetworkException whose message is the localized
                        // network_error_2 string, with the original kept as cause.
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            // Application exceptions pass through unchanged; anything else is
                            // wrapped as "Unknown exception" so the listener always receives an
                            // Exception even when the source emitted another Throwable.
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Sends a reservation and reports the response through onReserva, using the same three-way
     * error mapping as refrescaSesion.
     */
    public void reserva(final ReservaRequest request) {
        subscription = paymentEntityApp.reserva(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reservaResponse -> {
                    if (listener != null) {
                        listener.onReserva(reservaResponse);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Card purchase through the entity's v2 endpoint; the only difference from the other purchase
     * methods is the extra HTTP branch in its error handler.
     */
    public void pagoConTarjeta(final CompraConTarjetaRequestV2 compraConTarjetaRequest) {

        subscription = paymentEntityApp.compraTarjetaBancariav2(compraConTarjetaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraConTarjetaResponse -> {
                    if (listener != null) {
                        listener.onPagoConTarjeta(compraConTarjetaResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisHttpException) {
                            listener.onPaymentError((CinepolisHttpException) error, ((CinepolisHttpException) error).getResponseCode());
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Pays with loyalty points; success is reported as onPaymentLoyalty, not with a name built
     * from the method name.
     */
    public void pagoConClubCinepolis(final CompraClubCinepolisRequest compraClubCinepolisRequest) {

        subscription = paymentEntityApp.compraClubCinepolis(compraClubCinepolisRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if (listener != null) {
                        listener.onPaymentLoyalty(compraResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Cinecash purchase, reported through onPagoCinecash with the standard error mapping and code
     * -1.
     */
    public void pagoConCinecash(final CompraCinecashRequest compraCinecashRequest) {

        subscription = paymentEntityApp.compraCinecash(compraCinecashRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraCinecashResponse -> {
                    if (listener != null) {
                        listener.onPagoCinecash(compraCinecashResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Annual-pass purchase takes a ReservaRequest, the same request type as reserva, and reports
     * through onPagoPaseAnual.
     */
    public void pagoPaseAnual(final ReservaRequest compraPaseAnualRequest) {

        subscription = paymentEntityApp.compraPaseAnual(compraPaseAnualRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraCinecashResponse -> {
                    if (listener != null) {
                        listener.onPagoPaseAnual(compraCinecashResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Calls the entity's folioZero and reports success through onReserva, so the listener gets the
     * same callback as for reserva and cannot tell the two apart from the callback alone.
     */
    public void pagoPaseZeroTicket(final ReservaRequest compraPaseAnualRequest) {

        subscription = paymentEntityApp.folioZero(compraPaseAnualRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reservaResponse -> {
                    if (listener != null) {
                        listener.onReserva(reservaResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * PayPal purchase; like card payment, it forwards the HTTP response code of a
     * CinepolisHttpException, here through a named local instead of a double cast.
     */
    public void pagoPayPal(final CompraPayPalRequest compraPayPalRequest) {

        subscription = paymentEntityApp.compraPayPal(compraPayPalRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraPayPalResponse -> {
                    if (listener != null) {
                        listener.onPagoPayPal(compraPayPalResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisHttpException) {
                            CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) error;
                            listener.onPaymentError(cinepolisHttpException, cinepolisHttpException.getResponseCode());
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Requests PayPal URL data and returns it through onUrlPayPal; it does not start the purchase,
     * which goes through pagoPayPal.
     */
    public void getUrlPayPal(final PayPalRequest payPalRequest) {
        subscription = paymentEntityApp.getUrLPayPal(payPalRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payPalResponse -> {
                    if (listener != null) {
                        listener.onUrlPayPal(payPalResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Sends a Visa Checkout decryption request and returns the decrypted response through
     * onDecryptVisaCheckout; the charge itself is made separately with startPaymentVisaCheckout.
     */
    public void startDecryptVisaCheckout(final DecryptVisaCheckoutRequest request) {
        subscription = paymentEntityApp.startDecryptVisaCheckout(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(decryptVisaCheckoutResponse -> {
                    if (listener != null) {
                        listener.onDecryptVisaCheckout(decryptVisaCheckoutResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Visa Checkout charge, reported through onPaymentVisaCheckout; HTTP errors are not split out
     * here, so the code is always -1.
     */
    public void startPaymentVisaCheckout(final PaymentVisaCheckoutRequest request) {
        subscription = paymentEntityApp.startPaymentVisaCheckout(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if (listener != null) {
                        listener.onPaymentVisaCheckout(compraResponse);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Validates the loyalty PIN and details and returns them through onValidateLoyalty; failures
     * share onPaymentError with the purchase methods.
     */
    public void validatePinLoyalty(final LoyaltyDetailsRequest request) {
        subscription = paymentEntityApp.validatePinLoyalty(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onValidateLoyalty(response);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Takes no arguments and always passes the same fixed literal to nextCounterVisaNet; the
     * emitted String is forwarded as-is to onNextCounterVisanet.
     */
    public void getNextCounterVisaNet() {
        subscription = paymentEntityApp.nextCounterVisaNet("YOUR_VISANET_MERCHANT_ID")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onNextCounterVisanet(response);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * VisaNet purchase, reported through onPagoVisaNet with the standard mapping and code -1.
     */
    public void compraVisaNet(final PaymentVisanetRequest request) {
        subscription = paymentEntityApp.compraVisaNet(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoVisaNet(response);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error), -1);
                        } else if (error instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Registers user attributes; unlike the payment methods, its failures go to onAttributeError,
     * which takes no code.
     */
    public void sendUserAttributes(final UserAttributesRequest request) {

        subscription = paymentEntityApp.sendUserAttributes(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onAttributeSended(response);
                    }
                }, error -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onAttributeError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            // onAttributeError accepts a Throwable, so the application exception
                            // is passed without a cast.
                            listener.onAttributeError(error);
                        } else {
                            // Unknown failures here carry the localized unknown_error string
                            // instead of the literal "Unknown exception" used elsewhere.
                            listener.onAttributeError(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.unknown_error), error));
                        }
                    }
                });
    }

    /**
     * Spreedly payment, reported through onPaymentSpreedly; like card and PayPal, it forwards HTTP
     * response codes.
     */
    public void paymentWithSpreedly(final PaymentSpreedlyRequest request){
        subscription = paymentEntityApp.paymentSpreedly(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if( listener!=null ){
                        listener.onPaymentSpreedly(response);
                    }
                }, error -> {
                    if( listener!=null ){
                        if( error instanceof IOException){
                            // Network failures here are wrapped in CinepolisException rather than
                            // CinepolisNetworkException, still with the network_error_2 message
                            // and code -1.
                            listener.onPaymentError( new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2),error), -1);
                        } else if(error instanceof CinepolisHttpException){
                            CinepolisHttpException exception = (CinepolisHttpException) error;
                            listener.onPaymentError((CinepolisException) error, exception.getResponseCode());
                        } else if(error instanceof CinepolisException){
                            listener.onPaymentError((CinepolisException) error, -1);
                        } else{
                            listener.onPaymentError(new CinepolisException("Unknow exception", error), -1);
                        }
                    }
                });
    }

    /**
     * Cancels the last stored subscription so no callback fires after, e.g., the screen goes away;
     * the null check covers stop() before any request, and calling it twice is harmless.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
