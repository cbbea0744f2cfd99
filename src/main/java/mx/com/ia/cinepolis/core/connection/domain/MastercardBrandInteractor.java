/*
 * Subscribes to the card-brand entity and delivers its response, or a mapped error, to the
 * listener on the Android main thread. An IOException becomes the network exception with a
 * localized message, the app's base exception passes through unchanged, and any other throwable is
 * wrapped with the localized unknown-error text. The listener is read only when a result arrives.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Downloads the Mastercard card prefixes used by the card payment form.
 */
public class MastercardBrandInteractor {

    private final MastercardBrandEntity mastercardBrandEntity;
    private OnGetMastercardBrandBines listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public MastercardBrandInteractor(MastercardBrandEntity mastercardBrandEntity) {
        this.mastercardBrandEntity = mastercardBrandEntity;
    }

    public void setListener(OnGetMastercardBrandBines listener) {
        this.listener = listener;
    }

    public void getMastercardBines() {
        // Takes no arguments, so each call repeats the same request and replaces the stored
        // subscription.
        subscription = mastercardBrandEntity.getMastercardBines()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetMastercardBines(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Connection failures are tested before the app's base exception, so they
                        // always reach the listener as the network variant.
                        if (throwable instanceof IOException) {
                            listener.onGetMastercardBinesException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetMastercardBinesException((CinepolisException) throwable);
                        } else {
                            // Other throwables get the unknown_error string from the application
                            // context as their message and keep the original as cause.
                            listener.onGetMastercardBinesException(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Does nothing if no request was made. Otherwise it stops delivery of the latest request's
     * response or error.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnGetMastercardBrandBines {
        void onGetMastercardBines(MastercardBrandResponse mastercardBinesResponse);

        void onGetMastercardBinesException(Exception ex);
    }
}
