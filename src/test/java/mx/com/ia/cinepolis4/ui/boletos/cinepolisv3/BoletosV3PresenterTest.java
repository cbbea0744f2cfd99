/*
 * Checks the start-up move of data that an older app version left in shared preferences. The
 * ticket goes into Realm, and the buyer data, bank card, club card number and annual pass go into
 * the app's preferences. A second start must neither duplicate the ticket nor bring back a deleted
 * pass. The second test covers buyer data taken only from the cinecash file, which is emptied once
 * its data has been moved.
 */
package mx.com.ia.cinepolis4.ui.boletos.cinepolisv3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start on a phone where the older version of the app left its data (src/test/resources/previous-version.json). */
@RunWith(RobolectricTestRunner.class)
public class BoletosV3PresenterTest {

    @Test
    public void theOlderVersionsTicketBuyerCardsAndPassAreMovedAtTheStartAndOnlyOnce() throws Exception {
        CinepolisApplication app = CinepolisApplication.getInstance();
        // Clearing Transactions first makes the expected count of one come only from the move.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(Transaction.class));
        try (InputStreamReader file = new InputStreamReader(getClass().getResourceAsStream("/previous-version.json"), StandardCharsets.UTF_8)) {
            // Each top-level key of the resource names a shared-preferences file, and each inner
            // entry is written into that file with putString, so all values go in as strings.
            for (Map.Entry<String, JsonElement> prefs : JsonParser.parseReader(file).getAsJsonObject().entrySet()) {
                SharedPreferences.Editor editor = app.getSharedPreferences(prefs.getKey(), Context.MODE_PRIVATE).edit();
                for (Map.Entry<String, JsonElement> entry : prefs.getValue().getAsJsonObject().entrySet()) {
                    editor.putString(entry.getKey(), entry.getValue().getAsString());
                }
                // commit() writes each file synchronously before onCreate reads it.
                editor.commit();
            }
        }
        // Running onCreate again performs the start-up move on the files just written.
        app.onCreate();

        List<Transaction> tickets = app.getInstanceRealmHelper().getTransactions();
        assertEquals(1, tickets.size());
        assertEquals("El último faro", tickets.get(0).getMovieName());
        assertEquals("100042", tickets.get(0).getBookingId());
        assertEquals("D9, D8", tickets.get(0).getSeats());
        assertEquals("2026-12-12T21:15:00", tickets.get(0).getShowtime());
        PreferencesHelper preferences = app.getPreferences();
        DatosUsuarioNew buyer = preferences.getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        // First name, last name and email are joined with "|" so one assertion checks all three
        // and shows all of them on failure. A three-word name splits into the first word as first
        // name and the other two words as last name.
        assertEquals("Ana|López Pérez|ana@example.com", buyer.getFirstName() + "|" + buyer.getLastName() + "|" + buyer.getEmail());
        // The card and the pass are read with loadSensitiveData, defaulting to an empty string,
        // and parsed by ParseUtil into their types.
        TarjetaCredito card = (TarjetaCredito) ParseUtil.jsonToObject(preferences.loadSensitiveData("KEY_BANK_CARD", ""), TarjetaCredito.class);
        assertEquals("4111111111111111 12/2030 Visa", card.getNumber() + " " + card.getExpiryMonth() + "/" + card.getExpiryYear() + " " + card.getType());
        assertEquals("1234567890123452", preferences.getString("clubcinepolis.tarjeta", ""));
        PaseAnual pass = (PaseAnual) ParseUtil.jsonToObject(preferences.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
        assertEquals("9000000000000019", pass.getNumber());
        assertTrue(preferences.getBoolean("KEY_USE_ANNUAL_PASS", false));

        // the pass deleted in "Mis tarjetas", then the next start: nothing comes back or twice
        preferences.clear("KEY_ANNUAL_PASS");
        // On this second start, one ticket and an absent pass show that the move does not run
        // again and does not restore data the user deleted.
        app.onCreate();
        assertEquals(1, app.getInstanceRealmHelper().getTransactions().size());
        assertFalse(preferences.contains("KEY_ANNUAL_PASS"));
    }

    @Test
    public void theBuyersDataIsMovedWhenTheOlderVersionKeptNoClubData() {
        CinepolisApplication app = CinepolisApplication.getInstance();
        // Only the cinecash file holds data here, an email and a full name, with no club data.
        app.getSharedPreferences("cinecash", Context.MODE_PRIVATE).edit()
                .putString("cinecash_correo", "ana@example.com").putString("cinecash_nombre", "Ana López Pérez").commit();
        app.onCreate();

        DatosUsuarioNew buyer = app.getPreferences().getObject("KEY_USER_DATA", DatosUsuarioNew.class);
        assertEquals("Ana|López Pérez|ana@example.com", buyer.getFirstName() + "|" + buyer.getLastName() + "|" + buyer.getEmail());
        // An empty map from getAll shows the old cinecash file is cleared after its data is moved.
        assertTrue(app.getSharedPreferences("cinecash", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
