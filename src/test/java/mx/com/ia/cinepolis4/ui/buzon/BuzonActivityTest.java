/*
 * Robolectric tests of the suggestion form on a 360x640 dp screen. setUp saves the country, starts
 * the activity and fills every field except the email. Each test then types an email and presses
 * send. A well-formed email gets the server's receipt and a cleared message field. A malformed
 * email is refused in a dialog.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BuzonActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<BuzonActivity> buzon;

    @Before
    public void setUp() {
        // The country is saved before Screen.start, so it is already in the preferences when the
        // screen is built.
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "MX");
        buzon = Screen.start(BuzonActivity.class, new Intent(CinepolisApplication.getInstance(), BuzonActivity.class));
        // The email is the only field left empty here, so the email typed in each test alone
        // decides whether the form is sent or refused.
        buzon.type("name", "Ana López").type("phone", "5512345678").type("tv_cities", "Ciudad de México")
                .type("tv_complex", "Cinépolis Centro").type("tv_services", "Taquilla").type("tv_type_message", "Sugerencia")
                .type("message", "Más funciones en la tarde, por favor.");
    }

    @Test
    public void sendsTheMessageAndShowsTheServersReceipt() {
        buzon.type("email", "ana@example.com").click("enviar");

        TextView alert = buzon.view("tv_alert_message");
        // Only the start of the alert is compared, so whatever follows the thanks does not pin the
        // test. The view is looked up once, outside the polled condition.
        Screen.until("the receipt", () -> alert.getText().toString().startsWith("Gracias, recibimos tu comentario"));
        assertEquals("the form is cleared", "", buzon.<TextView>view("message").getText().toString());
    }

    @Test
    public void aMalformedEmailIsRefusedBeforeSending() {
        buzon.type("email", "ana@example").click("enviar");

        // The dialog's own text is also the assertion message, so a failing run shows what the
        // dialog actually said.
        assertTrue(Screen.dialogText(), Screen.dialogText().contains(buzon.activity().getString(
                mx.com.ia.cinepolis4.R.string.buzon_msg_email_invalido)));
    }
}
