/*
 * Robolectric tests of the login step of the loyalty login activity. Correct credentials finish
 * the activity with RESULT_OK, store a session token and keep the member's name in sensitive
 * storage. A wrong password leaves the activity open with the server's message in a dialog. The
 * last test walks the login button through empty and malformed combinations of the two fields,
 * then enables it with both valid.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClubCinepolisInicioSesionFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<LoginClubCinepolisActivity> login;

    @Before
    public void setUp() {
        login = Screen.start(LoginClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
    }

    @Test
    public void signsTheMemberInAndKeepsTheirProfile() {
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        // The activity finishing marks the end of the login; the result code, token and name are
        // read only after that.
        Screen.until("the login to finish", () -> login.activity().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(login.activity()).getResultCode());
        assertFalse(AppUtils.getInstance().getTokenSesion(login.activity()).isEmpty());
        // The name is read back through loadSensitiveDataRSA with an empty default, so a missing
        // entry fails the comparison.
        assertEquals("Ana", CinepolisApplication.getInstance().getPreferences()
                .loadSensitiveDataRSA("CLUB_CINEPOLIS_TCC_NAME_USER", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        login.type("et_email", "ana@example.com").type("et_password", "otra-clave").click("btn_log_in");
        Screen.until("the error", () -> Screen.dialogText().contains("El correo o la contraseña no son correctos."));

        assertFalse(login.activity().isFinishing());
    }

    @Test
    public void loginIsEnabledOnlyForAWellFormedEmailAndAPassword() {
        // The button is fetched once, and its state is read again after each change of input.
        Button button = login.view("btn_log_in");
        assertFalse(button.isEnabled());
        login.type("et_email", "ana@example.com").type("et_password", "");
        assertFalse("empty password", button.isEnabled());
        // The password is filled and the email is malformed, so only the email keeps the button
        // off.
        login.type("et_email", "ana@example").type("et_password", "Cine2024!");
        assertFalse("malformed email", button.isEnabled());
        login.type("et_email", "");
        assertFalse("empty email", button.isEnabled());
        // With both fields acceptable, the button is enabled.
        login.type("et_email", "ana@example.com");
        assertTrue(button.isEnabled());
    }
}
