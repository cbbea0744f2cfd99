/*
 * Robolectric tests of the account login screen. setUp saves the country and clears any session
 * before starting the activity, so each test begins signed out. One test sends a wrong password
 * and expects the server's message in a dialog, with no token stored and the screen still open.
 * The other walks the login button through malformed, empty and valid input and checks it is
 * enabled only at the end.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CinepolisIdLoginTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<CinepolisIdActivity> login;

    @Before
    public void setUp() {
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "MX");
        // Clearing the session first keeps a token left by another test from hiding whether this
        // login stored one.
        CinepolisApplication.getInstance().getPreferences().clearSession(CinepolisApplication.getInstance());
        login = Screen.start(CinepolisIdActivity.class, new Intent(CinepolisApplication.getInstance(), CinepolisIdActivity.class));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndKeepsNoSession() {
        login.type("email", "ana@example.com").type("password", "Equivocada1").click("btn_cinepolis_id_login");

        Screen.until("the server's answer", () -> Screen.dialogText().contains("El correo o la contraseña no son correctos."));
        // After the refused login the token still reads as the empty string, the same as right
        // after clearSession.
        assertEquals("", AppUtils.getInstance().getTokenSesion(login.activity()));
        assertFalse(login.activity().isFinishing());
    }

    @Test
    public void loginIsEnabledOnlyForAWellFormedEmailAndAPassword() {
        assertFalse(login.view("btn_cinepolis_id_login").isEnabled());
        login.type("email", "ana@example").type("password", "Cine2024!");
        assertFalse(login.view("btn_cinepolis_id_login").isEnabled());
        // The email is padded with spaces, and the button stays off here because the password is
        // empty. The next step shows the padded email is accepted once a password is typed.
        login.type("email", " ana@example.com ").type("password", "");
        assertFalse(login.view("btn_cinepolis_id_login").isEnabled());
        login.type("password", "Cine2024!");
        assertTrue(login.view("btn_cinepolis_id_login").isEnabled());
    }
}
