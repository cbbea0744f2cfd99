package mx.com.ia.cinepolis.core.utils;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's preferences (made by CoreApplication at start): objects, sensitive values and the
 * member session.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        prefs = CoreApplication.getInstance().getPrefs();
    }

    @Test
    public void aSavedCardIsReadBack() {
        Card card = new Card("1", "spreedly", "visa", "Visa", "", "tok-1111", "credit", "Visa crédito", 12, 2030,
                "1111", "ana@example.com", "1111", "Ana", "Ruiz", TipoTarjeta.SPREEDLY, "1111");
        prefs.saveObject("KEY_BANK_CARD", card);
        Card read = prefs.getObject("KEY_BANK_CARD", Card.class);
        assertEquals("Visa crédito", read.getName());
        assertEquals("tok-1111", read.getPaymentMethodToken());
        assertEquals(TipoTarjeta.SPREEDLY, read.getTipoTarjeta());
    }

    @Test
    public void sensitiveValuesAreStoredEncrypted() {
        prefs.saveSensitiveDataRSA("clubcinepolis.pin", "1234");
        assertEquals("1234", prefs.loadSensitiveDataRSA("clubcinepolis.pin", ""));
        String raw = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE)
                .getString("clubcinepolis.pin", "");
        assertNotEquals("1234", raw);
        assertFalse(raw.contains("1234"));
    }

    @Test
    public void endingTheSessionDropsOnlyTheMembersData() {
        prefs.saveString(PreferencesHelper.CLUB_CINEPOLISID_TOKEN, "Bearer tk");
        prefs.saveString(PreferencesHelper.CURRENT_COUNTRY, "CO");
        prefs.clearSession(RuntimeEnvironment.getApplication());
        assertFalse(prefs.contains(PreferencesHelper.CLUB_CINEPOLISID_TOKEN));
        assertEquals("CO", prefs.getString(PreferencesHelper.CURRENT_COUNTRY, "MX"));
        assertNull(prefs.getSerializable("never.saved"));
        assertTrue(prefs.isSet(PreferencesHelper.CURRENT_COUNTRY));
    }
}
