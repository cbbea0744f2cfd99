/*
 * Declares the Retrofit endpoints of the ID API that IdServices turns into calls. Every path
 * begins with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * the base URL carries. Authorization and api_key are passed as headers on each method, and
 * boolean and string query values are written into the URL as text, e.g.
 * include_transactions=true. The card update is the one PUT, with its body serialized by the Gson
 * converter; the rest are GETs.
 */
package com.ia.cinepolis.android.smartphone.api.id.interfaces;

import com.ia.cinepolis.android.smartphone.api.id.models.BodyUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyDetails;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseLoyaltyGetEmail;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseUpdateCard;
import com.ia.cinepolis.android.smartphone.api.id.models.ResponseWalletDetails;
import com.ia.cinepolis.android.smartphone.modelo.Perfil;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface IIdService {

    @GET("/v1/id/profile")
    Call<Perfil> profile(@Header("Authorization") String token,@Header("api_key") String key);

    @GET("/v1/id/wallet/details")
    Call<ResponseWalletDetails> walletDetail(@Query("include_transactions") boolean include,
                                             @Header("Authorization") String token,
                                             @Header("api_key") String key );

    @GET("/v1/id/loyalty/details")
    Call<ResponseLoyaltyDetails> getLoyaltyDetails(@Query("include_transactions") boolean include,
                                                   @Header("Authorization") String token,
                                                   @Header("api_key") String key );

    @PUT("/v1/id/cards")
    Call<ResponseUpdateCard> updateCard(@Query("country_code") String countryCode,
                                        @Header("Authorization") String token,
                                        @Header("api_key") String key,
                                        @Header("Content-Type") String constentType,
                                        @Body BodyUpdateCard body);

    /**
     * Sends only the api key as a header, with tcc and country code as query parameters, so no
     * user token is needed.
     */
    @GET("/v1/id/loyalty/get_email")
    Call<ResponseLoyaltyGetEmail> getEmail( @Query("tcc") String tcc,
                                            @Query("country_code") String countryCode,
                                            @Header("api_key") String key);
}
