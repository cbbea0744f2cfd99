package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.help.HelpRequest;
import mx.com.ia.cinepolis.core.models.api.responses.help.HelpResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit description of the Help endpoints; every call answers the raw Response so the
 * network entity can turn error statuses into exceptions.
 */
public interface HelpService {

    @POST("/v2/members/delete_account")
    Observable<Response<HelpResponse>> deleteAccount(@Body HelpRequest request);

}
