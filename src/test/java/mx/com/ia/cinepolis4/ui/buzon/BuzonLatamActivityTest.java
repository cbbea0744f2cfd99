/*
 * Robolectric tests of a variant of the suggestion form whose city comes from the saved
 * preferences instead of a picker. setUp stores the country and the city name before starting the
 * activity, then fills every field except the phone. Each test supplies the phone and presses
 * send. Ten digits lead to the server's receipt and a cleared message. Nine digits lead to a local
 * refusal shown in a dialog.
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
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BuzonLatamActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<BuzonLatamActivity> buzon;

    @Before
    public void setUp() {
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "MX");
        // This saved name is what tv_cities is expected to show, disabled, in the first test.
        CinepolisApplication.getInstance().getPreferences().saveString("current.city.name", "Ciudad de México");
        buzon = Screen.start(BuzonLatamActivity.class, new Intent(CinepolisApplication.getInstance(), BuzonLatamActivity.class));
        // Unlike the other form's setup, tv_cities is not typed here, because its text comes from
        // the preferences.
        buzon.type("tv_type_message", "Sugerencia").type("name", "Ana López").type("email", "ana@example.com")
                .type("tv_complex", "Cine Centro Histórico").type("tv_services", "Taquilla")
                .type("message", "Más funciones en la tarde, por favor.");
    }

    @Test
    public void theSavedCityIsFixedAndTheMessageIsSent() {
        TextView city = buzon.view("tv_cities");
        assertEquals("Ciudad de México", city.getText().toString());
        assertFalse("the city picker is locked", city.isEnabled());

        // The complex is typed again before sending. With the phone at ten digits, every field
        // passes the form's checks and the request goes out.
        buzon.type("tv_complex", "Cine Centro Histórico").type("phone", "5512345678").click("enviar");

        TextView alert = buzon.view("tv_alert_message");
        Screen.until("the receipt", () -> alert.getText().toString().startsWith("Gracias, recibimos tu comentario"));
        assertEquals("the form is cleared", "", buzon.<TextView>view("message").getText().toString());
    }

    @Test
    public void aPhoneShorterThanTenDigitsIsRefusedBeforeSending() {
        // Nine digits is one short of the ten the form accepts, so the refusal comes from the
        // form's own check.
        buzon.type("phone", "551234567").click("enviar");

        assertTrue(Screen.dialogText(), Screen.dialogText().contains(buzon.activity().getString(R.string.buzon_msg_phone_valido)));
    }
}
