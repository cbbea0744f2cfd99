/*
 * Holds one schedules response: show dates, movies, cinemas, per-cinema schedules, formats and a
 * list of multimedia entries. The three getRoute methods each scan that multimedia list for the
 * first entry whose code matches and return one size of its path, or an empty string when nothing
 * matches.
 */
package mx.com.ia.cinepolis.core.models.api.responses.schedules;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimeDetails;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ScheduleCinemaMovie;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Multimedia;

import rx.Observable;

public class GetSchedulesResponse extends BaseBean {
    private List<String> dates;
    private List<Movie> movies;
    private List<Cinema> cinemas;
    private List<ScheduleCinemaMovie> schedules;
    private List<FormatShowTimeDetails> formats;
    private List<Multimedia> routes;

    public List<String> getDates() {
        return dates;
    }

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    public List<Movie> getMovies() {
        // A missing movie list comes back as a fresh empty list, so callers can loop without a
        // null check. Items added to that list are not stored in the response.
        return movies == null ? new ArrayList<>() : movies;
    }

    public List<ScheduleCinemaMovie> getSchedules() {
        return schedules;
    }

    public List<FormatShowTimeDetails> getFormats() {
        return formats;
    }

    public List<Multimedia> getRoutes() {
        return routes;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public void setSchedules(List<ScheduleCinemaMovie> schedules) {
        this.schedules = schedules;
    }

    public void setFormats(List<FormatShowTimeDetails> formats) {
        this.formats = formats;
    }

    public void setRoutes(List<Multimedia> routes) {
        this.routes = routes;
    }

    public String getRouteSmall(String code) {
        List<Multimedia> routeResult = new ArrayList<>();
        // Observable.from over a list with no scheduler emits synchronously, so routeResult is
        // filled before the next line reads it. Every match is collected, not just the first.
        Observable.from(routes).filter((route) -> route.code.equals(code)).subscribe(routeResult::add);
        // Only the first match counts. With entries coded "A", "B", "A" and code "A", the first
        // "A" entry's small size is returned. With no match the result is "".
        return routeResult.size() > 0 ? routeResult.get(0).sizes.small : "";
    }

    public String getRouteMedium(String code) {
        List<Multimedia> routeResult = new ArrayList<>();
        Observable.from(routes).filter((route) -> route.code.equals(code)).subscribe(routeResult::add);
        // Same lookup as getRouteSmall, returning the medium size of the first match.
        return routeResult.size() > 0 ? routeResult.get(0).sizes.medium : "";
    }

    public String getRouteLarge(String code) {
        List<Multimedia> routeResult = new ArrayList<>();
        Observable.from(routes).filter((route) -> route.code.equals(code)).subscribe(routeResult::add);
        // Same lookup again, returning the large size of the first match.
        return routeResult.size() > 0 ? routeResult.get(0).sizes.large : "";
    }
}
