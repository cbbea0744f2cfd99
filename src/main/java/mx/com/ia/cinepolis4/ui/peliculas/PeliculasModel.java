/*
 * Keeps the billboard's state in one Serializable object: the movies, the schedules response and
 * promotions response, and the list of cities. It also holds the movie, showtime, cinema, city and
 * country a link asked to open. movieID starts as "" and its setter turns null into "", so
 * getMovieID never returns null. The other fields start null and are stored as given.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;

/**
 * State of the billboard: the movies, their schedules in the city and the promotion banners, plus
 * the movie, showtime, cinema, city and country a link asked to open.
 */
public class PeliculasModel implements Serializable {

    /**
     * Null until a movie list is set.
     */
    private List<Movie> moviesList;
    private GetSchedulesResponse scheduleResponse;
    private GetPromotionsResponse promotionsResponse;

    /**
     * Movie asked for by a link; "" when there is none.
     */
    private String movieID = "";
    /**
     * Showtime, cinema, city and country from a link are stored as given, null included.
     */
    private String showtime;
    private String cinema;
    private String city;
    private String countryCode;
    /**
     * Cities are kept separately from the city field, which holds one selected value.
     */
    private List<City> cities;

    public List<Movie> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(List<Movie> moviesList) {
        this.moviesList = moviesList;
    }

    public GetSchedulesResponse getScheduleResponse() {
        return scheduleResponse;
    }

    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    public GetPromotionsResponse getPromotionsResponse() {
        return promotionsResponse;
    }

    public void setPromotionsResponse(GetPromotionsResponse promotionsResponse) {
        this.promotionsResponse = promotionsResponse;
    }

    public String getMovieID() {
        return movieID;
    }

    public void setMovieID(String movieID) {
        // For example, setMovieID(null) stores "", so callers can test isEmpty() without a null
        // check.
        this.movieID = movieID != null ? movieID : "";
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
