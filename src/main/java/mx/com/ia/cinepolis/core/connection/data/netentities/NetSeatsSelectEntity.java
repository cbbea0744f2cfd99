/*
 * Same unwrapping as the seat lookup, but through a separate SeatsSelectService with its own
 * request and response types. A successful reply yields its body; any other reply yields the
 * ResponseUtils error.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import rx.Observable;

/**
 * Network implementation of SeatsSelectEntity.
 */
public class NetSeatsSelectEntity implements SeatsSelectEntity {

    private final SeatsSelectService service;

    public NetSeatsSelectEntity(SeatsSelectService service) {
        this.service = service;
    }

    @Override
    public Observable<SeatsSelectResponse> getSeats(SeatsSelectRequest request) {
        // The method is also named getSeats, but it takes a SeatsSelectRequest, so it is not
        // interchangeable with SeatsEntity's call.
        return service.getSeats(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
