/*
 * Posts a seat map request as the body to a path resolved against the host root of the base URL,
 * and returns the Response wrapper.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SeatsService {
    @POST("/v6/seats/map")
    Observable<Response<SeatsResponse>> getSeats(@Body SeatsRequest request);
}
