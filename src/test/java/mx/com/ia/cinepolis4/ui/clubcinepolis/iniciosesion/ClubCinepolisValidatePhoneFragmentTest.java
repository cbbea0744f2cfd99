/*
 * Robolectric tests of the phone and SMS step of the login. The @Before logs in on a first
 * instance to get a token, then clears the stored session. It starts a second instance and puts
 * the phone fragment on it with that token, so each test begins on the phone form with no session
 * stored. A ten-digit phone leads to the SMS code dialog. The right code finishes the login with
 * RESULT_OK and a stored token; a wrong one is refused and the screen stays open. Recreations
 * check that both forms survive a rebuild.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.iniciosesion;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
public class ClubCinepolisValidatePhoneFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<LoginClubCinepolisActivity> login;

    /** A member whose login asks for the second factor: the login screen goes on to the phone step with the login's token. */
    @Before
    public void reachThePhoneStep() {
        Screen<LoginClubCinepolisActivity> first = Screen.start(LoginClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
        first.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        Screen.until("the login to finish", () -> first.activity().isFinishing());
        // The token is read before the session is cleared. Clearing it means the non-empty token
        // checked later must come from the SMS step.
        String token = AppUtils.getInstance().getTokenSesion(first.activity());
        AppUtils.getInstance().setTokenSesion(first.activity(), "");

        login = Screen.start(LoginClubCinepolisActivity.class, new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
        // The fragment is given the first login's token and false, and is added under its class
        // name as tag.
        login.activity().nextFragment(new ClubCinepolisValidatePhoneFragment(token, false), "ClubCinepolisValidatePhoneFragment");
        Screen.settle(300);
    }

    @Test
    public void theSmsCodeConfirmsThePhoneAndEndsTheLogin() {
        // The activity is rebuilt before anything is typed, so the phone form must come back after
        // recreation.
        login.controller.recreate();
        Screen.settle(300);
        login.type("et_club_mfa_phone", "5512345679").click("btn_club_mfa_continue");
        TextView phone = login.view("tv_club_sms_dialog_phone");
        Screen.until("the SMS step", () -> phone.isShown());
        // The ten typed digits are shown with the +52 prefix in front.
        assertEquals("+525512345679", phone.getText().toString());
        login.controller.recreate();
        // After this rebuild the code step is found through the dialog's text, because the earlier
        // view reference belongs to the old instance.
        Screen.until("the SMS step again", () -> Screen.dialogText().contains("+525512345679"));

        login.type("et_club_sms_dialog_code", "246810").click("btn_club_sms_dialog_verify");
        Screen.until("the login to finish", () -> login.activity().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(login.activity()).getResultCode());
        assertFalse(AppUtils.getInstance().getTokenSesion(login.activity()).isEmpty());
    }

    @Test
    public void continueNeedsTenDigitsAndAWrongCodeIsRefused() {
        // Nine digits keep continue disabled; ten digits enable it.
        login.type("et_club_mfa_phone", "551234567");
        assertFalse(login.view("btn_club_mfa_continue").isEnabled());
        login.type("et_club_mfa_phone", "5512345679");
        assertTrue(login.view("btn_club_mfa_continue").isEnabled());

        login.click("btn_club_mfa_continue");
        TextView phone = login.view("tv_club_sms_dialog_phone");
        Screen.until("the SMS step", () -> phone.isShown());
        // This code differs from the one that finishes the login in the first test.
        login.type("et_club_sms_dialog_code", "111111").click("btn_club_sms_dialog_verify");

        Screen.until("the refusal", () -> Screen.dialogText().contains("El código no es correcto o ya venció."));
        // After the refusal the activity is still open.
        assertFalse(login.activity().isFinishing());
    }
}
