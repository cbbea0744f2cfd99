/*
 * Robolectric tests of the saved-cards screen, run against the stub server that the rule starts
 * for each test. setUp clears the club card, annual pass and wallet preferences, so each test
 * saves only the data it needs before open() starts MisTarjetasActivity. The tests then read the
 * list's rows through Screen helpers. One test saves only a club card. The other saves a wallet,
 * waits for its bank card to appear, and opens that card's detail.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MisTarjetasActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private PreferencesHelper preferences;

    @Before
    public void setUp() throws Exception {
        // JUnit runs the @Rule's setup before @Before, so the server is already up and
        // server.url() is valid here.
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        preferences = CinepolisApplication.getInstance().getPreferences();
        // With these three keys cleared, a test that saves none of them sees no club card, annual
        // pass or wallet, whatever an earlier test stored.
        preferences.clear("clubcinepolis.tarjeta");
        preferences.clear("KEY_ANNUAL_PASS");
        preferences.clear("WALLET_SPREEDLY");
    }

    private Screen<MisTarjetasActivity> open() {
        Screen<MisTarjetasActivity> cards = Screen.start(MisTarjetasActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisTarjetasActivity.class));
        // Gives the activity's loading time to finish before any test reads the list.
        Screen.settle(300);
        return cards;
    }

    @Test
    public void listsTheLinkedClubCardAndMarksTheMissingPass() {
        // Only the club card is saved, and the annual pass key stays cleared, which is why the
        // pass row carries the not-added label.
        preferences.saveString("clubcinepolis.tarjeta", "1234567890123452");

        Screen<MisTarjetasActivity> cards = open();

        String list = Screen.texts(cards.view("rv_mis_tarjetas"));
        String pass = cards.activity().getString(R.string.payment_method_label_annual_pass);
        String club = cards.activity().getString(R.string.title_tcc);
        String notAdded = cards.activity().getString(R.string.mis_tarjetas_not_added);
        // The list's row texts are joined by newlines and must open in this order: pass label, its
        // not-added text, club title.
        assertTrue(list, list.startsWith(pass + "\n" + notAdded + "\n" + club + "\n"));
        assertTrue(list, list.contains("1234567890123452"));
    }

    @Test
    public void aSavedBankCardOpensItsDetail() {
        // what an earlier purchase with a saved card leaves: the device's wallet and the buyer's email
        WalletSpreedly wallet = new WalletSpreedly();
        wallet.setWalletID("W5EED0001");
        wallet.getEmails().add("ana@example.com");
        preferences.saveSerializable("WALLET_SPREEDLY", wallet);

        Screen<MisTarjetasActivity> cards = open();
        RecyclerView list = cards.view("rv_mis_tarjetas");
        // The saved wallet holds no card digits, so the third row appears only after loading
        // finishes; until waits for it instead of asserting at once.
        Screen.until("the saved card", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(Screen.texts(list), Screen.texts(list).endsWith("•••• 4242"));

        // Child 2 is the third row, after the pass and club rows.
        list.getChildAt(2).performClick();
        Screen.settle(200);

        // The detail splits the card number, and this view holds its last four digits; the next
        // view holds the month/year expiry.
        assertEquals("4242", cards.<TextView>view("text_position_cuatro").getText().toString());
        assertEquals("11/29", cards.<TextView>view("textView7").getText().toString());
        cards.click("text_cerrar");
        // An empty dialog text means closing the detail raised no dialog.
        assertEquals("", Screen.dialogText());
    }
}
