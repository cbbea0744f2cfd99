/*
 * Holds the movie, showtime and cinema given to the constructor and returns them through getters.
 * The class has no setters, so an instance keeps the references it was built with.
 */
package mx.com.ia.cinepolis.core.models.movie;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * The showtime a purchase is for: movie, showtime and cinema.
 */
public class ShowtimeDetails extends BaseBean {

    private Movie movie;

    private ShowtimeV2 showtime;

    private Cinema cinema;

    /**
     * Any argument may be null, and the analytics builders in AnalyticsUtils check each getter
     * separately before reading it.
     */
    public ShowtimeDetails(Movie movie, ShowtimeV2 showtime, Cinema cinema) {
        this.movie = movie;
        this.showtime = showtime;
        this.cinema = cinema;
    }

    public Movie getMovie() {
        return movie;
    }

    public ShowtimeV2 getShowtime() {
        return showtime;
    }

    public Cinema getCinema() {
        return cinema;
    }
}
