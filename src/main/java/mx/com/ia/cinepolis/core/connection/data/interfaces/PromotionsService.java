/*
 * Fetches the promotion banners for a country code from an absolute URL; the Response wrapper lets
 * callers check the status code before reading the body.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PromotionsService {

    @GET("https://cdn-api.moviehouse.example/v1/promotions/banners")
    Observable<Response<GetPromotionsResponse>> getPromotions(@Query("country_code") String cc);
}
