package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Intent;
import android.widget.LinearLayout;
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
public class ClubCinepolisActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "MX");
        CinepolisApplication.getInstance().getPreferences().clear("clubcinepolis.tarjeta");
    }

    @Test
    public void theEnteredCardShowsItsPointsAndBalances() {
        Screen<ClubCinepolisActivity> club = Screen.start(ClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), ClubCinepolisActivity.class));
        club.type("et_club_card_number", "1234567890123452").type("et_club_card_pin", "1234").click("btn_club_card_save");

        Screen.until("the card's balances", () -> {
            try {
                return club.<LinearLayout>view("ll_club_transactions_balances").getChildCount() > 0;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals("1234567890123452", club.<TextView>view("tv_club_transactions_card").getText().toString());
        String points = club.<TextView>view("tv_club_transactions_points").getText().toString();
        assertTrue(points, points.matches("\\d+ .+"));
    }
}
