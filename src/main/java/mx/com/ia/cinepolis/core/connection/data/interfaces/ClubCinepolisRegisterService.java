/*
 * Maps each Cinepolis ID account call to an HTTP request. Login and sign-up send request bodies,
 * while e-mail, OTP, phone and card values go as URL query parameters and tokens go in the
 * Authorization header. Because each result is wrapped in a Retrofit Response, a non-2xx status
 * still reaches onNext rather than onError.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ClubCinepolisLoginRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarContrasenaResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidateOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.clubcinepolis.UserDataModel;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit description of the ClubCinepolisRegister endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface ClubCinepolisRegisterService {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL has.
     */
    @POST("/v2/members/login")
    Observable<Response<ClubCinepolisLoginResponse>> login(@Body ClubCinepolisLoginRequest request);

    @GET("/v2/members/user_info")
    Observable<Response<UserInfoResponse>> getUserProfile(@Header("Authorization") String token, @Query("chain_id") int idCadena);

    /**
     * A POST with no body: the email is sent in the query string, so it appears in the request
     * URL.
     */
    @POST("/v2/members/password/recover")
    Observable<Response<RecuperarContrasenaResponse>> recoverPassword(@Query("email") String email);

    @POST("/v2/members/passwordless/start")
    Observable<Response<VinculacionPasswordlessResponse>> validateEmail(@Query("email") String email);

    @POST("/v2/members/passwordless/verify")
    Observable<Response<ValidateOtpResponse>> validateOtp(@Query("email") String email, @Query("otp") String otp);

    @POST("/v2/members/signup")
    Observable<Response<SignUpResponse>> signUp(@Body UserDataModel userDataModel);

    /**
     * Retrofit substitutes the cp value into the path and URL-encodes it.
     */
    @GET("/v2/locations/zip_codes/{cp}")
    Observable<Response<SearchCpResponse>> searchCp(@Path("cp") String cp);

    /**
     * Retrofit sends the token header exactly as given, so any scheme prefix must already be in
     * the string.
     */
    @POST("/v2/members/phone/validate")
    Observable<Response<ValidatePhoneResponse>> validatePhone(@Query("phone") String phoneNumber, @Header("Authorization") String token);

    /**
     * A null ai or token is left out of the request, since Retrofit omits null query and header
     * values.
     */
    @POST("/v2/members/phone/oob")
    Observable<Response<ValidatePhoneOobResponse>> validateOob(@Query("phone") String telefono, @Query("card_number") String tarjeta, @Header("Authorization") String token, @Query("ai") String ai);

}
