package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import rx.Observable;

/**
 * Posts the seats the user picked and answers the order they now belong to.
 */
public interface SeatsSelectEntity {

    Observable<SeatsSelectResponse> getSeats(SeatsSelectRequest request);

}
