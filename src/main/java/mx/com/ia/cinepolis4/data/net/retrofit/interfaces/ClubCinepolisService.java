package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ClubCinepolisService {

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @POST("/v2/members/loyalty/")
    Observable<Response<LoyaltyDetailsResponse>> getLoyaltyDetails(@Body LoyaltyDetailsRequest loyaltyDetailsRequest);

    /**
     * The Void body means the status code alone carries the outcome, and any reply body is
     * discarded.
     */
    @POST("/v2/members/loyalty/validate")
    Observable<Response<Void>> validaTarjeta(@Body LoyaltyDetailsRequest loyaltyDetailsRequest);

    /**
     * Same pattern as validaTarjeta: only isSuccessful() and the code tell the result.
     */
    @POST("/v2/members/loyalty/cards/validate")
    Observable<Response<Void>> validaCard(@Body ValidateCardRequest validateCardRequest);

    @POST("/v2/members/loyalty/recover_pin")
    Observable<Response<RecuperarPinResponse>> sendRecuperarPin(@Body RecuperarPinRequest recuperarPinRequest);
}
