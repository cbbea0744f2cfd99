/*
 * Robolectric tests of the loyalty card screen. setUp saves the country and removes any stored
 * card number, so most tests start on the card entry form. The last test stores a card and PIN
 * before starting, so it opens on the balances instead. Between them the tests cover the order of
 * the local checks on the number and PIN, a lookup that fills the balances, a wrong PIN answered
 * by the server, the PIN reminder, and changing a stored card. message() reads the first line of
 * the dialog on top, where those checks and the server's answers appear.
 */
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
        // Only the card number key is cleared here; the PIN saved through saveSensitiveData is not
        // removed by this line.
        CinepolisApplication.getInstance().getPreferences().clear("clubcinepolis.tarjeta");
    }

    @Test
    public void theEnteredCardShowsItsPointsAndBalances() {
        Screen<ClubCinepolisActivity> club = Screen.start(ClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), ClubCinepolisActivity.class));
        club.type("et_club_card_number", "1234567890123452").type("et_club_card_pin", "1234").click("btn_club_card_save");

        // view() can throw AssertionError before the balances layout is on screen, so that error
        // is read as not ready yet rather than as a failure. The wait ends once the layout has at
        // least one child.
        Screen.until("the card's balances", () -> {
            try {
                return club.<LinearLayout>view("ll_club_transactions_balances").getChildCount() > 0;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals("1234567890123452", club.<TextView>view("tv_club_transactions_card").getText().toString());
        String points = club.<TextView>view("tv_club_transactions_points").getText().toString();
        // The points are shown as digits, a space, then some text; the count itself is not pinned.
        assertTrue(points, points.matches("\\d+ .+"));
    }

    @Test
    public void theCardAndItsPinAreCheckedBeforeTheCardIsKept() {
        Screen<ClubCinepolisActivity> club = open();
        // The checks come in this order, and each press reports only the first that fails: empty
        // number, invalid number, empty PIN, then PIN length.
        club.click("btn_club_card_save");
        assertEquals("Ingresa el número de tarjeta.", message());
        // A fourteen-digit number is refused as invalid, while the sixteen-digit number below
        // passes on to the PIN checks.
        club.type("et_club_card_number", "12345678901234").click("btn_club_card_save");
        assertEquals("El número de tarjeta no es válido.", message());
        club.type("et_club_card_number", "1234567890123452").click("btn_club_card_save");
        assertEquals("Ingresa tu NIP.", message());
        club.type("et_club_card_pin", "123").click("btn_club_card_save");
        assertEquals("El NIP debe tener 4 dígitos.", message());

        // None of the refused attempts stored the card; the empty default shows the key is still
        // absent.
        assertEquals("", CinepolisApplication.getInstance().getPreferences().getString("clubcinepolis.tarjeta", ""));
    }

    @Test
    public void aWrongPinShowsTheServersMessageInsteadOfTheBalances() {
        Screen<ClubCinepolisActivity> club = open();
        club.type("et_club_card_number", "1234567890123452").type("et_club_card_pin", "9999").click("btn_club_card_save");

        Screen.until("the server's answer", () -> Screen.dialogText().contains("El número de tarjeta o el NIP no son correctos."));
        // After the refusal the balances layout has no children.
        assertEquals(0, club.<LinearLayout>view("ll_club_transactions_balances").getChildCount());
    }

    @Test
    public void theForgottenPinIsSentToTheCardsEmail() {
        Screen<ClubCinepolisActivity> club = open();
        // The reminder is asked for with only the card number typed and the PIN field left empty.
        club.type("et_club_card_number", "1234567890123452").click("tv_club_card_recover_pin");

        Screen.until("the server's answer", () -> Screen.dialogText().contains("Enviamos tu NIP a a**@example.com."));
    }

    @Test
    public void aKeptCardOpensOnItsBalancesAndCanBeChanged() {
        // The card goes into plain preferences and the PIN through saveSensitiveData, both before
        // the activity starts, so it opens on the balances.
        CinepolisApplication.getInstance().getPreferences().saveString("clubcinepolis.tarjeta", "1234567890123452");
        CinepolisApplication.getInstance().getPreferences().saveSensitiveData("clubcinepolis.pin", "1234");
        Screen<ClubCinepolisActivity> club = open();
        Screen.until("the card's balances", () -> club.<LinearLayout>view("ll_club_transactions_balances").getChildCount() > 0);

        club.click("btn_club_transactions_change_card");
        // Changing the card returns to the entry form with the stored number already filled in.
        assertEquals("1234567890123452", club.<TextView>view("et_club_card_number").getText().toString());
    }

    /** The message of the dialog on top (its first text; the button follows). */
    private static String message() {
        // Splitting on the newline drops the button text that follows the message. A dialog with
        // one line yields its whole text.
        return Screen.dialogText().split("\n")[0];
    }

    private Screen<ClubCinepolisActivity> open() {
        // Each call starts a fresh instance with a plain intent.
        return Screen.start(ClubCinepolisActivity.class, new Intent(CinepolisApplication.getInstance(), ClubCinepolisActivity.class));
    }
}
