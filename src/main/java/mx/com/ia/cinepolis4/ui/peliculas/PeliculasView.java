/*
 * The calls PeliculasPresenter makes on the billboard screen: banners, movie lists, schedules,
 * filter items, opening a linked movie, errors and two separate progress indicators.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.klic.MovieKlic;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;

/**
 * The billboard as PeliculasPresenter drives it.
 */
public interface PeliculasView extends BaseMvpView {

    void setPromotions(GetPromotionsResponse promotionsResponse);

    void setMovies(List<Movie> movies);

    /**
     * A second movie list, of MovieKlic items, kept apart from setMovies.
     */
    void setMoviesKlic(List<MovieKlic> moviesKlic);

    void setSchedulesV2(GetSchedulesResponse schedulesResponse);

    /**
     * Receives the filter items as a list.
     */
    void setFiltros(List<ItemFilter> items);

    /**
     * Opens the movie a link asked for.
     */
    void showMovie(String movieID, String showtime, String cinemaID, String countryCode);

    void showError(String message);

    /**
     * Error reporting kept separate from showError.
     */
    void showKlicError(String message);

    void showLoading();

    void hideLoading();

    /**
     * Schedules are being downloaded.
     */
    void showProgress();

    void hideProgress();
}
