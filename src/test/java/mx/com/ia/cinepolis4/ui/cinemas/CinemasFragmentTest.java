/*
 * Robolectric tests of home's cinemas tab for a saved city. setUp saves the city through AppScreen
 * with the stub server's URL and stores both intro flags as true before building home. It then
 * opens the tab and keeps opening the cinema picker until its list holds the expected cinemas. One
 * test reads that list. The other picks a cinema and moves on to the billboard. It checks that the
 * choice is stored under CINEMA_SELECTED and that the grid lists exactly that cinema's movies.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import android.app.Dialog;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;

/**
 * Home's cinemas tab: the cinemas of the saved city, and choosing one, which the billboard then
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CinemasFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private HomeActivityMVP home;

    @Before
    public void setUp() throws Exception {
        // The stub server's URL is passed along with city id 1 and its name; the rest of the setup
        // relies on this saved city.
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // Both intro flags are stored before home is built, so they are already in place when the
        // activity starts.
        preferences.saveBoolean("KEY_INTRO_PELICULAS", true);
        preferences.saveBoolean("KEY_INTRO_CINEMAS", true);
        home = Robolectric.buildActivity(HomeActivityMVP.class).setup().get();
        AppScreen.click(home, "menu_cinemas");
        // Each pass dismisses any open dialog and clicks the picker again, since an early click
        // may find the list not yet filled. The wait ends once the shown text includes the second
        // cinema.
        AppScreen.until("the cinemas of the city", () -> {
            Dialog open = AppScreen.dialog();
            if (open != null) open.dismiss();
            AppScreen.click(home, "et_complex");
            return AppScreen.shown(home).contains("Cine Reforma");
        });
    }

    @Test
    public void theTabListsTheCinemasOfTheSavedCity() {
        // The shown text is the picker's title followed by the city's two cinemas, one per line,
        // in this order.
        assertEquals(home.getString(R.string.configuracion_cine_escoge) + "\nCine Centro Histórico\nCine Reforma",
                AppScreen.shown(home));
    }

    @Test
    public void aCinemaChosenThereIsKeptAndNarrowsTheBillboard() {
        AppScreen.clickText(home, "Cine Reforma");
        AppScreen.click(home, "next");
        AppScreen.until("the billboard of the cinema", () ->
                AppScreen.<TextView>view(home, "viewTitle").getText().toString().equals("Cine Reforma"));

        // 102 is the id stored for this cinema; CitiesActivityTest expects the same id for the
        // same name.
        assertEquals(102, App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class).getId());
        // The wait ends only when the grid's content descriptions equal exactly these two titles,
        // in this order.
        AppScreen.until("the movies of the cinema", () -> AppScreen.descriptions(home.findViewById(R.id.cartelera_grid))
                .equals(Arrays.asList("El último faro", "La noche del tren")));
    }
}
