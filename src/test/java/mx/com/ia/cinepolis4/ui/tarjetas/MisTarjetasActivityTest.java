package mx.com.ia.cinepolis4.ui.tarjetas;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MisTarjetasActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private PreferencesHelper preferences;

    @Before
    public void setUp() throws Exception {
        preferences = CinepolisApplication.getInstance().getPreferences();
        ConfigurationResponse settings = new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class);
        // a country where the club card and the annual pass are offered
        settings.features.add("loyalty");
        settings.features.add("annual_pass");
        preferences.saveObject("Settings", settings);
        preferences.clear("clubcinepolis.tarjeta");
        preferences.clear("KEY_ANNUAL_PASS");
    }

    @Test
    public void listsTheLinkedClubCardAndMarksTheMissingPass() {
        preferences.saveString("clubcinepolis.tarjeta", "1234567890123452");

        Screen<MisTarjetasActivity> cards = Screen.start(MisTarjetasActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisTarjetasActivity.class));
        Screen.settle(300);

        String list = Screen.texts(cards.view("rv_mis_tarjetas"));
        String pass = cards.activity().getString(R.string.payment_method_label_annual_pass);
        String club = cards.activity().getString(R.string.title_tcc);
        String notAdded = cards.activity().getString(R.string.mis_tarjetas_not_added);
        assertTrue(list, list.startsWith(pass + "\n" + notAdded + "\n" + club + "\n"));
        assertTrue(list, list.contains("1234567890123452"));
    }
}
