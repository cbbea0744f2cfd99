/*
 * Loads seat selection data for a request and reports it to one OnGetSeats listener on the Android
 * main thread. call subscribes to the Observable from SeatsSelectEntity and maps failures to a
 * network, application or generic CinepolisException; stop cancels the last call.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SelectSeatsInteractor {
    /**
     * May stay null; results and errors are then discarded.
     */
    private OnGetSeats listener;
    private SeatsSelectEntity seatsSelectEntity;
    /**
     * Replaced on each call(), so stop() cancels only the latest seat request.
     */
    private Subscription subscription;


    public interface OnGetSeats {
        void onGetSeats(SeatsSelectResponse seatsSelectResponse);

        void onGetSeatsException(Exception e);
    }

    public SelectSeatsInteractor(SeatsSelectEntity seatsSelectEntity) {
        this.seatsSelectEntity = seatsSelectEntity;
    }

    public void setListener(OnGetSeats listener) {
        this.listener = listener;
    }

    /**
     * No subscribeOn is applied here, so the thread doing the work is whatever the entity's
     * Observable uses; only delivery is moved to the main thread.
     */
    public void call(SeatsSelectRequest selectRequest) {
        subscription = seatsSelectEntity.getSeats(selectRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetSeats(response);
                    }

                }, error -> {
                    if (listener != null) {
                        // An IOException becomes a CinepolisNetworkException with the localized
                        // network_error_2 message; any non-CinepolisException error is wrapped as
                        // "Unknown exception", so the listener always receives an Exception.
                        if (error instanceof IOException) {
                            listener.onGetSeatsException(
                                    new CinepolisNetworkException(AppUtils.getInstance()
                                            .getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            listener.onGetSeatsException((CinepolisException) error);
                        } else {
                            listener.onGetSeatsException(
                                    new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }


    /**
     * Stops delivery for the current request; safe to call before call() thanks to the null check.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
