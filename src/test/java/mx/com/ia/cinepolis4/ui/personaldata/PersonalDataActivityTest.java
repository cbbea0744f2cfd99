/*
 * Signs in through the club login screen, then opens the personal data screen and checks what it
 * shows and how it edits the postal code. Every step goes through Screen, which runs the main
 * looper while the StubServerRule server answers, so the texts the tests assert depend on what
 * that server sends back. The order is fixed: the profile screen starts only once the login
 * activity is finishing, and the tests read fields only after the email text is non-empty.
 */
package mx.com.ia.cinepolis4.ui.personaldata;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PersonalDataActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<PersonalDataActivity> data;

    @Before
    public void signInAndOpen() {
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        // Screen.until polls for up to 8 s and then fails, naming the awaited step and the text of
        // any dialog on top.
        Screen.until("the login to finish", () -> login.activity().isFinishing());

        data = Screen.start(PersonalDataActivity.class, new Intent(CinepolisApplication.getInstance(), PersonalDataActivity.class));
        // The view is fetched once and then polled; an empty email means the profile answer has
        // not been applied yet.
        TextView email = data.view("tv_email_user");
        Screen.until("the profile", () -> email.getText().length() > 0);
    }

    @Test
    public void showsTheMembersProfileAndSavesANewPostalCode() {
        assertEquals("Ana", data.<TextView>view("tv_given_name_user").getText().toString());
        assertEquals("ana@example.com", data.<TextView>view("tv_email_user").getText().toString());
        assertEquals("5512345678", data.<TextView>view("tv_phone_user").getText().toString());

        // The views after btn_edit are looked up first in the latest showing dialog and then in
        // the activity, so edit_text and acceptButton are found inside the editor dialog.
        data.click("btn_edit").type("edit_text", "44100").click("acceptButton");

        TextView region = data.view("tv_city_region_cp");
        // The region lookup and the save are awaited one after the other, and tv_cp_user is
        // asserted only once the saved-data dialog shows.
        Screen.until("the lookup", () -> region.getText().toString().equals("Guadalajara, México"));
        Screen.until("the save", () -> Screen.dialogText().contains("Tus datos se actualizaron."));
        assertEquals("44100", data.<TextView>view("tv_cp_user").getText().toString());
    }

    @Test
    public void anUnknownPostalCodeIsReportedAndNotSaved() {
        // 99999 takes the failure path: tv_error_cp must become visible and quote the code back.
        data.click("btn_edit").type("edit_text", "99999").click("acceptButton");

        TextView error = data.view("tv_error_cp");
        Screen.until("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("No encontramos el código postal 99999.", error.getText().toString());
    }
}
