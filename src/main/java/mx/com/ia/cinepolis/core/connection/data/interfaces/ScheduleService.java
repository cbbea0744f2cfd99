/*
 * Queries showtime schedules by country, movies, cities and cinemas, in a cache-eligible form and
 * a no-cache form that take identical parameters. The two include flags are primitives, so they
 * are always sent as true or false. The four string filters are dropped from the URL when null.
 * Callers use getSchedulesFromNetwork when stale cached schedules are not acceptable.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface ScheduleService {

    @GET("https://cdn-api.moviehouse.example/v2/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(@Query("country_code") String cc,
                                                            @Query("movies") String movies,
                                                            @Query("cities") String cities,
                                                            @Query("cinemas") String cinemas,
                                                            @Query("include_cinemas") boolean includeCinemas,
                                                            @Query("include_movies") boolean includeMovies);

    /**
     * Builds the same query as getSchedules, but the no-cache header makes an HTTP cache check
     * with the server before it uses a stored copy.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://cdn-api.moviehouse.example/v2/schedules")
    Observable<retrofit2.Response<GetSchedulesResponse>> getSchedulesFromNetwork(@Query("country_code") String cc,
                                                                                 @Query("movies") String movies,
                                                                                 @Query("cities") String cities,
                                                                                 @Query("cinemas") String cinemas,
                                                                                 @Query("include_cinemas") boolean includeCinemas,
                                                                                 @Query("include_movies") boolean includeMovies);
}
