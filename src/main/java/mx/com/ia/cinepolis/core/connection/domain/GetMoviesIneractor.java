/*
 * Turns the movie entity's observables into listener callbacks on the Android main thread. Both
 * requests keep their Subscription in one shared field, which stop() cancels. Each callback checks
 * the listener when the result arrives, so nothing is delivered while it is null. Errors from both
 * requests pass through toCinepolisException first.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.MoviesEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.klic.KlicMoviesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.klic.KlicMoviesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the billboard of the given cities (the entity emits one movie at a time; they are handed
 * over as one list) and the movies of the streaming partner.
 */
public class GetMoviesIneractor {

    private final MoviesEntity moviesEntity;
    private OnGetMovies listener;
    /**
     * call() and getMoviesKlic() both overwrite this field. stop() therefore cancels only the
     * latest request, and an earlier one can still deliver.
     */
    private Subscription subscription;

    public GetMoviesIneractor(MoviesEntity moviesEntity) {
        this.moviesEntity = moviesEntity;
    }

    public void setListener(OnGetMovies listener) {
        this.listener = listener;
    }

    public void call(boolean forceNetwork, String countryCode, List<Integer> cities) {
        // toList() waits for the entity's stream to complete and emits everything it sent as one
        // list. A stream with no items gives an empty list. An error drops the items already
        // received and goes to onError instead.
        subscription = moviesEntity.getMovies(forceNetwork, countryCode, cities)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movies -> {
                    if (listener != null) {
                        listener.onGetMovies(movies);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(toCinepolisException(throwable));
                    }
                });
    }

    public void getMoviesKlic(KlicMoviesRequest request) {
        // Unlike call(), each response is handed over as the entity emits it, with no collecting
        // into a list.
        subscription = moviesEntity.getMoviesKlic(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetMoviesKlic(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onGetMoviesKlicException(toCinepolisException(throwable));
                    }
                });
    }

    private CinepolisException toCinepolisException(Throwable throwable) {
        // IOException is tested first, so a connection failure becomes the network exception with
        // the localized message from the application context. An exception already of the app's
        // base type passes unchanged. Anything else is wrapped with the fixed text "Unknown
        // exception" and kept as its cause.
        if (throwable instanceof IOException) {
            return new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                    .getString(R.string.network_error_2), throwable);
        } else if (throwable instanceof CinepolisException) {
            return (CinepolisException) throwable;
        }
        return new CinepolisException("Unknown exception", throwable);
    }

    public void stop() {
        // Before any request the field is null and nothing happens. After unsubscribing, that
        // request delivers no callback, and a later request still works because it assigns the
        // field anew.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface OnGetMovies {
        void onGetMovies(List<Movie> movies);

        void onError(Throwable error);

        void onGetMoviesKlic(KlicMoviesResponse response);

        void onGetMoviesKlicException(Exception e);
    }
}
