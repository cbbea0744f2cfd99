/*
 * Subscribes to the wallet entity with a request and reports the response or an error on the
 * Android main thread. Errors are mapped before delivery: IOException becomes the network
 * exception with a localized message, the app's base exception passes through, and anything else
 * is wrapped with the localized unknown-error text. The listener is read when each result arrives,
 * so nothing is delivered while it is null.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks for the Google Wallet pass of a purchase; the result arrives on the main thread.
 */
public class GoogleWalletInteractor {

    private final GoogleWalletEntity googleWalletEntity;
    private OnGetGoogleWallet listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public GoogleWalletInteractor(GoogleWalletEntity googleWalletEntity) {
        this.googleWalletEntity = googleWalletEntity;
    }

    public void setGoogleWalletListener(OnGetGoogleWallet listener) {
        this.listener = listener;
    }

    public void getGoogleWalletJwt(GoogleWalletRequest request) {
        // observeOn moves only the delivery to the main thread; where the request itself runs is
        // decided by the entity's observable.
        subscription = googleWalletEntity.getGoogleWalletJwt(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetGoogleWallet(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // The order of the checks matters: a network failure is recognized first,
                        // and only then is an exception already of the app's base type passed on
                        // unchanged.
                        if (throwable instanceof IOException) {
                            listener.onGetGoogleWalletError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetGoogleWalletError((CinepolisException) throwable);
                        } else {
                            // The fallback message comes from the unknown_error string resource of
                            // the application context, and the original throwable is kept as the
                            // cause.
                            listener.onGetGoogleWalletError(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Before any request the field is null and nothing happens. After unsubscribing, neither
     * callback of that request runs.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnGetGoogleWallet {
        void onGetGoogleWallet(GoogleWalletResponse googleWalletResponse);

        void onGetGoogleWalletError(Exception e);
    }
}
