/*
 * Requests the city list from one absolute endpoint, and each method sets its own caching through
 * the Cache-Control header.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.cities.City;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface CityService {

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cities")
    Observable<retrofit2.Response<List<City>>> getCities(@Query("country_code") String cc);

    /**
     * include_cinemas is a primitive boolean, so it is always sent, as either true or false.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cities")
    Observable<retrofit2.Response<List<City>>> getCities(@Query("include_cinemas") boolean include_cinemas, @Query("country_code") String cc);

    /**
     * With an OkHttp cache, this call answers only from stored data up to 3600 seconds stale and
     * never goes to the network; when nothing usable is cached, OkHttp returns a 504 Response.
     */
    @Headers("Cache-Control: only-if-cached, max-stale=3600")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cities")
    Observable<Response<List<City>>> getCitieFromCache(
            @Query("country_code") String cc);

}
