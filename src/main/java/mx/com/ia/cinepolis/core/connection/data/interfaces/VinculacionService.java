/*
 * Declares the account-linking endpoints: email start and link verification, card search, data
 * comparison, signup, postal-code lookup and profile read. Each method only describes a request,
 * which is sent when its Observable is subscribed.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ValidateOtpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.CompareDataRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SignupRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit description of the Vinculacion endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface VinculacionService {

    /**
     * The email travels as a query key on a POST with no body, and a null email sends the request
     * without it.
     */
    @POST("/v2/members/passwordless/start")
    Observable<Response<VinculacionPasswordlessResponse>> validateEmail(@Query("email") String email);

    /**
     * Verification takes a JSON body instead of the query key that validateEmail uses.
     */
    @POST("/v2/members/passwordless/verify_link")
    Observable<Response<VinculacionEmailOtpResponse>> validateOtp(@Body ValidateOtpRequest request);

    @POST("/v2/members/loyalty/search")
    Observable<Response<VinculacionTccResponse>> validateTcc(@Body SearchTccRequest request);

    /**
     * Comparison and signup share the /v2/members/link prefix, and each sends one JSON body.
     */
    @POST("/v2/members/link/compare")
    Observable<Response<CompareDataResponse>> compareData(@Body CompareDataRequest request);

    @POST("/v2/members/link/signup")
    Observable<Response<SignUpResponse>> signup(@Body SignupRequest request);

    /**
     * Unlike PersonalDataService.searchCp, this call sends no email key to the same path.
     */
    @GET("/v2/locations/zip_codes/{cp}")
    Observable<Response<SearchCpResponse>> searchCp(@Path("cp") String cp);

    /**
     * Third declaration of the user_info GET. Here the int is sent as social_network_id and is
     * always present because it is primitive.
     */
    @GET("/v2/members/user_info")
    Observable<Response<UserInfoResponse>> getPersonalData(@Header("Authorization") String accessToken, @Query("social_network_id") int socialNetworkId);

}
