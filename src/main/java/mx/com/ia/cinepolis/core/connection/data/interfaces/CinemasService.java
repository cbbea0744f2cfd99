/*
 * Every method here sends a GET to the same absolute cinemas URL, which overrides the Retrofit
 * base URL, and they differ only in which query parameters they add. Each method sends
 * Cache-Control: no-cache, so an HTTP cache such as OkHttp's must revalidate with the server
 * before it answers. Results come wrapped in Response, so HTTP errors arrive as values that carry
 * a status code.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface CinemasService {

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cinemas")
    Observable<retrofit2.Response<List<Cinema>>> getCinemas(@Query("country_code") String cc, @Query("cities") String citiesUUIDS);

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cinemas")
    Observable<retrofit2.Response<List<Cinema>>> getCinemasAlimentos(@Query("country_code") String cc, @Query("cities") String citiesUUIDS, @Query("type_food_sales") String type_food_sales);

    /**
     * This overload is picked by its third argument and builds the same request as
     * getCinemasFromNetwork.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cinemas")
    Observable<retrofit2.Response<List<Cinema>>> getCinemas(@Query("country_code") String cc, @Query("cities") String citiesUUIDS, @Query("category") String category);

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cinemas")
    Observable<retrofit2.Response<List<Cinema>>> getCinemasFromNetwork(@Query("country_code") String cc, @Query("cities") String citiesUUIDS, @Query("category") String category);

}
