/*
 * Holds the movie catalog calls: single-movie and listing GETs in pairs, plus one POST for a
 * partner movie list. Methods without a Cache-Control header follow the caching that the server's
 * response headers and the client allow. Their FromNetwork twins send no-cache to force
 * revalidation.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.movies.MovieResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.MoviesResponse;

import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicMoviesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.klic.KlicMoviesResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MoviesService {

    /**
     * Retrofit URL-encodes the movie argument into the {movie} path segment.
     */
    @GET("https://cdn-api.moviehouse.example/v2/movies/{movie}")
    Observable<retrofit2.Response<MovieResponse>> getMovie(@Path("movie") String movie, @Query("country_code") String cc);

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/movies/{movie}")
    Observable<retrofit2.Response<MovieResponse>> getMovieFromNetwork(@Path("movie") String movie, @Query("country_code") String cc);

    /**
     * citiesUUIDS goes out as one query value, so the caller must join any list into a single
     * string.
     */
    @GET("https://cdn-api.moviehouse.example/v2/movies")
    Observable<Response<MoviesResponse>> getMovies(@Query("country_code") String cc, @Query("cities") String citiesUUIDS);

    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/movies")
    Observable<Response<MoviesResponse>> getMoviesFromNetwork(@Query("country_code") String cc, @Query("cities") String citiesUUIDS);


    /**
     * The configured converter serializes the request object as the POST body.
     */
    @POST("https://cdn-api.moviehouse.example/v1/partners/klic/movies")
    Observable<Response<KlicMoviesResponse>> getMoviesKlic(@Body KlicMoviesRequest request);

}
