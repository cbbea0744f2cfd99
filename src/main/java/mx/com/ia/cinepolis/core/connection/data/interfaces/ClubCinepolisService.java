/*
 * Declares the Retrofit endpoints for loyalty cards, PIN recovery, loyalty token checks,
 * refresh-token revocation and attribute registration, each a POST whose body object the client's
 * converter serializes. Every method returns an Observable of a wrapped Response, so a non-2xx
 * reply arrives as a value to check with isSuccessful() rather than in onError.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidateCardRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;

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

    /**
     * Unlike the validate calls above, this reply has a typed body to read when the call succeeds.
     */
    @POST("/v2/members/loyalty/recover_pin")
    Observable<Response<RecuperarPinResponse>> sendRecuperarPin(@Body RecuperarPinRequest recuperarPinRequest);

    /**
     * Replies with the same LoyaltyDetailsResponse type as getLoyaltyDetails.
     */
    @POST("/v2/members/loyalty/token/validate")
    Observable<Response<LoyaltyDetailsResponse>> validaTokenClubCinepolis(@Body TokenValidateRequest request);

    /**
     * Sits beside the /v2/oauth/token path used by CineCashService and CinepolisIdService, but
     * sends a body object rather than form fields.
     */
    @POST("/v2/oauth/revoke")
    Observable<Response<RevokeRefreshTokenResponse>> revokeRefreshToken(@Body RevokeRefreshTokenRequest request);

    /**
     * This path alone has no leading slash, so Retrofit resolves it against the base URL's path
     * instead of the host root.
     */
    @POST("v1/members/pinpoint/register_attributes")
    Observable<Response<RegisterAttributesResponse>> sendUserAttributes(@Body UserAttributesRequest request);
}
