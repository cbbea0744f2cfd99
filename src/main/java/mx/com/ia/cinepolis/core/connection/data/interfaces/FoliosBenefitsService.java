/*
 * Makes one GET for the ticket benefit folios of a country and returns them as a list inside
 * Response, so a failure carries its status code; the absolute URL overrides the base URL.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FoliosBenefitsService {

    @GET("https://cdn-api.moviehouse.example/v5/tickets/benefits")
    Observable<Response<List<FoliosRedemptionResponse>>> getFoliosBenefits(@Query("country_code") String cc);
}
