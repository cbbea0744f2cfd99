/*
 * Loads movie listings and single-movie details through MoviesService and turns each HTTP response
 * into an RxJava stream of Movie objects or of the Klic response body. For listings and details,
 * each successful response supplies base routes for every media kind. The device resolution from
 * AppUtils decides which route size is used for posters and backgrounds, while trailers always use
 * the medium route. Each movie's media file names are then prefixed with those routes. A non-2xx
 * response becomes an error built by ResponseUtils.processErrorResponse. getMovies passes the
 * chosen routes to its per-movie map step through instance fields, so a call's map step reads
 * whatever its latest response stored.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MoviesService;
import mx.com.ia.cinepolis.core.connection.data.utils.ConectivityUtil;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.Resolution;
import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicMoviesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.klic.KlicMoviesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Media;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.movies.MovieResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.MoviesResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * NetMoviesEntity.java.
 */

public class NetMoviesEntity implements MoviesEntity {

    /**
     * Retrofit-style service supplied by the constructor; every request in this class goes through
     * it.
     */
    private MoviesService moviesService;

    /**
     * Base routes written inside getMovies' flatMap on each successful response and read
     * afterwards by its map step. They start empty, so a prefix is only meaningful once a response
     * has been processed.
     */
    private String posterUrl = "";
    private String posterHorizontal = "";
    private String backgroudUrl = "";
    private String trailerUrl = "";

    public NetMoviesEntity(MoviesService moviesService){
        this.moviesService = moviesService;
    }

    @Override
    public Observable<Movie> getMovies(boolean fromNetwork, String cache, List<Integer> ids){

        // Per-call list handed to every emitted movie as its multimedia. It is filled only after a
        // successful response, so all movies from one call share this same instance.
        final List<Media> routes = new ArrayList<>();

        // Stays null when ids is null or empty, so the service receives no id filter; otherwise
        // the ids are collapsed into one string by ResponseUtils.implode.
        String filtroIds = null;
        if(ids != null && !ids.isEmpty())
            filtroIds = ResponseUtils.implode(ids);

        //Solo se consulta la red si hay conectividad
        Observable<Response<MoviesResponse>> request = ConectivityUtil.isOnline(AppUtils.getInstance().getApplicationContext()) && fromNetwork
                ? moviesService.getMoviesFromNetwork(cache, filtroIds)
                : moviesService.getMovies(cache, filtroIds);

        // Turns one HTTP response into a stream of movies, or into a single error.
        return request.flatMap(new Func1<Response<MoviesResponse>, Observable<Movie>>() {
            @Override
            public Observable<Movie> call(Response<MoviesResponse> response) {
                if (response.isSuccessful()) {

                    Resolution resolucion = AppUtils.getInstance().getResolution();

                    // The trailer route is taken from the medium size whatever the resolution,
                    // unlike the image routes below.
                    trailerUrl = response.body().getRouteMedium("trailer_mp4");

                    // LARGE and MEDIUM pick their own route size; any other value, including null,
                    // falls through to the small routes.
                    if(resolucion == Resolution.LARGE) {
                        posterUrl = response.body().getRouteLarge("poster");
                        posterHorizontal = response.body().getRouteLarge("poster_horizontal");
                        backgroudUrl = response.body().getRouteLarge("background_synopsis");
                    } else if(resolucion == Resolution.MEDIUM){
                        posterUrl = response.body().getRouteMedium("poster");
                        posterHorizontal = response.body().getRouteMedium("poster_horizontal");
                        backgroudUrl = response.body().getRouteMedium("background_synopsis");
                    } else{
                        posterUrl = response.body().getRouteSmall("poster");
                        posterHorizontal = response.body().getRouteSmall("poster_horizontal");
                        backgroudUrl = response.body().getRouteSmall("background_synopsis");
                    }

                    // Cleared before refilling so the list holds only the routes of the latest
                    // response; a null routes list leaves it empty.
                    routes.clear();
                    if(response.body().getRoutes() != null)
                        routes.addAll(response.body().getRoutes());

                    // Emits each movie in the body one by one; an empty list completes the stream
                    // without emitting anything.
                    return Observable.from(response.body().getMovies());
                } else {
                    // A non-2xx status, for example 404 or 500, ends the stream with the processed
                    // error and emits no movies.
                    return Observable.error(ResponseUtils.processErrorResponse(response));
                }
            }
        }).map(movie -> {
            // Each media value is prefixed with the route stored for its kind; for route R and
            // file name F the field becomes R followed by F. Null or empty values leave the field
            // untouched, and a movie with no media list is skipped entirely.
            if (movie.getMedia() != null) {
                if (movie.getMedia("poster") != null && movie.getMedia("poster").length() > 0) {
                    movie.setPoster(posterUrl + movie.getMedia("poster"));
                }
                if (movie.getMedia("poster_horizontal") !=null && movie.getMedia("poster_horizontal").length() > 0) {
                    movie.setPosterHorizontal(posterHorizontal + movie.getMedia("poster_horizontal"));
                }
                if (movie.getMedia("background_synopsis") != null && movie.getMedia("background_synopsis").length() > 0) {
                    movie.setSynopsisBackground(backgroudUrl + movie.getMedia("background_synopsis"));
                }
                if (movie.getMedia("trailer_mp4") != null && movie.getMedia("trailer_mp4").length() > 0) {
                    movie.setTrailer(trailerUrl + movie.getMedia("trailer_mp4"));
                }
            }
            // Runs even when the movie has no media, so every emitted movie carries the response's
            // routes.
            movie.setMultimedia(routes);
            return movie;
        });
    }

    /**
     * Unlike getMovies, it checks no connectivity and picks the network variant from fromNetwork
     * alone. Routes are held in locals, so this method does not touch the shared fields.
     */
    @Override
    public Observable<Movie> getMovie(boolean fromNetwork, String cache, String movie) {

        Observable<Response<MovieResponse>> request
                = fromNetwork ? moviesService.getMovieFromNetwork(movie, cache) : moviesService.getMovie(movie, cache);

        return request.flatMap(new Func1<Response<MovieResponse>, Observable<Movie>>() {
            @Override
            public Observable<Movie> call(Response<MovieResponse> response) {
                if (response.isSuccessful()) {

                    // As in getMovies, the trailer always uses the medium route.
                    String trailerroute = response.body().getRouteMedium("trailer_mp4");

                    String posterRoute;
                    String posterHorizontalRoute;
                    String backgroundRoute;

                    Resolution resolucion = AppUtils.getInstance().getResolution();

                    if(resolucion == Resolution.LARGE) {
                        posterRoute = response.body().getRouteLarge("poster");
                        posterHorizontalRoute = response.body().getRouteLarge("poster_horizontal");
                        backgroundRoute = response.body().getRouteLarge("background_synopsis");
                    } else if(resolucion == Resolution.MEDIUM){
                        posterRoute = response.body().getRouteMedium("poster");
                        posterHorizontalRoute = response.body().getRouteMedium("poster_horizontal");
                        backgroundRoute = response.body().getRouteMedium("background_synopsis");
                    } else{
                        posterRoute = response.body().getRouteSmall("poster");
                        posterHorizontalRoute = response.body().getRouteSmall("poster_horizontal");
                        backgroundRoute = response.body().getRouteSmall("background_synopsis");
                    }

                    Movie movie = response.body().getMovie();

                    // The guard tests the movie's current poster value, but the new value is built
                    // from the poster media entry. The same holds for the horizontal poster below.
                    if (movie.getPoster() != null && movie.getPoster().length() > 0) {
                        movie.setPoster(posterRoute + movie.getMedia("poster"));
                    }
                    if (movie.getPosterHorizontal() != null && movie.getPosterHorizontal().length() > 0) {
                        movie.setPosterHorizontal(posterHorizontalRoute + movie.getMedia("poster_horizontal"));
                    }

                    if (movie.getMedia() != null) {

                        // Codes are matched with contains, so any code that includes the text
                        // counts. If several entries match, the same setter runs again with the
                        // same value.
                        for(Media medio : movie.getMedia()){
                            if(medio.getCode().contains("background_synopsis")){
                                movie.setSynopsisBackground(backgroundRoute + movie.getMedia("background_synopsis"));

                            }

                            // The trailer is set only when the trailer media value is also
                            // non-empty, a check the background branch lacks.
                            if(medio.getCode().contains("trailer_mp4") && !movie.getMedia("trailer_mp4").isEmpty()){
                                movie.setTrailer(trailerroute + movie.getMedia("trailer_mp4"));
                            }
                        }
                    }
                    // Emits exactly one movie, then completes.
                    return Observable.just(movie);
                } else {
                    return Observable.error(ResponseUtils.processErrorResponse(response));
                }
            }
        });
    }

    /**
     * Sends the request unchanged and emits the response body on success; a non-2xx status becomes
     * the processed error instead.
     */
    @Override
    public Observable<KlicMoviesResponse> getMoviesKlic(KlicMoviesRequest request) {
        return moviesService.getMoviesKlic(request).
                flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }
}
