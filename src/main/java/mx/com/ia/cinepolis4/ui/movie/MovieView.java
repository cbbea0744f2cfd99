package mx.com.ia.cinepolis4.ui.movie;

import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.models.MovieSerializable;

/**
 * The movie screen as MoviePresenter drives it.
 */
public interface MovieView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showMovie(MovieSerializable movie);

    /**
     * Showtimes of the movie in the user's city; empty when it has none (for example a coming
     * release).
     */
    void showSchedules(GetSchedulesResponse schedules);

    void showError(String message);
}
