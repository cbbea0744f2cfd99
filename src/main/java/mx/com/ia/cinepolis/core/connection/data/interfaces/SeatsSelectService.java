/*
 * Posts a seat selection request body to a root-relative path and returns the reply inside
 * Response, so status codes stay visible.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SeatsSelectService {
    /***
     *
     * Boleto selection
     */
    @POST("/v6/seats/selected")
    Observable<Response<SeatsSelectResponse>> getSeats(@Body SeatsSelectRequest request);
}
