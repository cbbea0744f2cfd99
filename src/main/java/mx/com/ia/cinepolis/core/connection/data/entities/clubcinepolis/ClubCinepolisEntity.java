package mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;

import rx.Observable;

/**
 * Club Cinepolis requests of the current screens: the loyalty requests of the older
 * {@link mx.com.ia.cinepolis.core.connection.data.entities.ClubCinepolisEntity} plus the session
 * token ones, so one network entity serves both interactors.
 */
public interface ClubCinepolisEntity extends mx.com.ia.cinepolis.core.connection.data.entities.ClubCinepolisEntity {

    Observable<LoyaltyDetailsResponse> validaTokenClubCinepolis(TokenValidateRequest request);

    Observable<RevokeRefreshTokenResponse> revokeRefreshToken(RevokeRefreshTokenRequest request);
}
