package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Shares the method name getSeats with SeatsService, but posts to a different path with different
 * request and reply types.
 */
public interface SeatsSelectService {
    /***
     *
     * Boleto selection
     */
    @POST("/v6/seats/selected")
    Observable<Response<SeatsSelectResponse>> getSeats(@Body SeatsSelectRequest request);
}
