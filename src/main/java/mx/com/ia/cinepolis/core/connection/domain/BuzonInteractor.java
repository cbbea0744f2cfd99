/*
 * Sends a BuzonRequest through BuzonEntity and reports the outcome to one listener on the Android
 * main thread. Callers set the listener, call sendInoBuzon, and call stop() once results are no
 * longer wanted. I/O failures arrive as CinepolisNetworkException and other failures as
 * CinepolisException.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.BuzonEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.BuzonResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BuzonInteractor {

    private BuzonEntity buzonEntity;
    /**
     * Holds only the latest request; a second sendInoBuzon overwrites it, so stop() can end only
     * that one.
     */
    private Subscription subscription;
    private onBuzonListener listener;

    public interface onBuzonListener {
        void onSendInfo(BuzonResponse buzonResponse);

        void onSendInfoError(Exception e);
    }

    public BuzonInteractor(BuzonEntity buzonEntity) {
        this.buzonEntity = buzonEntity;
    }

    public void setListener(onBuzonListener listener) {
        this.listener = listener;
    }

    /**
     * ownToken goes to the entity unchanged. The listener field is read when the result arrives,
     * so a listener set after this call still hears it; with none, the result is dropped.
     */
    public void sendInoBuzon(BuzonRequest buzonRequest, boolean ownToken) {
        subscription = buzonEntity.sendInfoBuzon(buzonRequest,ownToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buzonResponse -> {
                    if (listener != null) {
                        listener.onSendInfo(buzonResponse);
                    }
                }, e -> {
                    if (listener != null) {
                        // The network case takes a localized message from the app's resources; a
                        // CinepolisException passes through unchanged, and anything else is
                        // wrapped with the cause kept.
                        if (e instanceof IOException) {
                            listener.onSendInfoError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        } else if (e instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) e);
                        } else {
                            listener.onSendInfoError(new CinepolisException("Unknown exception", e));
                        }

                    }
                });
    }

    /**
     * Does nothing if no request was ever sent.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
