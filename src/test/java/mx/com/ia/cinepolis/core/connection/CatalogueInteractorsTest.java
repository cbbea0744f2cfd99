/*
 * Tests each catalogue interactor taken from AppGraph, all in the same pattern. A test gets the
 * interactor and makes a recording callback for its listener interface, then registers it and
 * starts the call. It then awaits the named listener method and checks the value that method
 * received, typed by the variable it is assigned to. No test depends on another; each names the
 * server data it expects by country code, city id, cinema id or movie slug, so changing that data
 * breaks the matching assertion.
 */
package mx.com.ia.cinepolis.core.connection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis.core.AppGraph;
import mx.com.ia.cinepolis.core.AppGraph.Callback;
import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCountryInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMovieIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis.core.connection.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis.core.models.CitiesAndCountries;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The catalogue the app loads from its start (countries, cities, cinemas, movies, showtimes,
 * settings, promotions), through the interactors of the app's graph against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueInteractorsTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void countriesAndCitiesArriveTogether() {
        GetCountryInteractor interactor = AppGraph.get(GetCountryInteractor.class);
        Callback<GetCountryInteractor.OnGetCountryAndCities> cb = AppGraph.callback(GetCountryInteractor.OnGetCountryAndCities.class);
        interactor.setListener(cb.listener);
        interactor.call();
        // Countries and cities come back together in one CitiesAndCountries; the test needs MX as
        // the first country and at least one city.
        CitiesAndCountries result = cb.await("onGetCountriesAndCities");
        assertEquals("MX", result.getCountries().get(0).getCode());
        assertFalse(result.getCities().isEmpty());
    }

    @Test
    public void citiesOfACountry() {
        GetCitiesInteractor interactor = AppGraph.get(GetCitiesInteractor.class);
        Callback<GetCitiesInteractor.OnGetCities> cb = AppGraph.callback(GetCitiesInteractor.OnGetCities.class);
        interactor.setListener(cb.listener);
        // The country code is the only argument; the size check fails if the server data for that
        // country gains or loses a city.
        interactor.execute("CO");
        List<City> cities = cb.await("onGetCities");
        assertEquals(1, cities.size());
        assertEquals("Bogotá", cities.get(0).getName());
    }

    @Test
    public void cinemasOfACity() {
        GetCinemasInteractor interactor = AppGraph.get(GetCinemasInteractor.class);
        Callback<GetCinemasInteractor.OnGetCinemas> cb = AppGraph.callback(GetCinemasInteractor.OnGetCinemas.class);
        interactor.setListener(cb.listener);
        // The country code comes first, then the city id as a string; exactly one cinema must come
        // back for that city.
        interactor.getCinemas("MX", "2");
        List<Cinema> cinemas = cb.await("onGetCinemas");
        assertEquals(1, cinemas.size());
        assertEquals("Cine Chapultepec", cinemas.get(0).getName());
    }

    @Test
    public void moviesAndOneMovie() {
        GetMoviesIneractor movies = AppGraph.get(GetMoviesIneractor.class);
        Callback<GetMoviesIneractor.OnGetMovies> cb = AppGraph.callback(GetMoviesIneractor.OnGetMovies.class);
        movies.setListener(cb.listener);
        // The list call must return at least one movie before the single-movie lookup is tried.
        movies.call(true, "MX", Collections.singletonList(1));
        List<Movie> list = cb.await("onGetMovies");
        assertFalse(list.isEmpty());

        GetMovieIneractor movie = AppGraph.get(GetMovieIneractor.class);
        Callback<GetMovieIneractor.OnGetMovie> one = AppGraph.callback(GetMovieIneractor.OnGetMovie.class);
        movie.setListener(one.listener);
        // The single lookup goes by slug, and the expected name keeps its accented letter, so the
        // text has to arrive decoded intact.
        movie.call(true, "MX", "el-ultimo-faro");
        Movie found = one.await("onGetMovie");
        assertEquals("El último faro", found.getName());
    }

    @Test
    public void showtimesOfAMovieInACinema() {
        GetScheduleInteractor interactor = AppGraph.get(GetScheduleInteractor.class);
        Callback<GetScheduleInteractor.OnGetSchedules> cb = AppGraph.callback(GetScheduleInteractor.OnGetSchedules.class);
        interactor.setListener(cb.listener);
        // Two cinema ids are passed in one call; the response carries a dates list and a schedules
        // list, and both must be non-empty.
        interactor.getSchedules(true, "MX", Collections.singletonList(1), Collections.singletonList(1),
                Arrays.asList(101, 102));
        GetSchedulesResponse schedules = cb.await("onGetSchedulesV2");
        assertFalse(schedules.getDates().isEmpty());
        assertFalse(schedules.getSchedules().isEmpty());
    }

    @Test
    public void settingsOfACountry() {
        GetSettingsInteractor interactor = AppGraph.get(GetSettingsInteractor.class);
        Callback<GetSettingsInteractor.OnGetSettings> cb = AppGraph.callback(GetSettingsInteractor.OnGetSettings.class);
        interactor.setListener(cb.listener);
        // The second argument is passed as null, and the call must still reach onGetSettings.
        interactor.call("PA", null);
        ConfigurationResponse settings = cb.await("onGetSettings");
        assertNotNull(settings.others);
        // features is checked by contains, so other features may be present as long as this one
        // is.
        assertTrue(settings.features.contains("invoicing"));
    }

    @Test
    public void promotions() {
        GetPromotionsInteractor interactor = AppGraph.get(GetPromotionsInteractor.class);
        Callback<GetPromotionsInteractor.OnGetPromotionsListener> cb = AppGraph.callback(GetPromotionsInteractor.OnGetPromotionsListener.class);
        interactor.setListener(cb.listener);
        interactor.call("MX");
        GetPromotionsResponse promotions = cb.await("onGetPromotions");
        // Only checks that a response arrived; its contents are not inspected.
        assertNotNull(promotions);
    }
}
