/*
 * Asks the order-tracker service for the status of an order and emits the reply body on success.
 * Any unsuccessful reply is emitted as the error that ResponseUtils builds from it.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.OrderTrackerEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.OrderTrackerService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import rx.Observable;

/**
 * Network implementation of OrderTrackerEntity.
 */
public class NetOrderTrackerEntity implements OrderTrackerEntity {

    private final OrderTrackerService service;

    public NetOrderTrackerEntity(OrderTrackerService service) {
        this.service = service;
    }

    @Override
    public Observable<OrderTrackerResponse> getTrackerStatus(String idOrder, String bookingId, String bookingNumber) {
        // The three identifiers go to the service in the order they arrive. None is checked here,
        // so null or empty values are passed on as given.
        return service.getTrackerStatus(idOrder, bookingId, bookingNumber)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
