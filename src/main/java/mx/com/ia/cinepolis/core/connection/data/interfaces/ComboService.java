/*
 * Retrofit description of the food order endpoint; the call answers the raw Response, so the HTTP
 * status stays readable.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ComboService {

    /**
     * Sends the order request as the body.
     */
    @POST("/v6/foods/orders")
    Observable<Response<OrderResponse>> generarOrden(@Body OrderRequest request);
}
