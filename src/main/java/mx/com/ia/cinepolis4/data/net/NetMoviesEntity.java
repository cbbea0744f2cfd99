/*
 * Turns the movie service's HTTP responses into movies whose poster, horizontal poster, background
 * and trailer fields hold a route prefix joined to the movie's media path. Each response carries
 * route prefixes per media code and size. The code takes the large or medium size matching the
 * application's Resolution, otherwise the small one, and always takes the medium route for
 * trailers. getMovies emits every movie of a list response, passing the prefixes from its flatMap
 * stage to its map stage through instance fields. getMovie emits the one movie of a detail
 * response. A non-successful response becomes an error from ResponseUtils.processErrorResponse.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MoviesService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.MovieResponse;
import mx.com.ia.cinepolis4.models.MoviesResponse;
import mx.com.ia.cinepolis4.models.Resolution;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;
import mx.com.ia.cinepolis4.utils.ConectivityUtil;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Servicio d epeliculas de la red
 */
public class NetMoviesEntity implements MoviesEntity {

    /**
     * Both methods choose between its FromNetwork call and its plain call according to the
     * fromNetwork flag.
     */
    private MoviesService moviesService;
    /**
     * These prefixes are written by the flatMap of getMovies for each successful response and read
     * by its map step. They belong to the instance, so they hold whatever the latest response of
     * any getMovies stream on this object wrote.
     */
    private String posterUrl="";
    private String posterHorizontal="";
    private String backgroudUrl="";
    private String trailerUrl="";

    public NetMoviesEntity(MoviesService moviesService) {
        this.moviesService = moviesService;
    }

    @Override
    public Observable<Movie> getMovies(boolean fromNetwork, String country, List<Integer> cities) {
        Observable<Response<MoviesResponse>> moviesResponse;
        String citiesQuery = null;
        List<Multimedia> multimedia= new ArrayList<>();

        // A null or empty list leaves citiesQuery null, so no joined city string is sent.
        // Otherwise ResponseUtils.implode builds one string from the ids.
        if (cities != null && !cities.isEmpty()) {
            citiesQuery = ResponseUtils.implode(cities);
        }

        // Without connectivity the network call is never made, whatever the caller passed, and the
        // service's plain getMovies call is used instead.
        if (!ConectivityUtil.isOnline(CinepolisApplication.getInstance().getApplicationContext())) {
            fromNetwork = false;
        }

        if (fromNetwork) {
            moviesResponse = moviesService.getMoviesFromNetwork(country, citiesQuery);
        } else {
            moviesResponse = moviesService.getMovies(country, citiesQuery);
        }
        Observable<Movie> resultMovies = Observable.from(new ArrayList<>());

        // Each successful response is expanded into one emission per movie, after the prefixes
        // that the map step needs have been stored.
        resultMovies = moviesResponse.flatMap(moviesResponse1 -> {
            Observable<Movie> moviesObservable;
            if (moviesResponse1.isSuccessful()) {
                // The resolution is read for each response, while the trailer prefix comes from
                // the medium route in every case.
                Resolution resolution=CinepolisApplication.getInstance().getResolution();
                trailerUrl = moviesResponse1.body().getRouteMedium("trailer_mp4");
                // Any value other than LARGE or MEDIUM, null included, falls through to the small
                // routes.
                if(resolution==Resolution.LARGE){
                    posterUrl = moviesResponse1.body().getRouteLarge( "poster");
                    posterHorizontal = moviesResponse1.body().getRouteLarge("poster_horizontal");
                    backgroudUrl = moviesResponse1.body().getRouteLarge("background_synopsis");


                } else if(resolution==Resolution.MEDIUM) {
                    posterUrl = moviesResponse1.body().getRouteMedium("poster");
                    posterHorizontal = moviesResponse1.body().getRouteMedium("poster_horizontal");
                    backgroudUrl = moviesResponse1.body().getRouteMedium("background_synopsis");


                }else{
                    posterUrl = moviesResponse1.body().getRouteSmall( "poster");
                    posterHorizontal = moviesResponse1.body().getRouteSmall("poster_horizontal");
                    backgroudUrl = moviesResponse1.body().getRouteSmall("background_synopsis");

                }
                // One list is reused for every response of this call, and each movie gets its own
                // copy of it with this response's routes.
                multimedia.clear();
                // Null routes leave the list empty, so each movie then gets an empty multimedia
                // list rather than null.
                if(moviesResponse1.body().getRoutes()!=null) {
                    multimedia.addAll(moviesResponse1.body().getRoutes());
                }
                moviesObservable = Observable.from(moviesResponse1.body().getMovies());
            } else {
                moviesObservable = Observable.error(ResponseUtils.processErrorResponse(moviesResponse1));
            }
            return  moviesObservable;
        }).map(movie -> {
            // Each setter runs only when the movie has that media code with a non-empty path. For
            // example, a prefix "/img/" and a poster path "a.jpg" give "/img/a.jpg". A movie whose
            // media is null keeps these four fields unchanged.
            if(movie.getMedia()!=null){
                if(movie.getMedia("poster")!=null && movie.getMedia("poster").length()>0){
                    movie.setPoster(posterUrl+movie.getMedia("poster"));

                }

                if(movie.getMedia("poster_horizontal")!=null && movie.getMedia("poster_horizontal").length()>0){

                    movie.setPosterHorizontal(posterHorizontal+movie.getMedia("poster_horizontal"));

                }
                if(movie.getMedia("background_synopsis")!=null && movie.getMedia("background_synopsis").length()>0){

                    movie.setSynopsisBackground(backgroudUrl+movie.getMedia("background_synopsis"));

                }

                if(movie.getMedia("trailer_mp4")!=null && movie.getMedia("trailer_mp4").length()>0){

                            movie.setTrailer(trailerUrl+movie.getMedia("trailer_mp4"));

                }
            }

            // Giving each movie a fresh copy keeps a later response's clear() from emptying lists
            // already handed out.
            movie.setMultimedia(new ArrayList<>(multimedia));

            return movie;
        });

        return resultMovies;
    }


    @Override
    public Observable<Movie> getMovie(boolean fromNetwork, String id, String countryCode) {
        Observable<Response<MovieResponse>> movieResponseObservable;
        // Unlike getMovies, this method does not check connectivity, and the flag is used as
        // given.
        if (fromNetwork) {
            movieResponseObservable = moviesService.getMovieFromNetwork(id, countryCode);
        } else {
            movieResponseObservable = moviesService.getMovie(id, countryCode);
        }

        return movieResponseObservable.flatMap(new Func1<Response<MovieResponse>, Observable<Movie>>() {
            @Override
            public Observable<Movie> call(Response<MovieResponse> movieResponseResponse) {
                Observable<Movie> moviesObservable;

                if(movieResponseResponse.isSuccessful()){
                   // The prefixes are locals here, so each call works with its own response's
                   // routes instead of shared fields.
                   String trailerUrl= movieResponseResponse.body().getRouteMedium("trailer_mp4");
                    String posterUrl;
                    String posterHorizontalUrl;
                   String backgroudUrl;
                    Resolution resolution=CinepolisApplication.getInstance().getResolution();
                    if(resolution==Resolution.LARGE){
                         posterUrl=movieResponseResponse.body().getRouteLarge( "poster");
                         posterHorizontalUrl = movieResponseResponse.body().getRouteLarge("poster_horizontal");
                         backgroudUrl = movieResponseResponse.body().getRouteLarge("background_synopsis");


                    } else if(resolution==Resolution.MEDIUM) {
                         posterUrl = movieResponseResponse.body().getRouteMedium("poster");
                         posterHorizontalUrl = movieResponseResponse.body().getRouteMedium("poster_horizontal");
                         backgroudUrl = movieResponseResponse.body().getRouteMedium("background_synopsis");


                    }else{
                         posterUrl = movieResponseResponse.body().getRouteSmall("poster");
                         posterHorizontalUrl = movieResponseResponse.body().getRouteSmall("poster_horizontal");
                        backgroudUrl = movieResponseResponse.body().getRouteSmall("background_synopsis");

                    }

                    Movie movie=movieResponseResponse.body().getMovie();
                    // The guard tests the movie's current poster field, but the value written is
                    // the prefix plus the "poster" media path.
                    if(movie.getPoster()!=null && movie.getPoster().length()>0){
                        movie.setPoster(posterUrl+movie.getMedia("poster"));

                    }

                    if(movie.getPosterHorizontal()!=null && movie.getPosterHorizontal().length()>0){

                        movie.setPosterHorizontal(posterHorizontalUrl+movie.getMedia("poster_horizontal"));

                    }


                    // Background and trailer are found by scanning the media codes. Any code that
                    // contains the text counts as a match, and a repeated match simply writes the
                    // same value again. The trailer is written only when its media path is
                    // non-empty.
                    if(movie.getMedia()!=null){
                        for (Media media:movie.getMedia()) {
                            if(media.getCode().contains("background_synopsis")){
                                movie.setSynopsisBackground(backgroudUrl+movie.getMedia("background_synopsis"));

                            }

                            if(media.getCode().contains("trailer_mp4")){
                                if(!movie.getMedia("trailer_mp4").isEmpty()) {
                                    movie.setTrailer(trailerUrl+movie.getMedia("trailer_mp4"));

                                }
                            }
                        }


                }
                    // The movie is emitted even when its media list is null, in which case only
                    // the poster fields can have changed.
                    moviesObservable=Observable.just(movie);


            }else{
                    // A failed response yields an error and no movie.
                    moviesObservable=Observable.error(ResponseUtils.processErrorResponse(movieResponseResponse));


            }

                return moviesObservable;



        }
    });
    }

}
