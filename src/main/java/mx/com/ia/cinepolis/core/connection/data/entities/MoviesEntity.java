/*
 * Looks up movies by an id list or by one id, each with fromNetwork and cache arguments, plus a
 * Klic request with its own response type.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.ArrayList;
import java.util.List;
import mx.com.ia.cinepolis.core.models.Resolution;
import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicMoviesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.klic.KlicMoviesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Media;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.movies.MovieResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.MoviesResponse;
import rx.Observable;

public interface MoviesEntity {

    /**
     * Emits Movie items rather than one list, so a subscriber may see several onNext calls for one
     * id list.
     */
    Observable<Movie> getMovies(boolean fromNetwork, String cache, List<Integer> ids);

    Observable<Movie> getMovie(boolean fromNetwork, String cache, String movie);

    Observable<KlicMoviesResponse> getMoviesKlic(KlicMoviesRequest request);

}
