/*
 * Declares reading and updating member profile data, plus a postal-code lookup.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.personaldata.PersonalDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit description of the PersonalData endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface PersonalDataService {

    /**
     * The PUT body uses UserInfoResponse, the same type that getPersonalData answers.
     */
    @PUT("/v2/members/user_info")
    Observable<Response<PersonalDataResponse>> setPersonalData(@Header("Authorization") String token, @Body UserInfoResponse request);

    /**
     * Same path as VinculacionService.searchCp but adds an email key, which is dropped when null.
     */
    @GET("/v2/locations/zip_codes/{cp}")
    Observable<Response<SearchCpResponse>> searchCp(@Path("cp") String cp, @Query("email") String email);

    /**
     * card_status is a primitive int, so it is always sent, even as 0.
     */
    @GET("/v2/members/user_info")
    Observable<Response<UserInfoResponse>> getPersonalData(@Header("Authorization") String token, @Query("card_status") int numeroTarjetaEstatus);

}
