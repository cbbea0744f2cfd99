/*
 * Tests each payment method on the purchase's payment screen under Robolectric against the server
 * of StubServerRule: PayPal through its web page and JavaScript bridge, a card saved in the device
 * wallet, a card kept in sensitive preferences, a late error from the card form's page, club
 * points and CineCash after signing in, and a box office reservation. setUp picks a city and
 * clears the session, wallet, user data and stored purchases. toPaymentScreen then takes tickets,
 * seats and buyer's data up to the payment methods, and method finds a method's row by its label.
 * The page bridges are reached through Robolectric's WebView shadow and invoked by reflection.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis4.CinepolisApplication;
import stubs.server.StubServerRule;

import static mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying the tickets with PayPal, a saved card, the club's points, CineCash, or booking them to pay at the box office. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PaymentMethodsTest {

    @Rule public StubServerRule server = new StubServerRule();
    private PurchaseFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new PurchaseFlow(server.url());
        flow.chooseCity();
        // With the session, wallet and user data cleared, every test starts as a guest with no
        // saved cards; the tests that need a wallet save one before reaching payment.
        CinepolisApplication.getInstance().getPreferences().clearSession(CinepolisApplication.getInstance());
        CinepolisApplication.getInstance().getPreferences().clear("WALLET_SPREEDLY");
        CinepolisApplication.getInstance().getPreferences().clear("KEY_USER_DATA");
        forgetPurchases();
    }

    /** The stored purchases live on in memory between tests: none is left for the next one. */
    @After
    public void forgetPurchases() {
        for (Transaction stored : CinepolisApplication.getInstance().getInstanceRealmHelper().getTransactions()) {
            CinepolisApplication.getInstance().getInstanceRealmHelper().borrarTransaccion(stored.getBookingId());
        }
    }

    /** Two adult tickets on seats A10 and A9, the buyer's data (kept when asked): the payment screen. */
    private Activity toPayment(boolean keepData) throws Exception {
        return toPaymentScreen(keepData).get();
    }

    private ActivityController<CompraActivity> toPaymentScreen(boolean keepData) throws Exception {
        // The controller is returned so callers can drive the purchase activity's lifecycle, as
        // the CineCash test does while the sign-in screen is in front.
        ActivityController<CompraActivity> controller = toSeats(flow.openTickets(3).get(), 2);
        Activity compra = controller.get();
        tapSeat(map(compra), 0, 5);
        tapSeat(map(compra), 0, 6);
        next(compra);
        userData(compra, "Ana", "ana@example.com");
        ((CompoundButton) views(compra, "switch_guardarDatos").get(0)).setChecked(keepData);
        next(compra);
        return controller;
    }

    private static View method(Activity compra, String name) {
        for (View label : views(compra, "tv_payment_method")) {
            // The label's grandparent is returned as the row to click, so the label must sit two
            // levels inside it; an unknown label fails the test with the method's name.
            if (name.contentEquals(((TextView) label).getText())) return (View) label.getParent().getParent();
        }
        throw new AssertionError("no payment method " + name);
    }

    private static void pay(Activity compra) throws Exception {
        views(compra, "btn_realizar_compra").get(0).performClick();
        // The wait ends on either outcome, summary title or a dialog, and the callers assert which
        // one happened.
        settleUntil(() -> "Resumen de compra".equals(text(compra, "viewTitle")) || !dialogText().isEmpty(), 8000);
    }

    @Test
    public void payPalApprovesOnItsPageAndThePurchaseEnds() throws Exception {
        Activity compra = toPayment(false);
        method(compra, "PayPal").performClick();
        // Choosing PayPal inflates a view with id webview; the test waits at most 5 s for it.
        settleUntil(() -> !views(compra, "webview").isEmpty(), 5000);

        // the PayPal page (the stand-in's) runs no script here: its Pay button's call to the app is made by hand
        WebView page = (WebView) views(compra, "webview").get(0);
        // The page is fetched again from the test server with the loaded URL's path and query, so
        // the approval payload it would send can be read from its HTML.
        String url = shadowOf(page).getLastLoadedUrl();
        String html;
        try (java.util.Scanner body = new java.util.Scanner(new java.net.URL(server.url() + Uri.parse(url).getPath() + "?"
                + Uri.parse(url).getQuery()).openStream(), "UTF-8").useDelimiter("\\A")) {
            html = body.next();
        }
        // Group 1 is the object literal passed to JSON.stringify in the resultPayPal call: for
        // resultPayPal(JSON.stringify({"ok":1})) it is {"ok":1}.
        java.util.regex.Matcher approve = java.util.regex.Pattern.compile("resultPayPal\\(JSON.stringify\\((\\{.*?})\\)").matcher(html);
        assertTrue(html, approve.find());
        // The client's onPageStarted is replayed for the loaded URL before the bridge is called,
        // as a real load would do.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        // The bridge is only an Object here, so resultPayPal is looked up by reflection; Gson
        // parses the literal and prints it back as a JSON string.
        Object bridge = shadowOf(page).getJavascriptInterface("MobileFunctions");
        bridge.getClass().getMethod("resultPayPal", String.class).invoke(bridge,
                com.google.gson.JsonParser.parseString(approve.group(1)).toString());
        settleUntil(() -> "Confirma tu compra".equals(text(compra, "viewTitle")), 5000);
        settle(300);
        // Every dialog shown so far must be closed before paying.
        assertTrue("nothing waits on top", org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // For PayPal the payment detail shows the buyer's email instead of a masked card.
        assertEquals("ana@example.com", text(compra, "tv_detalle_pago"));

        pay(compra);
        assertEquals("Resumen de compra", text(compra, "viewTitle"));
        assertEquals("A10, A9", text(compra, "tv_asientos"));
    }

    @Test
    public void aSavedCardPaysWithItsSecurityCode() throws Exception {
        // what an earlier purchase with a saved card leaves: the device's wallet and the buyer's email
        WalletSpreedly wallet = new WalletSpreedly();
        // The wallet lists the buyer's email, so it counts as this buyer's; the card shown for it
        // ends in 4242.
        wallet.setWalletID("W5EED0001");
        wallet.getEmails().add("ana@example.com");
        CinepolisApplication.getInstance().getPreferences().saveSerializable("WALLET_SPREEDLY", wallet);
        Activity compra = toPayment(true);

        views(compra, "bank_cards_layout").get(0).performClick();
        settle(200);
        View card = method(compra, "**** 4242");
        card.performClick();
        ((TextView) views(card, "tv_cvv").get(0)).setText("12");
        assertTrue("a short code is not taken", !views(card, "btn_cvv").get(0).isClickable());
        ((TextView) views(card, "tv_cvv").get(0)).setText("123");
        views(card, "btn_cvv").get(0).performClick();
        settleUntil(() -> "Confirma tu compra".equals(text(compra, "viewTitle")), 5000);
        settle(300);

        pay(compra);
        assertEquals("Resumen de compra", text(compra, "viewTitle"));
        // Exactly one transaction is stored, which relies on forgetPurchases having emptied the
        // store.
        assertEquals(1, CinepolisApplication.getInstance().getInstanceRealmHelper().getTransactions().size());
    }

    @Test
    public void aCardKeptOnThePhoneWaitsForItsSecurityCode() throws Exception {
        // what the previous version of the app leaves: the number and expiry of the card, no code
        TarjetaCredito kept = new TarjetaCredito();
        kept.setNumber("4111111111111111");
        kept.setExpiryMonth("12");
        kept.setExpiryYear("2030");
        // The card goes through saveSensitiveData under KEY_BANK_CARD as TarjetaCredito's
        // toString, with number and expiry but no security code.
        CinepolisApplication.getInstance().getPreferences().saveSensitiveData("KEY_BANK_CARD", kept.toString());
        // setUp does not clear KEY_BANK_CARD, so the finally block removes it even when an
        // assertion fails, keeping it out of later tests.
        try {
            Activity compra = toPayment(false);
            method(compra, "Tarjeta de crédito o débito").performClick();
            settleUntil(() -> !views(compra, "et_cvv").isEmpty(), 5000);
            // The form is filled from the kept card, but next stays disabled until a security code
            // is typed.
            assertEquals("4111111111111111", text(compra, "et_card_number"));
            List<View> next = views(compra, "btn_next");
            assertFalse("no security code, no next", next.get(next.size() - 1).isClickable());
        } finally {
            CinepolisApplication.getInstance().getPreferences().clear("KEY_BANK_CARD");
        }
    }

    @Test
    public void anErrorTheCardFormReportsAfterLeavingItShowsNothing() throws Exception {
        Activity compra = toPayment(false);
        views(compra, "bank_cards_layout").get(0).performClick();
        settleUntil(() -> !views(compra, "web_view").isEmpty(), 5000);
        settle(300);
        // The form page's bridge is captured before leaving, so it can be called afterwards the
        // way a late callback from the page would be.
        Object bridge = shadowOf((WebView) views(compra, "web_view").get(0)).getJavascriptInterface("AndroidSpreedly");
        compra.onBackPressed();
        settle(300);
        assertEquals("Método de pago", text(compra, "viewTitle"));

        // the page's error call arrives once the form has been left
        java.lang.reflect.Method onError = bridge.getClass().getMethod("onError", String.class, String.class);
        onError.setAccessible(true);
        onError.invoke(bridge, "No se pudo procesar la tarjeta.", "DEFAULT");
        settle(300);
        assertEquals("Método de pago", text(compra, "viewTitle"));
        assertEquals("", dialogText());
    }

    @Test
    public void aGuestsFirstPurchaseOnAPhoneWithAWalletShowsTheWalletsMessageAndNoError() throws Exception {
        WalletSpreedly wallet = new WalletSpreedly();
        wallet.setWalletID("W5EED0002");
        wallet.getEmails().add("otra@example.com");
        // The wallet lists a different email, so this guest has no saved cards in it.
        CinepolisApplication.getInstance().getPreferences().saveSerializable("WALLET_SPREEDLY", wallet);
        toPayment(false);
        settle(300);

        // The expected text joins the message and the button label with a newline, and trim drops
        // surrounding whitespace.
        assertEquals("No tienes tarjetas guardadas.\nAceptar", dialogText().trim());
    }

    /** Picks the club's points, agrees to sign in and signs in on the page that opens. */
    private void payWithPoints(Activity compra, String email, String password) throws Exception {
        // The points method first asks the buyer to sign in; btn_log_out is the dialog button that
        // agrees, and the screen it starts is driven by PurchaseFlow.signIn, its intent taken from
        // the application's shadow.
        method(compra, "Puntos del club").performClick();
        settle(200);
        assertTrue(dialogText(), dialogText().contains("Inicia sesión en el club"));
        views(dialog().getWindow().getDecorView(), "btn_log_out").get(0).performClick();
        settle(200);
        flow.signIn(shadowOf(CinepolisApplication.getInstance()).getNextStartedActivity(), email, password);
    }

    @Test
    public void clubPointsPayAfterSigningIn() throws Exception {
        Activity compra = toPayment(false);
        // This account covers the total, unlike the 150-point account in the next test.
        payWithPoints(compra, "ana@example.com", "Cine2024!");
        settleUntil(() -> "Confirma tu compra".equals(text(compra, "viewTitle")), 5000);
        settle(300);
        // $190 at one point a peso
        assertEquals("- 190.0 puntos", text(compra, "tv_total_puntos_cinepolis"));

        pay(compra);
        assertEquals("Resumen de compra", text(compra, "viewTitle"));
    }

    @Test
    public void pointsBelowTheTotalDoNotPay() throws Exception {
        // two tickets and the service charge: $190; the member has 150 points
        Activity compra = toPayment(false);
        // 150 points against a $190 total are refused, and after the dialog is dismissed the
        // screen stays on the payment methods.
        payWithPoints(compra, "luis@example.com", "Butaca2024!");
        settleUntil(() -> !dialogText().isEmpty(), 5000);
        assertTrue(dialogText(), dialogText().contains("No tienes puntos suficientes para pagar esta compra."));
        dismissDialog();
        assertEquals("Método de pago", text(compra, "viewTitle"));
    }

    @Test
    public void aBoxOfficeReservationIsStoredUnpaid() throws Exception {
        Activity compra = toPayment(false);
        method(compra, "Pagar en taquilla").performClick();
        settleUntil(() -> "Confirma tu compra".equals(text(compra, "viewTitle")), 5000);
        settle(300);
        // Choosing the box office turns the pay button's label into Reservar.
        assertEquals("Reservar", text(compra, "btn_realizar_compra"));

        views(compra, "btn_realizar_compra").get(0).performClick();
        // A reservation ends on its own Reservación screen instead of the purchase summary.
        settleUntil(() -> "Reservación".equals(text(compra, "viewTitle")) || !dialogText().isEmpty(), 8000);
        assertEquals("Reservación", text(compra, "viewTitle"));
        assertTrue(texts(compra.getWindow().getDecorView()).contains("Paga tus boletos en taquilla 30 minutos antes de la función."));
        // kept for "my purchases" as a booking not paid yet, under the code shown
        Transaction stored = CinepolisApplication.getInstance().getInstanceRealmHelper().getTransactions().get(0);
        assertEquals("unpaid_booking", stored.getPaymentMethod());
        // The code is shown with a space between its characters: replace("", " ") puts a space
        // around every character and trim drops the outer ones, so AB12 becomes A B 1 2.
        assertEquals(stored.getBookingId().replace("", " ").trim(), text(compra, "code_qr_reservation"));
    }

    @Test
    public void cineCashPaysAfterSigningInWhenTheBalanceCoversTheTotal() throws Exception {
        ActivityController<CompraActivity> compra = toPaymentScreen(false);
        method(compra.get(), "CineCash").performClick();
        settle(200);

        // a guest signs in first, on the screen the purchase opens, with the buyer's email typed in
        ActivityController<CineCashPurchaseActivity> signIn = Robolectric.buildActivity(CineCashPurchaseActivity.class,
                shadowOf(compra.get()).getNextStartedActivity());
        // The purchase is paused and stopped before the sign-in screen is set up, so coming back
        // goes through its restart and resume as a real return would.
        compra.pause().stop();
        signIn.setup();
        // The sign-in screen opens with the buyer's typed email already filled in.
        assertEquals("ana@example.com", text(signIn.get(), "email"));
        type(signIn.get(), "password", "Cine2024!");
        views(signIn.get(), "btn_cinepolis_id_login").get(0).performClick();
        // A successful sign-in finishes the screen; destroy completes its lifecycle before the
        // purchase comes back.
        settleUntil(() -> signIn.get().isFinishing(), 5000);
        signIn.pause().stop().destroy();

        // back on the payment methods the balance ($250) is read and covers the $190
        compra.restart().resume();
        settleUntil(() -> "Confirma tu compra".equals(text(compra.get(), "viewTitle")), 5000);
        settle(300);
        // The balance is shown as credits, here 250.0, and the stored transaction is marked
        // cinecash.
        assertEquals("250.0 créditos", text(compra.get(), "tv_detalle_pago"));
        pay(compra.get());
        assertEquals("Resumen de compra", text(compra.get(), "viewTitle"));
        assertEquals("cinecash", CinepolisApplication.getInstance().getInstanceRealmHelper().getTransactions().get(0).getPaymentMethod());
    }
}
