/*
 * Robolectric tests of the first-run location screen. setUp starts the activity, opens the country
 * picker until its list shows México, and picks it. Each test goes on from the city field.
 * Choosing a city and pressing next starts home and saves the city id, its name, the country and
 * the country's settings. Choosing a cinema as well stores it as a Cinema under CINEMA_SELECTED in
 * App's preferences. Pressing next with no city shows an error, saves no city and keeps the screen
 * open.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Choosing the country, the city and, optionally, a cinema; the choice is saved and home opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CitiesActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private CitiesActivity cities;
    private PreferencesHelper preferences;

    @Before
    public void setUp() {
        preferences = CinepolisApplication.getInstance().getPreferences();
        cities = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        // The picker is clicked only when no dialog is showing, so each pass either opens the list
        // or reads the one already open.
        AppScreen.until("the countries", () -> {
            if (AppScreen.dialog() == null) AppScreen.click(cities, "et_country");
            return AppScreen.shown(cities).contains("México");
        });
        AppScreen.clickText(cities, "México");
    }

    @Test
    public void choosingACitySavesItAndOpensHome() {
        AppScreen.click(cities, "et_city");
        // Under the picker's title, México's list holds exactly these two cities in this order.
        assertEquals("Elige tu ciudad\nCiudad de México\nGuadalajara", AppScreen.shown(cities));
        AppScreen.clickText(cities, "Guadalajara");
        AppScreen.click(cities, "next");

        Intent home = AppScreen.nextStarted(cities);
        assertEquals(HomeActivityMVP.class.getName(), home.getComponent().getClassName());
        // Guadalajara is saved as city id 2; the 0 is only the default returned when the key is
        // absent.
        assertEquals(2, preferences.getInt("current.city", 0));
        assertEquals("Guadalajara", preferences.getString("current.city.name", ""));
        assertEquals("MX", preferences.getString("current.country", ""));
        assertTrue("the settings of the country are kept", preferences.contains("Settings"));
        // No cinema was picked in this test, so nothing is stored under CINEMA_SELECTED.
        assertNull(App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class));
    }

    @Test
    public void aCinemaOfTheCityIsChosenAndKept() {
        AppScreen.click(cities, "et_city");
        AppScreen.clickText(cities, "Ciudad de México");
        // No dialog may be showing before the cinema picker is opened.
        AppScreen.until("the cinemas", () -> AppScreen.dialog() == null);
        AppScreen.click(cities, "et_complex");
        // Only the end of the text is compared, leaving the title line unpinned.
        assertTrue(AppScreen.shown(cities).endsWith("\nCine Centro Histórico\nCine Reforma"));
        AppScreen.clickText(cities, "Cine Reforma");
        AppScreen.click(cities, "next");

        AppScreen.nextStarted(cities);
        Cinema cinema = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        assertEquals("Cine Reforma", cinema.getName());
        assertEquals(102, cinema.getId());
    }

    @Test
    public void withoutACityHomeDoesNotOpen() {
        AppScreen.click(cities, "next");

        // The error is expected as the first line of what is shown, whatever lines follow it.
        assertEquals(cities.getString(R.string.error_select_city), AppScreen.shown(cities).split("\n")[0]);
        // contains is used instead of getInt, whose default would hide a missing key.
        assertFalse(preferences.contains("current.city"));
        assertFalse(cities.isFinishing());
    }
}
