package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit description of the OrderTracker endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface OrderTrackerService {

    @GET("/v1/foods/orders/{order_id}/status")
    Observable<Response<OrderTrackerResponse>> getTrackerStatus(@Path("order_id") String idOrder, @Query("booking_id") String bookingId, @Query("booking_number") String bookingNumber);

}
