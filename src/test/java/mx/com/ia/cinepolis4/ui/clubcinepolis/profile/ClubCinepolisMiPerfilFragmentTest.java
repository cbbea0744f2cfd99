/*
 * Robolectric tests of home's club tab for a signed-out user. setUp fetches the country's settings
 * from the stub server, parses them with Gson into a ConfigurationResponse and saves them. It also
 * stores the country and clears any club token. signedInClub() starts home and calls validateClub,
 * which starts the login activity. It then logs in there and hands the login's result back to
 * home, returning once the profile body is visible. The tests read the card, the movements, the
 * benefits and the support link from that profile.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClubCinepolisMiPerfilFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // The settings are read as UTF-8 over a URL connection to the stub server and saved as an
        // object before any screen starts.
        preferences.saveObject("Settings", new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class));
        preferences.saveString("current.country", "MX");
        // With the token cleared, the user is signed out, and validateClub starts the login
        // activity checked in signedInClub.
        preferences.clear("clubcinepolisid.token");
    }

    @Test
    public void theClubAsksASignedOutUserToLogInThenShowsTheMembersCardAndMovements() {
        Screen<HomeActivityMVP> home = signedInClub();
        // The card number is shown in groups of four digits separated by spaces.
        assertEquals("1234 5678 9012 3452", home.<TextView>view("tv_club_cinepolis").getText().toString());
        // Two movements are listed for the signed-in member.
        assertEquals(2, home.<RecyclerView>view("movimientos").getAdapter().getItemCount());
        // a movement's date reads as the app's other dates do
        String date = home.<TextView>view("tv_movimiento_date").getText().toString();
        // The pattern is two digits, "de", a word of letters, "de", then four digits.
        assertTrue(date, date.matches("\\d{2} de \\p{L}+ de \\d{4}"));
    }

    @Test
    public void theClubShowsTheBenefitsOfTheMembersLevelAndItsSupportAddressOpensTheMail() {
        Screen<HomeActivityMVP> home = signedInClub();
        RecyclerView benefits = home.view("view_benefit");
        // One benefit is listed, and the empty placeholder is hidden.
        assertEquals(1, benefits.getAdapter().getItemCount());
        assertEquals(View.GONE, home.view("empty_benefit").getVisibility());

        home.click("tv_support");
        // Tapping the support text starts an activity whose data is a mailto URI.
        assertEquals("mailto:soporte@loyalty.example", shadowOf(home.activity()).getNextStartedActivity().getDataString());
    }

    /** The club tab of a signed-out user, after logging in where it sends them. */
    private Screen<HomeActivityMVP> signedInClub() {
        Screen<HomeActivityMVP> home = Screen.start(HomeActivityMVP.class, new Intent(CinepolisApplication.getInstance(), HomeActivityMVP.class));
        home.activity().validateClub();
        // The intent validateClub started is taken from the shadow and used to start the login
        // screen directly.
        Intent toLogin = shadowOf(home.activity()).getNextStartedActivity();
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class, toLogin);
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        Screen.until("the login to finish", () -> login.activity().isFinishing());
        // receiveResult hands the login's result intent to home with RESULT_OK, as if the started
        // activity had returned it.
        shadowOf(home.activity()).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login.activity()).getResultIntent());

        // The profile body becoming visible marks that home has handled the result.
        Screen.until("the club profile", () -> home.view("box_body").getVisibility() == View.VISIBLE);
        return home;
    }
}
