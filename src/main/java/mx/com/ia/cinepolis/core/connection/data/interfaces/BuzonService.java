package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.BuzonResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit description of the Buzon endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface BuzonService {

    @POST("/v2/services/mailbox")
    Observable<Response<BuzonResponse>> sendInfoBuzon(@Body BuzonRequest request, @Header("Authorization") String token);

}
