/*
 * Looks the order up by three strings (order id, booking id and booking number) and emits one
 * tracker response.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import rx.Observable;

/**
 * Preparation status of a food order.
 */
public interface OrderTrackerEntity {

    Observable<OrderTrackerResponse> getTrackerStatus(String idOrder, String bookingId, String bookingNumber);

}
