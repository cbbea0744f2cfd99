/*
 * Fetches one movie through MoviesEntity and delivers it, or a normalized error, to an OnGetMovie
 * listener on the Android main thread. call starts the request and keeps its Subscription in a
 * single field, so stop cancels only the most recent call. setListener should come before call,
 * because the success path calls the listener without a null check.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetMovieIneractor {

    private MoviesEntity moviesEntity;
    private OnGetMovie listener;
    private Subscription subscription;

    public GetMovieIneractor(MoviesEntity moviesEntity) {
        this.moviesEntity = moviesEntity;
    }

    public void call(boolean forceNetwork, String countryCode, String objectID) {
        subscription = moviesEntity.getMovie(forceNetwork, countryCode, objectID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movie -> {
                    listener.onGetMovie(movie);
                }, error -> {
                    if (listener != null) {
                        // Errors map to three cases: an IOException becomes a
                        // CinepolisNetworkException carrying the localized network message, a
                        // CinepolisException passes through unchanged, and anything else is
                        // wrapped as a generic CinepolisException that keeps the cause.
                        if (error instanceof IOException) {
                            listener.onGetMovieError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            listener.onGetMovieError((CinepolisException) error);
                        } else {
                            listener.onGetMovieError(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }

    /**
     * Unsubscribing drops any pending result, so neither callback fires afterwards; before the
     * first call the field is null and nothing happens.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void setListener(OnGetMovie listener) {
        this.listener = listener;
    }

    public interface OnGetMovie {
        void onGetMovie(Movie movie);

        void onGetMovieError(Throwable t);
    }

}
