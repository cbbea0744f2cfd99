/*
 * Seeds the previous version's card preferences, runs the presenter's user data load, and checks
 * that the card ends up in the app's sensitive store as plain JSON while the old preferences are
 * emptied. The card store key is cleared before each test, so only this move can fill it.
 */
package com.ia.cinepolis.android.smartphone.compras;

import android.content.Context;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3Presenter;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The previous version's cipher as the current app reaches it: the bank card the old data screen
 * kept ciphered (CipherAES.cipher under "banco_tarjeta") is deciphered by the move of the old
 * user data (BoletosV3Presenter through CipherAESCinepolisV3) into the current card store.
 */
@RunWith(RobolectricTestRunner.class)
public class CipherAESCardMigrationTest {

    private Context app;

    @Before
    public void clearCardStore() {
        app = RuntimeEnvironment.getApplication();
        App.getInstance().getPrefs().clear("KEY_BANK_CARD");
    }

    @Test
    public void cardKeptCipheredByThePreviousVersionIsMovedInPlainText() throws Exception {
        // CipherAES gets the application context before cipher is called, so the stored card
        // number is ciphered the way the old screen kept it.
        new CipherAES().setContext(app);
        app.getSharedPreferences("cinecash", Context.MODE_PRIVATE).edit()
                .putString("banco_tarjeta", CipherAES.cipher("4111111111111111"))
                .putString("banco_vencimiento", "12/30")
                .putString("banco_tipo", "visa")
                .commit();
        app.getSharedPreferences("cinepolis", Context.MODE_PRIVATE).edit().putString("tarjeta", "").commit();

        new BoletosV3Presenter(host()).getDatosUsuario();

        String saved = App.getInstance().getPrefs().loadSensitiveData("KEY_BANK_CARD", "");
        TarjetaCredito card = new Gson().fromJson(saved, TarjetaCredito.class);
        assertEquals("4111111111111111", card.getNumber());
        // The stored expiry 12/30 is split at the slash into month 12 and year 30.
        assertEquals("12", card.getExpiryMonth());
        assertEquals("30", card.getExpiryYear());
        // Every entry of the cinecash preferences, not only the card number, is expected to be
        // gone after the move.
        assertTrue(app.getSharedPreferences("cinecash", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    /**
     * A minimal view for the presenter, which supplies the application context and returns null
     * for the realm helper.
     */
    private BoletosV3View host() {
        return new BoletosV3View() {
            @Override
            public Context getContextAplication() {
                return app;
            }

            @Override
            public RealmHelper getInstanceRealmHelper() {
                return null;
            }
        };
    }
}
