/*
 * Declares the form-encoded token call that trades a refresh token for a new token.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Exchange of a refresh token for a new session token (OAuth "refresh_token" grant).
 */
public interface OAuthRefresService {

    /**
     * Values go in a form body, and a null field is left out. Without a Response wrapper, a
     * non-2xx reply reaches subscribers as onError rather than as an emission.
     */
    @FormUrlEncoded
    @POST("/v2/oauth/token")
    Observable<OAuthTokenResponse> oAuthRefreshToken(@Field("refresh_token") String refreshToken,
                                                     @Field("grant_type") String grantType,
                                                     @Field("client_id") String clientId,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("country_code") String countryCode);
}
