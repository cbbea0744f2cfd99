package mx.com.ia.cinepolis4.ui.home.models;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;

/**
 * One row of a schedule list: a movie at a cinema of a city, with its showtimes grouped by format.
 */
public class MovieSchedulesV2 implements Serializable {
    public Cinema cinema;
    public int cityId;
    public Movie movie;
    public List<FormatShowTimesV2> schedule;
}
