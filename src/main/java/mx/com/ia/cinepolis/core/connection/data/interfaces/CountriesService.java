/*
 * Fetches the full city and country lists with no query parameters and skips cached copies through
 * no-cache. Both absolute URLs override the Retrofit base URL, and the Response wrapper exposes
 * status codes to callers.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface CountriesService {

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/cities")
    Observable<retrofit2.Response<List<City>>> getCitiesFromNetwork();

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/locations/countries")
    Observable<retrofit2.Response<List<Country>>> getCountriesFromNetwork();
}
