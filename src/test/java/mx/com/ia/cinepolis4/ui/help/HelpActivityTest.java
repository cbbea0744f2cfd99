/*
 * Tests the help screen reached from the profile tab of home. setUp saves the Mexico settings
 * fetched from the server, city 1 and the country, then clears the session so each test starts
 * signed out. The delete test signs in first through the login screen. openFromProfile taps the
 * profile tab and its "cineticket" row, then starts the intent that row launched.
 */
package mx.com.ia.cinepolis4.ui.help;

import android.content.Intent;
import android.view.View;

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
import mx.com.ia.cinepolis.core.utils.AppUtils;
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
public class HelpActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveObject("Settings", new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class));
        preferences.saveInt("current.city", 1);
        preferences.saveString("current.country", "MX");
        preferences.clearSession(CinepolisApplication.getInstance());
    }

    /** The help row of the profile (the "cineticket" feature) opens the help screen. */
    private Screen<HelpActivity> openFromProfile() {
        // Home starts fresh; after the profile tab is tapped, 1000 ms of settling runs before the
        // row is looked up.
        Screen<HomeActivityMVP> home = Screen.start(HomeActivityMVP.class, new Intent(CinepolisApplication.getInstance(), HomeActivityMVP.class));
        home.click("menu_profile");
        Screen.settle(1000);
        home.click("cineticket");
        Intent toHelp = shadowOf(home.activity()).getNextStartedActivity();
        // The row must lead to HelpActivity, checked on the intent before Screen.start uses it.
        assertEquals(HelpActivity.class.getName(), toHelp.getComponent().getClassName());
        return Screen.start(HelpActivity.class, toHelp);
    }

    @Test
    public void aMemberDeletesTheAccountAndTheSessionIsClosed() {
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        // The login screen finishing marks a successful sign-in, so a session exists before help
        // is opened.
        Screen.until("the login to finish", () -> login.activity().isFinishing());

        Screen<HelpActivity> help = openFromProfile();
        // The first tap shows a confirmation; acceptButton on it sends the deletion.
        help.click("btn_help_delete_account").click("acceptButton");

        Screen.until("the server's answer", () -> Screen.dialogText().contains("Eliminamos tu cuenta."));
        // After the deletion the session token reads as an empty string.
        assertEquals("", AppUtils.getInstance().getTokenSesion(help.activity()));
        help.click("acceptButton");
        assertTrue(help.activity().isFinishing());
    }

    @Test
    public void signedOutThereIsNoAccountToDelete() {
        Screen<HelpActivity> help = openFromProfile();
        // Signed out by setUp's clearSession, the delete button is GONE rather than disabled.
        assertEquals(View.GONE, help.view("btn_help_delete_account").getVisibility());
    }
}
