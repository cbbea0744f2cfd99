/*
 * Drives the movie screen from its MovieModel. loadMovie either shows a movie the model already
 * holds or, given only a movie code, downloads it, and then requests showtimes when the model
 * lacks them. Both interactors report back through the listener callbacks registered in the
 * constructor. onGetMovie stores the movie and chains into the showtime request, and either error
 * callback ends in showError. Every view call is guarded against a detached view, because a
 * callback can arrive after the view is gone.
 */
package mx.com.ia.cinepolis4.ui.movie;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.Collections;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetMovieIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;

/**
 * Presenter of the movie screen: downloads a movie known only by its code (opened from a link)
 * and the movie's showtimes in the user's city when the billboard did not hand them over.
 */
public class MoviePresenter extends SimpleDroidMVPPresenter<MovieView, MovieModel>
        implements GetMovieIneractor.OnGetMovie, GetScheduleInteractor.OnGetSchedules {

    private final PreferencesHelper preferencesHelper;
    private final GetMovieIneractor moviesInteractor;
    private final GetScheduleInteractor scheduleInteractor;

    @Inject
    public MoviePresenter(PreferencesHelper preferencesHelper, GetMovieIneractor moviesInteractor,
                          GetScheduleInteractor scheduleInteractor) {
        this.preferencesHelper = preferencesHelper;
        this.moviesInteractor = moviesInteractor;
        // Registering here routes every interactor result to the callbacks below for the
        // presenter's whole lifetime.
        this.moviesInteractor.setListener(this);
        this.scheduleInteractor = scheduleInteractor;
        this.scheduleInteractor.setListener(this);
    }

    /**
     * Shows what the model already holds, or downloads what is missing.
     */
    public void loadMovie() {
        MovieModel model = getPresentationModel();
        // With neither a movie nor a code there is nothing to load, and the screen stays as it is.
        // With only a code, the movie is downloaded and onGetMovie continues the flow, including
        // the showtime request.
        if (model.getMovie() == null) {
            if (model.getMovieCode() != null) {
                showLoading();
                moviesInteractor.call(false, getCountryCode(), model.getMovieCode());
            }
            return;
        }
        if (getMvpView() != null) {
            getMvpView().showMovie(model.getMovie());
        }
        // The billboard hands over an empty answer when its showtimes had not arrived yet
        GetSchedulesResponse schedules = model.getSchedules();
        // A null response, a null list and an empty list all lead to a download for the movie's
        // id.
        if (schedules == null || schedules.getSchedules() == null || schedules.getSchedules().isEmpty()) {
            getSchedules(model.getMovie().getId());
        }
    }

    private String getCountryCode() {
        String countryCode = getPresentationModel().getCountryCode();
        // A country carried by the link wins; otherwise the stored current country is used, with
        // "MX" when none is stored.
        return countryCode != null ? countryCode : preferencesHelper.getString("current.country", "MX");
    }

    private void getSchedules(int movieId) {
        showLoading();
        // Asks for one movie in one city: the stored current city, or 0 when none is stored.
        scheduleInteractor.getSchedules(false, getCountryCode(),
                Collections.singletonList(movieId),
                Collections.singletonList(preferencesHelper.getInt("current.city", 0)),
                null);
    }

    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    @Override
    public void onGetMovie(Movie movie) {
        MovieSerializable movieSerializable = new MovieSerializable(movie);
        getPresentationModel().setMovie(movieSerializable);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showMovie(movieSerializable);
        }
        // Showtimes are always requested for a downloaded movie. getSchedules therefore shows the
        // loading indicator hidden just above again, until onGetSchedulesV2 or an error hides it.
        getSchedules(movie.getId());
    }

    @Override
    public void onGetMovieError(Throwable t) {
        showError(t);
    }

    @Override
    public void onGetSchedulesV2(GetSchedulesResponse schedulesResponse) {
        getPresentationModel().setSchedules(schedulesResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showSchedules(schedulesResponse);
        }
    }

    @Override
    public void onGetSchedulesError(Throwable t) {
        showError(t);
    }

    private void showError(Throwable t) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoading();
        // A network failure or an unknown host gets the generic network message, an HTTP error
        // shows its own message, and anything else gets the unknown-error text.
        if (t instanceof CinepolisNetworkException || t instanceof UnknownHostException) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
        } else if (t instanceof CinepolisHttpException) {
            getMvpView().showError(t.getMessage());
        } else {
            getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
        }
    }

    public void stop() {
        moviesInteractor.stop();
        scheduleInteractor.stop();
    }
}
