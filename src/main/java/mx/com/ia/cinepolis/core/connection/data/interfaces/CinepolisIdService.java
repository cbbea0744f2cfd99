/*
 * Holds the member identity calls: a password-grant token request and a profile read. Both paths
 * begin with a slash, so Retrofit resolves them against the host root of the base URL and drops
 * any path the base URL carries.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ProfileResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CinepolisIdService {

    /**
     * The result is the bare ProfileResponse, so a non-2xx status comes through as an error in
     * onError.
     */
    @GET("/v2/members/profile")
    Observable<ProfileResponse> getProfile(@Query("country_code") String countryCode);

    /**
     * Sends all six values as a form-encoded body; the Response wrapper lets a caller read the
     * status and error body of a rejected login.
     */
    @FormUrlEncoded
    @POST("/v2/oauth/token")
    Observable<Response<OAuthTokenResponse>> oAuthToken(@Field("country_code") String countryCode,
                                                        @Field("username") String username,
                                                        @Field("password") String password,
                                                        @Field("grant_type") String grantType,
                                                        @Field("client_id") String clientId,
                                                        @Field("client_secret") String clientSecret);
}
