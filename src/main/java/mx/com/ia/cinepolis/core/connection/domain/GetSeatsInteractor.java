/*
 * Requests the seat map described by a SeatsRequest and passes the SeatsResponse, or a mapped
 * exception, to an OnGetSeats listener on the main thread. The listener is read only when a result
 * arrives, so it can be set or replaced after call; with no listener, results are dropped. stop
 * cancels the subscription from the latest call only.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.SeatsEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetSeatsInteractor {

    private SeatsEntity seatsEntity;
    private OnGetSeats listener;
    private Subscription subscription;

    public GetSeatsInteractor(SeatsEntity seatsEntity) {
        this.seatsEntity = seatsEntity;
    }

    public interface OnGetSeats {
        void onGetSeats(SeatsResponse response);
        /**
         * Receives a CinepolisNetworkException for I/O failures and a CinepolisException
         * otherwise, never the raw error.
         */
        void onGetSeatsException(Exception e);
    }

    public void setListener(OnGetSeats listener) {
        this.listener = listener;
    }

    public void call(SeatsRequest seatsRequest) {
        // Each call overwrites subscription without unsubscribing the previous one, so an earlier
        // request can still deliver its result.
        subscription = seatsEntity.getSeats(seatsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (listener != null) {
                        listener.onGetSeats(response);
                    }
                }, (error) -> {
                    if (listener != null) {
                        if (error instanceof IOException) {
                            listener.onGetSeatsException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            listener.onGetSeatsException((CinepolisException) error);
                        } else {
                            listener.onGetSeatsException(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
