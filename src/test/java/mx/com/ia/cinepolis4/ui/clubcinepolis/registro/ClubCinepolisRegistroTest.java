/*
 * Exercises club sign-up under Robolectric against the server of StubServerRule: an email step
 * confirmed by a code dialog, a personal-data step, the new-card step, a phone step confirmed by
 * an SMS code, and a social sign-up handed on to account linking. The second test recreates the
 * activity at each step and while each verification dialog is open, checking that the step, its
 * dialog and the typed data come back. Views are addressed by resource name through Screen, and
 * server answers are awaited with Screen.until before the next action.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.registro;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.RegistroClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.VinculacionActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.registro.fragments.ClubCinepolisRegistroStepTwoFragment;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClubCinepolisRegistroTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void registersANewMemberWithTheEmailCodeAndPersonalData() {
        Screen<RegistroClubCinepolisActivity> registro = Screen.start(RegistroClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), RegistroClubCinepolisActivity.class));
        registro.type("et_email", "carla@example.com").click("btn_continuar_registro");
        // The dialog shows the typed email once the server accepts it; 246810 is the code the
        // server then takes.
        Screen.until("the code dialog", () -> Screen.dialogText().contains("carla@example.com"));
        registro.type("et_club_email_dialog_code", "246810").click("btn_club_email_dialog_verify");
        // getIdentifier turns the name et_name into an id, and findViewById returns null until a
        // view with that id is in the hierarchy, so the wait holds until the personal-data step is
        // inflated.
        Screen.until("the personal data step", () -> registro.activity().findViewById(
                registro.activity().getResources().getIdentifier("et_name", "id", registro.activity().getPackageName())) != null);

        registro.type("et_name", "Carla").type("et_last_name", "Ruiz");
        // Item 1 is selected, the looper runs for 100 ms, then item 2 is chosen, so the final
        // choice is a change from a settled selection.
        Spinner gender = registro.view("spn_gender");
        gender.setSelection(1);
        Screen.settle(100);
        gender.setSelection(2);
        // Each call gives the field's whole value so far, from 0 to 05/03/1990, so any text
        // watcher on et_birth sees every intermediate value that typing would produce.
        registro.type("et_birth", "0").type("et_birth", "05").type("et_birth", "05/0").type("et_birth", "05/03")
                .type("et_birth", "05/03/1").type("et_birth", "05/03/19").type("et_birth", "05/03/199").type("et_birth", "05/03/1990");
        registro.type("et_postal_code", "06600").type("et_password", "Peliculas1").type("et_password_confirm", "Peliculas1")
                .click("switch_terms_conditions_register").click("btn_continue_step_one");

        // The new-card step is recognised by any text in the window containing the first name just
        // typed; tv_user_name is then read to check it directly.
        Screen.until("the new card step", () -> Screen.texts(registro.activity().getWindow().getDecorView()).contains("Carla"));
        TextView name = registro.view("tv_user_name");
        assertTrue(name.getText().toString(), name.getText().toString().contains("Carla"));
    }

    @Test
    public void theStepsKeepTheirDataWhenTheScreenIsRecreated() {
        Screen<RegistroClubCinepolisActivity> registro = Screen.start(RegistroClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), RegistroClubCinepolisActivity.class));
        // Jumps straight to step two with the token "token", without the earlier steps, to test
        // that this step survives recreation.
        registro.activity().nextFragment(new ClubCinepolisRegistroStepTwoFragment("token"), "ClubCinepolisRegistroStepTwoFragment");
        Screen.settle(100);
        // recreate() destroys and rebuilds the activity; the lookup of et_phone afterwards expects
        // the restored step two, not the first step.
        registro.controller.recreate();
        Screen.settle(100);
        registro.view("et_phone");
        // Back leaves step two for the email step, where the whole flow starts again.
        registro.activity().onBackPressed();
        Screen.settle(100);

        registro.type("et_email", "carla@example.com").click("btn_continuar_registro");
        Screen.until("the code dialog", () -> Screen.dialogText().contains("carla@example.com"));
        // Recreated while the code dialog is open: the dialog must come back showing the same
        // email.
        registro.controller.recreate();
        Screen.until("the code dialog again", () -> Screen.dialogText().contains("carla@example.com"));
        registro.type("et_club_email_dialog_code", "246810").click("btn_club_email_dialog_verify");
        registro.view("et_name");
        // Recreated right after verifying, so the personal-data step must be restored; the 300 ms
        // settle gives it time before typing.
        registro.controller.recreate();
        Screen.settle(300);

        registro.type("et_name", "Carla").type("et_last_name", "Ruiz");
        Spinner gender = registro.view("spn_gender");
        gender.setSelection(1);
        Screen.settle(100);
        gender.setSelection(2);
        registro.type("et_birth", "0").type("et_birth", "05").type("et_birth", "05/0").type("et_birth", "05/03")
                .type("et_birth", "05/03/1").type("et_birth", "05/03/19").type("et_birth", "05/03/199").type("et_birth", "05/03/1990");
        registro.type("et_postal_code", "06600").type("et_password", "Peliculas1").type("et_password_confirm", "Peliculas1")
                .click("switch_terms_conditions_register").click("btn_continue_step_one");
        registro.view("tv_user_name");
        // The new-card step is recreated before the wait below, so the name it shows must survive
        // recreation.
        registro.controller.recreate();

        Screen.until("the new card step", () -> Screen.texts(registro.activity().getWindow().getDecorView()).contains("Carla"));

        // Step two is opened again, this time with the session token the app holds after sign-up,
        // to reach the phone verification.
        registro.activity().nextFragment(new ClubCinepolisRegistroStepTwoFragment(AppUtils.getInstance().getTokenSesion(registro.activity())),
                "ClubCinepolisRegistroStepTwoFragment");
        registro.type("et_phone", "5512345679").click("btn_continue_step_two");
        // The SMS dialog shows the ten typed digits with +52 in front of them.
        Screen.until("the SMS dialog", () -> Screen.dialogText().contains("+525512345679"));
        registro.controller.recreate();
        Screen.until("the SMS dialog again", () -> Screen.dialogText().contains("+525512345679"));
        registro.type("et_club_sms_dialog_code", "246810").click("btn_club_sms_dialog_verify");
        Screen.until("the new card step again", () -> Screen.texts(registro.activity().getWindow().getDecorView()).contains("Carla"));
    }

    @Test
    public void aSocialSignUpWithACardToLinkOpensTheLinkingAsSocial() {
        Screen<RegistroClubCinepolisActivity> registro = Screen.start(RegistroClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), RegistroClubCinepolisActivity.class));
        // The social button starts an activity that is not run here; its intent is kept so a
        // result can be delivered for it.
        registro.click("btn_google");
        Intent webView = shadowOf(registro.activity()).getNextStartedActivity();
        // The result carries a token, the email and a linking payload holding a club card number,
        // the case in which the app must go on to linking.
        Intent result = new Intent().putExtra("clubcinepolis.token", "token").putExtra("clubcinepolis.email", "carla@example.com")
                .putExtra("clubcinepolis.data.vinculacion", "{\"token\":\"token\",\"linkup_data\":{\"tcc\":\"1234567890123452\",\"email\":\"carla@example.com\"}}");
        shadowOf(registro.activity()).receiveResult(webView, Activity.RESULT_OK, result);
        Screen.settle(100);

        // The next activity started must be VinculacionActivity with IS_SOCIAL true; the false
        // default makes a missing extra fail.
        Intent linking = shadowOf(registro.activity()).getNextStartedActivity();
        assertEquals(VinculacionActivity.class.getName(), linking.getComponent().getClassName());
        assertTrue(linking.getBooleanExtra("IS_SOCIAL", false));
    }
}
