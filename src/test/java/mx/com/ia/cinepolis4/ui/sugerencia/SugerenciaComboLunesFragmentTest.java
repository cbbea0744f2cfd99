/*
 * Hosts SugerenciaComboLunesFragment in a bare AppCompatActivity and checks what it shows for the
 * cinema saved under CINEMA_SELECTED. setUp saves country MX and clears DATABASE_VERSION before
 * each test. selectCinema stores a Cinema whose only set field is its vista id. show() then adds
 * the fragment, runs the looper for 200 ms and returns its view, which the tests poll with
 * Screen.until for up to 8 s.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SugerenciaComboLunesFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private PreferencesHelper preferences;

    @Before
    public void setUp() {
        preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveString("current.country", "MX");
        // Cleared so that no stored value under this key is read during the test.
        preferences.clear("DATABASE_VERSION");
    }

    @Test
    public void theComboShowsOnceTheCinemasProductsAreLoaded() {
        // Vista id 101 must yield a visible combo image, with the error text left GONE.
        selectCinema("101");
        View root = show();

        Screen.until("the combo", () -> root.findViewById(mx.com.ia.cinepolis4.R.id.iv_combo_lunes).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(mx.com.ia.cinepolis4.R.id.tv_combo_lunes_error).getVisibility());
    }

    @Test
    public void aCinemaTheServerDoesNotKnowShowsTheDownloadError() {
        // Vista id 999 must yield the visible error text, with the combo image GONE.
        selectCinema("999");
        View root = show();

        TextView error = root.findViewById(mx.com.ia.cinepolis4.R.id.tv_combo_lunes_error);
        Screen.until("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(mx.com.ia.cinepolis4.R.id.iv_combo_lunes).getVisibility());
    }

    @Test
    public void aScreenClosedBeforeItsAnswersArriveGetsNoneOfThem() {
        selectCinema("101");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SugerenciaComboLunesFragment fragment = SugerenciaComboLunesFragment.newInstance();
        // Adding and then removing with commitNow destroys the fragment before any looper run can
        // deliver answers.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // settle(1000) then runs the looper so that pending answers can arrive after the removal.
        Screen.settle(1000);

        // The routes answer would be stored by the destroyed screen's presenter.
        assertEquals(0, CinepolisApplication.getInstance().getRoutes().size());
    }

    private void selectCinema(String vistaId) {
        Cinema cinema = new Cinema();
        // Only the vista id is set; every other Cinema field keeps its default.
        cinema.setVistaId(vistaId);
        preferences.saveObject("CINEMA_SELECTED", cinema);
    }

    private View show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SugerenciaComboLunesFragment fragment = SugerenciaComboLunesFragment.newInstance();
        // commitNow adds the fragment synchronously to an activity that setup() has already
        // resumed, so its view exists when show() returns it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screen.settle(200);
        return fragment.getView();
    }
}
