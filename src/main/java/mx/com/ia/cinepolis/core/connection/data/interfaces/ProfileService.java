/*
 * Declares profile and wallet reads keyed by Authorization header and chain id, plus a token
 * check.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit description of the Profile endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface ProfileService {

    /**
     * Same path as PersonalDataService.getPersonalData, but the int goes under chain_id instead of
     * card_status, so the server receives a different key.
     */
    @GET("/v2/members/user_info")
    Observable<Response<UserInfoResponse>> getPersonalData(@Header("Authorization") String idUser, @Query("chain_id") int idCadena);

    /**
     * Answers WalletTCCResponse for whatever member the header value identifies.
     */
    @GET("/v2/members/loyalty/wallet")
    Observable<Response<WalletTCCResponse>> getGoogleWallet(@Header("Authorization") String idUser, @Query("chain_id") int idCadena);

    /**
     * Mirrors CompraService.validaTokenClubCinepolis with an identical path and types.
     */
    @POST("/v2/members/loyalty/token/validate")
    Observable<Response<LoyaltyDetailsResponse>> validaTokenClubCinepolis(@Body TokenValidateRequest request);

}
