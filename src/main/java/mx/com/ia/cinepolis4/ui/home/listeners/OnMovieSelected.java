package mx.com.ia.cinepolis4.ui.home.listeners;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;

/**
 * Told when the user picks a movie from a billboard or schedule list.
 */
public interface OnMovieSelected {
    void onMovieSelected(Movie movie);
}
