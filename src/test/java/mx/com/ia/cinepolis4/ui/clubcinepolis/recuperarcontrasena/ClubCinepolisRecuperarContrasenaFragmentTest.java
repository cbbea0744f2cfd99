/*
 * Drives the club password-recovery screen under Robolectric against the server of StubServerRule.
 * One test goes from the login screen's forgotten-password link to the recovery screen and checks
 * the result it hands back. The other starts the recovery screen directly with an email extra and
 * waits for the server's rejection. Screen starts activities, types into and clicks views named by
 * resource id, and waits until a condition holds.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.RecoverPasswordClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.recuperarcontrasena.fragments.ClubCinepolisRecuperarContrasenaFragment;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClubCinepolisRecuperarContrasenaFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void recoversThePasswordOfTheEmailTypedAtLogin() {
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
        login.type("et_email", "ana@example.com").click("tv_forget_password");
        // Robolectric records the intent the login screen asked for instead of launching it, so
        // the test starts it by hand and keeps whatever login put in it, such as the typed email.
        Intent toRecovery = shadowOf(login.activity()).getNextStartedActivity();

        Screen<RecoverPasswordClubCinepolisActivity> recovery = Screen.start(RecoverPasswordClubCinepolisActivity.class, toRecovery);
        recovery.click("btn_club_recover_send");
        // The answer comes from the server, so the test waits for a dialog naming the email typed
        // at login, which shows the email travelled through the intent.
        Screen.until("the server's answer", () -> Screen.dialogText().contains("Te enviamos un correo a ana@example.com"));
        recovery.click("acceptButton");

        // Success is reported to the caller as RESULT_OK plus a true CLUB_INIT_TIMER extra; the
        // false default makes a missing extra fail.
        assertTrue(recovery.activity().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recovery.activity()).getResultCode());
        assertTrue(shadowOf(recovery.activity()).getResultIntent()
                .getBooleanExtra(ClubCinepolisRecuperarContrasenaFragment.CLUB_INIT_TIMER, false));
    }

    @Test
    public void anUnknownEmailShowsTheServersMessage() {
        // Here the email arrives through ARG_EMAIL instead of the login screen, so nothing is
        // typed before sending.
        Intent intent = new Intent(CinepolisApplication.getInstance(), RecoverPasswordClubCinepolisActivity.class)
                .putExtra(ClubCinepolisRecuperarContrasenaFragment.ARG_EMAIL, "nadie@example.com");
        Screen<RecoverPasswordClubCinepolisActivity> recovery = Screen.start(RecoverPasswordClubCinepolisActivity.class, intent);
        recovery.click("btn_club_recover_send");

        Screen.until("the error", () -> Screen.dialogText().contains("No hay una cuenta con el correo nadie@example.com"));
    }
}
