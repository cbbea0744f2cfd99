/*
 * Asks the tracker entity for an order's status by order id, booking id and booking number, and
 * reports the result on the Android main thread. Errors reach the listener already mapped: an
 * IOException becomes the network exception with a localized message, the app's base exception
 * passes through, and others are wrapped with the localized unknown-error text. A null listener at
 * delivery time drops the result.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Follows the preparation status of a food order.
 */
public class OrderTrackerInteractor {

    private final OrderTrackerEntity orderTrackerEntity;
    private OnGetTrackerStatus listener;
    /**
     * Only the latest request is kept, so stop() cancels the newest one.
     */
    private Subscription subscription;

    public OrderTrackerInteractor(OrderTrackerEntity orderTrackerEntity) {
        this.orderTrackerEntity = orderTrackerEntity;
    }

    public void setOnGetTrackerStatusListener(OnGetTrackerStatus listener) {
        this.listener = listener;
    }

    public void getTrackerStatus(String idOrder, String bookingId, String bookingNumber) {
        // The three ids go to the entity unchanged. Calling again replaces the subscription, so a
        // previous status request keeps running unless it was stopped first.
        subscription = orderTrackerEntity.getTrackerStatus(idOrder, bookingId, bookingNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetTrackerStatus(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // IOException is tested first, so a lost connection is reported as the
                        // network exception rather than a generic one.
                        if (throwable instanceof IOException) {
                            listener.onGetTrackerStatusException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetTrackerStatusException((CinepolisException) throwable);
                        } else {
                            // Any other throwable is wrapped with the unknown_error string of the
                            // application context, keeping the original as cause.
                            listener.onGetTrackerStatusException(new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Before the first request this does nothing. After unsubscribing, no status or error from
     * that request reaches the listener.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Errors arrive as CinepolisNetworkException (no connection) or CinepolisException.
     */
    public interface OnGetTrackerStatus {
        void onGetTrackerStatus(OrderTrackerResponse response);

        void onGetTrackerStatusException(Exception e);
    }
}
