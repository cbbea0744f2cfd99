/*
 * Completes a ticket purchase paid with Kueski through two calls on PaymentEntityApp. Replies and
 * errors are delivered on the main thread: the first call's outcome goes to the
 * PaymentEvenListener and the second's to the PaymentConfirmationListener. Both calls store their
 * Subscription in the same field. On failure, a call passes the listener both a mapped exception
 * and the code from errorCode, which is -1 when the error carries none.
 */
package mx.com.ia.cinepolis.core.connection.domain.purchase;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Kueski payment of a ticket purchase, made through PaymentEntityApp. isAnnualPass has no other
 * endpoint here: ticket purchases pay the same way.
 * onGetUrlPayment takes a KueskiRequest and answers the KueskiResponse with the checkout address;
 * aplicarPago takes a CompraKueskiRequest and answers the CompraResponse of the purchase.
 */
public class KueskiPaymentInteractor implements IMethodPaymentWebViewFactory {

    /**
     * Every request of this interactor goes to this entity, held for its whole life.
     */
    private final PaymentEntityApp paymentEntityApp;
    private PaymentEvenListener listener;
    private PaymentConfirmationListener confirmationListener;
    /**
     * Overwritten by each call, so stop() reaches only the most recent one.
     */
    private Subscription subscription;

    public KueskiPaymentInteractor(PaymentEntityApp paymentEntityApp) {
        this.paymentEntityApp = paymentEntityApp;
    }

    @Override
    public void setListener(PaymentEvenListener listener) {
        this.listener = listener;
    }

    @Override
    public void setConfirmationListener(PaymentConfirmationListener confirmationListener) {
        this.confirmationListener = confirmationListener;
    }

    @Override
    public <T> void onGetUrlPayment(T request) {
        // request must be a KueskiRequest. Any other type fails with ClassCastException right
        // here, so no error callback is called.
        subscription = paymentEntityApp.getUrLKueski((KueskiRequest) request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onSuccessUrl(response);
                    }
                }, throwable -> {
                    // The listener is read when the error arrives. When it is null, the failure is
                    // dropped.
                    if (listener != null) {
                        listener.onPaymentError(toException(throwable), errorCode(throwable));
                    }
                });
    }

    @Override
    public <T> void aplicarPago(T request, boolean isAnnualPass) {
        // request must be a CompraKueskiRequest for the cast to pass.
        subscription = paymentEntityApp.compraKueski((CompraKueskiRequest) request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The reply is handed over as received. Its type is left to the listener,
                    // since onConfirmationPay is generic.
                    if (confirmationListener != null) {
                        confirmationListener.onConfirmationPay(response);
                    }
                }, throwable -> {
                    if (confirmationListener != null) {
                        confirmationListener.onPaymentError(toException(throwable), errorCode(throwable));
                    }
                });
    }

    /**
     * Does nothing when neither call has been made. The listeners are not cleared.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The code of a described error reply, or -1 when there is none.
     */
    private static int errorCode(Throwable throwable) {
        // The code is responseCode, not httpCodeError. For an exception built with a message,
        // 15420 and 400, this returns 15420. For an IOException it returns -1.
        return throwable instanceof CinepolisHttpException
                ? ((CinepolisHttpException) throwable).getResponseCode() : -1;
    }

    private static Exception toException(Throwable throwable) {
        // The branches run in order. An IOException becomes a network exception with
        // network_error_2 and the cause. An existing CinepolisException is reused, keeping its
        // codes. Any other throwable gets the unknown_error text with the original as cause.
        if (throwable instanceof IOException) {
            return new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                    .getString(R.string.network_error_2), throwable);
        } else if (throwable instanceof CinepolisException) {
            return (CinepolisException) throwable;
        }
        return new CinepolisException(AppUtils.getInstance().getApplicationContext()
                .getString(R.string.unknown_error), throwable);
    }
}
