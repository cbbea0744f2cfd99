/*
 * Requests seat data with a SeatsRequest through the seats service. On success it emits the reply
 * body; otherwise it emits the error that ResponseUtils derives from the reply.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.SeatsEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.SeatsService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import rx.Observable;

/**
 * Network implementation of SeatsEntity.
 */
public class NetSeatsEntity implements SeatsEntity {

    private final SeatsService service;

    public NetSeatsEntity(SeatsService service) {
        this.service = service;
    }

    @Override
    public Observable<SeatsResponse> getSeats(SeatsRequest request) {
        // The whole request object is forwarded, so any field validation has to happen before this
        // call.
        return service.getSeats(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
