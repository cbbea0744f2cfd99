/*
 * Declares the Retrofit calls for a member's cash balance: a form-encoded token refresh and a GET
 * of cash transactions. Both return the bare body type, so a non-2xx reply reaches subscribers as
 * an error in onError rather than as a Response with a status code to inspect.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.CineCashResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CineCashService {

    @FormUrlEncoded
    @POST("/v2/oauth/token")
    Observable<OAuthTokenResponse> oAuthRefreshToken(@Field("refresh_token") String refreshToken,
                                                     @Field("grant_type") String grantType,
                                                     @Field("client_id") String clientId,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("country_code") String countryCode);

    /**
     * withFolio is a boxed Boolean, so null leaves transaction_include out of the query, and true
     * or false is sent as text.
     */
    @GET("/v1/members/cinecash")
    Observable<CineCashResponse> getTransactions(@Query("country_code") String countryCode,
                                                 @Query("transaction_include") Boolean withFolio);
}
