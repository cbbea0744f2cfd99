package mx.com.ia.cinepolis4.ui.movie;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis4.models.MovieSerializable;

/**
 * State of the movie screen: the movie, its showtimes, and the movie code and country a link
 * asked for when the movie still has to be downloaded.
 */
public class MovieModel implements Serializable {

    private MovieSerializable movie;
    private GetSchedulesResponse schedules;
    private String movieCode;
    private String countryCode;

    public MovieSerializable getMovie() {
        return movie;
    }

    public void setMovie(MovieSerializable movie) {
        this.movie = movie;
    }

    public GetSchedulesResponse getSchedules() {
        return schedules;
    }

    public void setSchedules(GetSchedulesResponse schedules) {
        this.schedules = schedules;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
