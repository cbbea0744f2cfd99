/*
 * Taps the intro's next button until its label stops reading the "next" string. It then checks
 * that the label reads "start" and that one more tap opens the city list. The stored location flag
 * puts the run on the path without a location.
 */
package mx.com.ia.cinepolis4.ui.intro;

import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;

/**
 * The intro of the first run: its pages end in "start"; leaving it without a known location
 * opens the city choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class IntroActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theLastPageStartsAndWithoutALocationTheCityIsChosen() {
        // The location permission was refused once already
        CinepolisApplication.getInstance().getPreferences().saveBoolean("first.run.location", false);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Button next = AppScreen.view(intro, "btn_next");
        // The loop does not depend on a fixed page count; it goes on while the label equals the
        // intro_next string.
        while (next.getText().toString().equals(intro.getString(R.string.intro_next))) {
            AppScreen.click(intro, "btn_next");
        }
        assertEquals(intro.getString(R.string.intro_start), next.getText().toString());

        AppScreen.click(intro, "btn_next");

        // With first.run.location stored as false, the final tap must start CitiesActivity.
        assertEquals(CitiesActivity.class.getName(), AppScreen.nextStarted(intro).getComponent().getClassName());
    }
}
