/*
 * Takes every criterion in one SeatsRequest and emits one SeatsResponse; SeatsSelectEntity also
 * names its call getSeats.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import rx.Observable;

/**
 * Seat map of a showtime.
 */
public interface SeatsEntity {

    Observable<SeatsResponse> getSeats(SeatsRequest request);

}
