/*
 * Wraps each payment-related backend call exposed by PaymentEntity in an RxJava subscription and
 * turns its outcome into a call on one PaymentListener. Every public request method follows the
 * same path: it starts the entity's observable, moves delivery to the Android main thread with
 * observeOn, and routes the emitted value to a success handler and any error to an error handler.
 * Success handlers forward the response to one listener callback. Error handlers sort the
 * throwable into a network, known or unknown exception and report it through onPaymentError with a
 * response code. The listener and the last subscription are shared state: the listener is read
 * only when a result arrives, and stop cancels whatever subscription was stored last.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisanetRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds one entity and at most one listener for its whole life; callers set the listener, start
 * any number of requests, and call stop to cancel the most recently started one.
 */
public class PaymentInteractor {

    /**
     * Holds only the subscription of the request started last. Each public request method
     * overwrites it, so an earlier request still in flight is no longer reachable through stop.
     */
    private Subscription subscription;
    /**
     * Receiver of every result. It may be null, in which case each handler drops the result or
     * error without reporting it anywhere.
     */
    private PaymentListener listener;
    /**
     * Source of the observable for every request; it is assigned once in the constructor and never
     * replaced.
     */
    private PaymentEntity paymentEntity;

    /**
     * No listener is set here, so results that arrive before setListener is called are discarded.
     */
    public PaymentInteractor(PaymentEntity paymentEntity) {
        this.paymentEntity = paymentEntity;
    }

    /**
     * Callbacks run on the Android main thread because every request applies
     * observeOn(AndroidSchedulers.mainThread()) before subscribing. Each successful request other
     * than refrescaSesion calls one of these methods, and every failure calls onPaymentError.
     */
    public interface PaymentListener {

        /**
         * Called both by reserva and by pagoPaseZeroTicket, so an implementation cannot tell those
         * two outcomes apart by the callback alone.
         */
        void onReserva(CompraResponse compraResponse);

        void onPagoConTarjeta(CompraResponse compraResponse);

        void onPagoPaseAnual(CompraResponse compraResponse);

        void onPagoCinecash(CompraResponse compraResponse);

        void onPagoPayPal(CompraResponse compraResponse);

        void onUrlPayPal(PayPalResponse urlResponse);

        void onPaymentLoyalty(CompraResponse compraResponse);

        /**
         * Receives every failure from every request. responseCode holds a value read from an HTTP
         * exception only in the card, Spreedly and PayPal purchase handlers; on every other path
         * it is -1.
         */
        void onPaymentError(Exception e, int responseCode);

        void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);

        void onPaymentVisaCheckout(CompraResponse compraResponse);

        void onValidateLoyalty(LoyaltyDetailsResponse loyaltyDetailsResponse);

        void onPagoVisaNet(CompraResponse compraResponse);

        /**
         * Receives the String emitted by the entity exactly as it arrives, without parsing.
         */
        void onNextCounterVisanet(String currentNumber);

        void onPaymentSpreedly(CompraResponse compraResponse);
    }

    /**
     * Can be called before or after a request starts, because the handlers read the field when a
     * result arrives. Passing null makes later results and errors silent.
     */
    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    /**
     * Passes sessionID and countryCode straight to the entity. Success reports nothing to the
     * listener; only failures reach it, through onPaymentError with code -1.
     */
    public void refrescaSesion(String sessionID, String countryCode) {
        // Only delivery is moved to the main thread. No subscribeOn is applied here, so the thread
        // that does the work depends on the observable PaymentEntity returns.
        subscription = paymentEntity.refrescarSesion(sessionID, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onRefrescaSesionSuccess,
                        this::onRefrescaSesionError
                );
    }

    /**
     * The Void value is ignored, and the listener is checked but not called, so a successful
     * refresh produces no callback.
     */
    final void onRefrescaSesionSuccess(Void ignore) {
        if(null != listener){
        }
    }

    /**
     * Maps the throwable in three steps, in this order. An IOException is wrapped in
     * CinepolisNetworkException. A CinepolisException from the mx.com.ia.cinepolis4.exception
     * package is passed through unchanged. Anything else is wrapped as an unknown
     * CinepolisException that keeps the original as its cause. Each case reports -1, and most
     * other error handlers below repeat this same mapping.
     */
    final void onRefrescaSesionError(Throwable throwable) {
        if(null != listener){
            // IOException is tested first so that transport failures become the network exception
            // type instead of falling through to the unknown wrapper.
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Success goes to onReserva; failures use the three-step mapping with code -1.
     */
    public void reserva(@NonNull ReservaRequest reservaRequest) {
        subscription = paymentEntity.reserva(reservaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onReservaSuccess((CompraResponse) compraResponse),
                        this::onReservaError
                );
    }

    final void onReservaSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onReserva(compraResponse);
        }
    }

    final void onReservaError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Card purchase through compraTarjetaBancariav2. Unlike most requests, its error handler can
     * report a response code taken from the exception.
     */
    public void pagoConTarjeta(@NonNull CompraConTarjetaRequestV2 compraConTarjetaRequestV2) {
        subscription = paymentEntity.compraTarjetaBancariav2(compraConTarjetaRequestV2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPagoConTarjetaSuccess((CompraResponse) compraResponse),
                        this::onPagoConTarjetaError
                );
    }

    final void onPagoConTarjetaSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPagoConTarjeta(compraResponse);
        }
    }

    /**
     * Tests exception types from the com.ia.alimentoscinepolis.exceptions package, not the
     * mx.com.ia.cinepolis4 ones checked by most handlers. The order is IOException, then that
     * package's CinepolisHttpException, then that package's CinepolisException, then the unknown
     * wrapper.
     */
    final void onPagoConTarjetaError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisHttpException) {
                // The exception's getResponseCode value is passed on. For example, a failure
                // carrying 500 reaches the listener as onPaymentError(e, 500) rather than with -1.
                listener.onPaymentError(((CinepolisHttpException) throwable), ((CinepolisHttpException) throwable).getResponseCode());
            } else if (throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                listener.onPaymentError(((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable), -1);
            } else {
                // The fallback wraps in the mx.com.ia.cinepolis4 CinepolisException, even though
                // the earlier checks in this handler use the other package's types.
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Calls compraClubCinepolis. Success is reported through onPaymentLoyalty, not through a
     * callback named after this method.
     */
    public void pagoConClubCinepolis(@NonNull CompraClubCinepolisRequest compraConTarjetaRequest) {
        subscription = paymentEntity.compraClubCinepolis(compraConTarjetaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPagoConClubCinepolisSuccess((CompraResponse) compraResponse),
                        (throwable) -> onPagoConClubCinepolisError((Throwable) throwable)
                );
    }

    final void onPagoConClubCinepolisSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPaymentLoyalty(compraResponse);
        }
    }

    /**
     * Uses the three-step mapping, so every failure here reports -1.
     */
    final void onPagoConClubCinepolisError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Calls compraCinecash and reports success through onPagoCinecash. Errors use the three-step
     * mapping.
     */
    public void pagoConCinecash(@NonNull CompraCinecashRequest compraConTarjetaRequest) {
        subscription = paymentEntity.compraCinecash(compraConTarjetaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPagoConCinecashSuccess((CompraResponse) compraResponse),
                        (throwable) -> onPagoConCinecashError((Throwable) throwable)
                );
    }

    final void onPagoConCinecashSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPagoCinecash(compraResponse);
        }
    }

    final void onPagoConCinecashError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Takes the same ReservaRequest type as reserva but calls compraPaseAnual, and reports success
     * through onPagoPaseAnual.
     */
    public void pagoPaseAnual(@NonNull ReservaRequest compraPaseAnualRequest) {
        subscription = paymentEntity.compraPaseAnual(compraPaseAnualRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPagoPaseAnualSuccess((CompraResponse) compraResponse),
                        this::onPagoPaseAnualError
                );
    }

    final void onPagoPaseAnualSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPagoPaseAnual(compraResponse);
        }
    }

    final void onPagoPaseAnualError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Calls folioZero with a ReservaRequest. Success goes to onReserva, the same callback reserva
     * uses, not to a dedicated one.
     */
    public void pagoPaseZeroTicket(@NonNull ReservaRequest compraPaseAnualRequest) {
        subscription = paymentEntity.folioZero(compraPaseAnualRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPagoPaseZeroTicketSuccess((CompraResponse) compraResponse),
                        (throwable) -> onPagoPaseZeroTicketError((Throwable) throwable)
                );
    }

    final void onPagoPaseZeroTicketSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onReserva(compraResponse);
        }
    }

    final void onPagoPaseZeroTicketError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Calls compraPayPal and reports success through onPagoPayPal. Its error handler is the only
     * one that reads a response code from the mx.com.ia.cinepolis4 HTTP exception.
     */
    public void pagoPayPal(@NonNull CompraPayPalRequest compraPayPalRequest) {
        subscription = paymentEntity.compraPayPal(compraPayPalRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPagoPayPalSuccess((CompraResponse) compraResponse),
                        (throwable) -> onPagoPayPalError((Throwable) throwable)
                );
    }

    final void onPagoPayPalSuccess(CompraResponse compraResponse) {
        if(null != listener){
            listener.onPagoPayPal(compraResponse);
        }
    }

    final void onPagoPayPalError(Throwable throwable) {
        if(null != listener){
            if(throwable instanceof IOException){
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            }else if(throwable instanceof CinepolisException){
                // The response code is read only when the throwable matches both
                // CinepolisException and mx.com.ia.cinepolis4.exception.CinepolisHttpException.
                // Such an exception carrying 409 is reported with 409, while any other
                // CinepolisException gets -1.
                listener.onPaymentError((CinepolisException)throwable, throwable instanceof mx.com.ia.cinepolis4.exception.CinepolisHttpException ? ((mx.com.ia.cinepolis4.exception.CinepolisHttpException)throwable).getResponseCode() : -1);
            }else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Emits a PayPalResponse rather than a CompraResponse and hands it to onUrlPayPal. Errors use
     * the three-step mapping.
     */
    public void getUrlPayPal(@NonNull PayPalRequest payPalRequest){
        subscription = paymentEntity.getUrLPayPal(payPalRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (payPalResponse) -> onUrlPayPalSuccess((PayPalResponse) payPalResponse),
                        (throwable) -> onUrlPayPalError((Throwable) throwable)
                );
    }

    final void onUrlPayPalSuccess(PayPalResponse payPalResponse){
        if (null != listener) {
            listener.onUrlPayPal(payPalResponse);
        }
    }

    final void onUrlPayPalError(Throwable throwable){
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Emits a DecryptVisaCheckoutResponse, delivered through onDecryptVisaCheckout. Errors use the
     * three-step mapping with -1.
     */
    public void startDecryptVisaCheckout(@NonNull DecryptVisaCheckoutRequest decryptVisaCheckoutRequest) {
        subscription = paymentEntity.startDecryptVisaCheckout(decryptVisaCheckoutRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (decryptVisaCheckoutResponse) -> onDecryptVisaCheckoutSuccess((DecryptVisaCheckoutResponse) decryptVisaCheckoutResponse),
                        (throwable) -> onDecryptVisaCheckoutError((Throwable) throwable)
                );
    }

    final void onDecryptVisaCheckoutSuccess(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse) {
        if (null != listener) {
            listener.onDecryptVisaCheckout(decryptVisaCheckoutResponse);
        }
    }

    final void onDecryptVisaCheckoutError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Success is delivered as a CompraResponse through onPaymentVisaCheckout. It is separate from
     * startDecryptVisaCheckout, and nothing in this class makes one call wait for the other.
     */
    public void startPaymentVisaCheckout(@NonNull PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        subscription = paymentEntity.startPaymentVisaCheckout(paymentVisaCheckoutRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPaymentVisaCheckoutSuccess((CompraResponse) compraResponse),
                        (throwable) -> onPaymentVisaCheckoutError((Throwable) throwable)
                );
    }

    final void onPaymentVisaCheckoutSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPaymentVisaCheckout(compraResponse);
        }
    }

    final void onPaymentVisaCheckoutError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Emits a LoyaltyDetailsResponse, delivered through onValidateLoyalty. Any failure arrives at
     * onPaymentError with -1.
     */
    public void validatePinLoyalty(@NonNull LoyaltyDetailsRequest loyaltyDetailsRequest) {
        subscription = paymentEntity.validatePinLoyalty(loyaltyDetailsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (loyaltyDetailsResponse) -> onValidatePinLoyaltySuccess((LoyaltyDetailsResponse) loyaltyDetailsResponse),
                        (throwable) -> onValidatePinLoyaltyError((Throwable) throwable)
                );
    }

    final void onValidatePinLoyaltySuccess(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        if (null != listener) {
            listener.onValidateLoyalty(loyaltyDetailsResponse);
        }
    }

    final void onValidatePinLoyaltyError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Takes no argument because the identifier passed to nextCounterVisaNet is a fixed string
     * literal. The emitted String is cast and forwarded to onNextCounterVisanet.
     */
    public void getNextCounterVisaNet() {
        subscription = paymentEntity.nextCounterVisaNet("YOUR_VISANET_MERCHANT_ID")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> onNextCounterVisaNetSuccess((String) response),
                        (throwable) -> onNextCounterVisaNetError((Throwable) throwable)
                );
    }

    final void onNextCounterVisaNetSuccess(String currentCounter) {
        if (null != listener) {
            listener.onNextCounterVisanet(currentCounter);
        }
    }

    final void onNextCounterVisaNetError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Calls compraVisaNet and reports success through onPagoVisaNet. Errors use the three-step
     * mapping.
     */
    public void compraVisaNet(PaymentVisanetRequest paymentVisanetRequest) {
        subscription = paymentEntity.compraVisaNet(paymentVisanetRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onCompraVisaNetSuccess((CompraResponse) compraResponse),
                        (throwable) -> onCompraVisaNetError((Throwable) throwable)
                );
    }

    final void onCompraVisaNetSuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPagoVisaNet(compraResponse);
        }
    }

    final void onCompraVisaNetError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisException) {
                listener.onPaymentError(((CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
            }
        }
    }

    /**
     * Calls paymentSpreedly and reports success through onPaymentSpreedly. Error handling follows
     * the card path, so a matching HTTP failure keeps its response code.
     */
    public void paymentWithSpreedly(@NonNull PaymentSpreedlyRequest paymentSpreedlyRequest) {
        subscription = paymentEntity.paymentSpreedly(paymentSpreedlyRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (compraResponse) -> onPaymentSpreedlySuccess((CompraResponse) compraResponse),
                        (throwable) -> onPaymentSpreedlyError((Throwable) throwable)
                );
    }

    final void onPaymentSpreedlySuccess(CompraResponse compraResponse) {
        if (null != listener) {
            listener.onPaymentSpreedly(compraResponse);
        }
    }

    /**
     * Uses the same four checks in the same order as onPagoConTarjetaError: IOException, the
     * com.ia.alimentoscinepolis HTTP exception with its code, that package's CinepolisException
     * with -1, then the unknown wrapper.
     */
    final void onPaymentSpreedlyError(Throwable throwable) {
        if (null != listener) {
            if (throwable instanceof IOException) {
                listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
            } else if (throwable instanceof CinepolisHttpException) {
                listener.onPaymentError(((CinepolisHttpException) throwable), ((CinepolisHttpException) throwable).getResponseCode());
            } else if (throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                listener.onPaymentError(((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable), -1);
            } else {
                listener.onPaymentError(new CinepolisException("Unknow exception", throwable), -1);
            }
        }
    }

    /**
     * Cancels only the subscription stored last, so its pending result and error no longer reach
     * the handlers or the listener. If no request was ever started, the field is null and nothing
     * happens.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
