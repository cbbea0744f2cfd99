/*
 * Turns the Retrofit calls of the injected Club Cinepolis service into Observables that carry only
 * response bodies. It covers card validation, loyalty details, PIN recovery, token validation and
 * revocation, and user attribute registration. Each of the seven methods passes its request to the
 * service unchanged and applies the same flatMap. The single field is the only shared state, and
 * every non-successful status reaches subscribers as whatever ResponseUtils.processErrorResponse
 * builds from the failed Response.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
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

import rx.Observable;

/**
 * Network implementation of ClubCinepolisEntity. Every call wraps the Retrofit response and turns
 * a non-successful HTTP status into an error emission instead of an item.
 */
public class NetClubCinepolisEntity implements ClubCinepolisEntity {

    /**
     * Set once by the constructor and never null-checked, so a null service makes every method
     * throw NullPointerException as soon as it is called, before any Observable is returned.
     */
    private ClubCinepolisService clubCinepolisService;

    public NetClubCinepolisEntity(ClubCinepolisService clubCinepolisService) {
        this.clubCinepolisService = clubCinepolisService;
    }

    @Override
    public Observable<Void> validaTarjeta(LoyaltyDetailsRequest loyaltyDetailsRequest) {

        Observable<Response<Void>> responseObservable=clubCinepolisService.validaTarjeta(loyaltyDetailsRequest);
        // A successful response emits its body once. For Response<Void> that body is null, so
        // subscribers see a single onNext(null) and then completion. A failed status emits only
        // the error built by ResponseUtils.
        return responseObservable.flatMap(response -> {
            return response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response));
                });

    }

    @Override
    public Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        // The service Observable emits the raw Response, and the flatMap below swaps it for either
        // one body item or one error, so subscribers never see the HTTP status directly.
        Observable<Response<LoyaltyDetailsResponse>> responseObservable=clubCinepolisService.getLoyaltyDetails(loyaltyDetailsRequest);
        return responseObservable.flatMap(response -> {
            // A successful status with no body still counts as success: the body is null and
            // RxJava 1's Observable.just passes it on as a null item, so a subscriber that
            // dereferences it will fail.
            return response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<RecuperarPinResponse> sendRecuperarPin(RecuperarPinRequest recuperarPinRequest) {
        // Only the HTTP status decides success here, so a 2xx body that reports a failed recovery
        // is still emitted as a normal item.
        Observable<Response<RecuperarPinResponse>> responseObservable=clubCinepolisService.sendRecuperarPin(recuperarPinRequest);

        return responseObservable.flatMap(response -> {
            return response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response));
        });

    }

    /**
     * Same success and error mapping as validaTarjeta, but the request is a ValidateCardRequest.
     */
    @Override
    public Observable<Void> validaCard(ValidateCardRequest validateCardRequest) {

        Observable<Response<Void>> responseObservable = clubCinepolisService.validaCard(validateCardRequest);
        return responseObservable.flatMap(response -> {
            return response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<LoyaltyDetailsResponse> validaTokenClubCinepolis(TokenValidateRequest request) {
        // Token validation yields a LoyaltyDetailsResponse, the same model getLoyaltyDetails
        // emits, so both paths hand subscribers the same type.
        return clubCinepolisService.validaTokenClubCinepolis(request).flatMap(response ->
                response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<RevokeRefreshTokenResponse> revokeRefreshToken(RevokeRefreshTokenRequest request) {
        return clubCinepolisService.revokeRefreshToken(request).flatMap(response ->
                response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<RegisterAttributesResponse> sendUserAttributes(UserAttributesRequest request) {
        // As with every method here, a non-successful status ends the stream with onError and no
        // item, so onNext never runs for it.
        return clubCinepolisService.sendUserAttributes(request).flatMap(response ->
                response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
