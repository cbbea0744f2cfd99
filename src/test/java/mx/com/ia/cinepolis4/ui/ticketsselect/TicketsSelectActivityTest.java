/*
 * Robolectric tests of ticket selection, driven through PurchaseFlow against the stub server. Each
 * test builds a flow on the server's URL, chooses a city, and opens the tickets screen for a
 * schedule. From there it goes to the seat map (CompraActivity), a club sign-in or link in a
 * browser page, or a promotion folio. Tests that sign in first turn on a feature and clear the
 * session, so the user starts as a guest. The statically imported PurchaseFlow helpers (settle,
 * settleUntil, text, views, dialogText and others) read views and wait for asynchronous answers.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import stubs.server.StubServerRule;

import static mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ticket selection opened from a movie's schedule, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TicketsSelectActivityTest {

    @Rule public StubServerRule server = new StubServerRule();
    private PurchaseFlow flow;

    @Before
    public void setUp() throws Exception {
        // The flow needs the rule's server URL, so it is built in @Before, which JUnit runs after
        // the rule has started the server.
        flow = new PurchaseFlow(server.url());
        flow.chooseCity();
    }

    @Test
    public void ticketsChosenOnTheScheduleOpenTheSeatMapWithTheirTotal() throws Exception {
        ActivityController<TicketsSelectActivity> tickets = flow.openTickets(3);
        assertTrue(texts(tickets.get().getWindow().getDecorView()).contains("Adulto"));

        // Two adult tickets give the total checked below: the later test's 8500 per adult shows as
        // $85, so 2 × 8500 = 17000 shows as $170.
        Activity compra = toSeats(tickets.get(), 2).get();

        assertEquals("Selecciona tus asientos", text(compra, "viewTitle"));
        assertEquals("2 adulto", text(compra, "tv_boletos"));
        assertEquals("Total: $170", text(compra, "total"));
    }

    @Test
    public void leavingThePurchaseCancelsTheOrderAndFreesItsSeats() throws Exception {
        ActivityController<TicketsSelectActivity> tickets = flow.openTickets(3);
        ActivityController<CompraActivity> compra = toSeats(tickets.get(), 2);
        // Holds seats 5 and 6 of row 0, the same two seats the second buyer takes at the end of
        // this test.
        tapSeat(map(compra.get()), 0, 5);
        tapSeat(map(compra.get()), 0, 6);
        next(compra.get());
        assertEquals("Tus datos", text(compra.get(), "viewTitle"));

        // back to the seats, back out of the purchase: the tickets screen gets the result
        compra.get().onBackPressed();
        settle(200);
        compra.get().onBackPressed();
        settle(200);
        assertTrue(compra.get().isFinishing());
        // Each screen runs under its own controller, so the result CompraActivity set is handed to
        // the tickets screen explicitly.
        shadowOf(tickets.get()).receiveResult(compra.get().getIntent(),
                shadowOf(compra.get()).getResultCode(), shadowOf(compra.get()).getResultIntent());
        // The long settle lets the cancellation reach the stub server before the second order asks
        // for the same seats.
        settle(1000);

        // another buyer can now take the same seats
        ActivityController<CompraActivity> other = toSeats(flow.openTickets(3).get(), 2);
        tapSeat(map(other.get()), 0, 5);
        tapSeat(map(other.get()), 0, 6);
        next(other.get());
        // No dialog means the server let the new order take seats 5 and 6.
        assertEquals("", dialogText());
        assertEquals("Tus datos", text(other.get(), "viewTitle"));
    }

    @Test
    public void aGuestIsOfferedTheClubAndSigningInAppliesTheirCard() throws Exception {
        flow.withFeature("cinepolis_id");
        CinepolisApplication.getInstance().getPreferences().clearSession(CinepolisApplication.getInstance());
        Activity tickets = flow.openTickets(3).get();
        // A guest gets the club offer as soon as the screen opens; after it is dismissed, the
        // login button stays on the screen.
        assertTrue(dialogText(), dialogText().contains("Inicia sesión en el Club"));
        dismissDialog();
        assertEquals("Usar mi tarjeta del club", text(tickets, "btn_login"));

        views(tickets, "btn_login").get(0).performClick();
        settle(200);
        // Signing in leaves the app: the next started activity is the browser intent to
        // /authorize, tagged process=compra.
        Intent browser = shadowOf(CinepolisApplication.getInstance()).getNextStartedActivity();
        assertEquals("/authorize", browser.getData().getPath());
        assertEquals("compra", browser.getData().getQueryParameter("process"));

        flow.signIn(browser, "ana@example.com", "Cine2024!");
        settleUntil(() -> !text(tickets, "tv_number_folio").isEmpty(), 5000);
        // The applied card shows as three dots plus its last four digits, and the login button
        // text empties.
        assertEquals("...3452", text(tickets, "tv_number_folio"));
        assertEquals("", text(tickets, "btn_login"));
    }

    @Test
    public void aGuestLinksTheirCardOnThePageAfterAWrongPinAndItApplies() throws Exception {
        flow.withFeature("cinepolis_id");
        CinepolisApplication.getInstance().getPreferences().clearSession(CinepolisApplication.getInstance());
        // with the benefits feature off the start asks for no folios
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(null);
        Activity tickets = flow.openTickets(3).get();
        // The linking button in the club dialog opens the browser page with screen_hint=linkup.
        views(dialog().getWindow().getDecorView(), "btn_club_dialog_vinculate").get(0).performClick();
        Intent browser = shadowOf(CinepolisApplication.getInstance()).getNextStartedActivity();
        assertEquals("linkup", browser.getData().getQueryParameter("screen_hint"));

        // The first submission uses NIP 0000 and is refused on the page itself, so it never
        // returns to the app. Only the second submission, with the same fields but NIP 2468, goes
        // back through backToApp.
        String refused = flow.submit(flow.page(browser), "card", "1234567890999901", "pin", "0000",
                "username", "carla@example.com", "password", "Mena2024!");
        assertTrue(refused, refused.contains("El número de tarjeta o el NIP no son correctos."));
        backToApp(flow.submit(refused, "card", "1234567890999901", "pin", "2468", "username", "carla@example.com", "password", "Mena2024!"));

        // && binds tighter than ||: the wait ends on any dialog, or once both loading and login
        // are hidden. The next assert rules out the dialog case.
        settleUntil(() -> !dialogText().isEmpty() || !views(tickets, "loading").get(0).isShown() && !views(tickets, "btn_login").get(0).isShown(), 5000);
        assertEquals("", dialogText());
        // The linked card becomes the signed-in user's card.
        assertEquals("1234567890999901", UniversalLoginRCC.getInstance().getInfoUser().getTarjeta());
    }

    @Test
    public void aGuestCreatesAnAccountOnThePageAndItsNewCardApplies() throws Exception {
        flow.withFeature("cinepolis_id");
        CinepolisApplication.getInstance().getPreferences().clearSession(CinepolisApplication.getInstance());
        ActivityController<TicketsSelectActivity> screen = flow.openTickets(3);
        Activity tickets = screen.get();
        views(dialog().getWindow().getDecorView(), "btn_club_dialog_register").get(0).performClick();
        Intent browser = shadowOf(CinepolisApplication.getInstance()).getNextStartedActivity();
        assertEquals("register", browser.getData().getQueryParameter("screen_hint"));
        // Pausing and stopping the screen reproduces the browser being in front while the account
        // is created.
        screen.pause().stop();

        String back = flow.submit(flow.page(browser), "given_name", "Dana", "family_name", "Ríos",
                "username", "dana@example.com", "password", "Estreno2024!");
        // as on a phone, the screen is in front again before the tokens' answer comes
        screen.restart().resume();
        backToApp(back);

        settleUntil(() -> !text(tickets, "tv_number_folio").isEmpty(), 5000);
        // substring(12) keeps the last four of a 16-digit card, e.g. 1234567890999901 would show
        // as ...9901.
        assertEquals("..." + UniversalLoginRCC.getInstance().getInfoUser().getTarjeta().substring(12), text(tickets, "tv_number_folio"));
        settle(1000);
        // After the new card applies, the adult ticket row is still listed.
        assertTrue(texts(tickets.getWindow().getDecorView()).contains("Adulto"));
    }

    @Test
    public void aCourtesyFolioGivesFreeTicketsUpToItsLimit() throws Exception {
        flow.withFeature("benefits");
        Activity tickets = flow.openTickets(3).get();
        Dialog folio = folioDialog(tickets, "Cortesía");
        ((TextView) views(folio.getWindow().getDecorView(), "et_enter_folio").get(0)).setText("CORTESIA-999");
        views(folio.getWindow().getDecorView(), "btn_add_benefits").get(0).performClick();
        // The refused folio raises this error text, and no courtesy row is added.
        settleUntil(() -> dialogText().contains("El número de tarjeta o el NIP no son correctos."), 5000);
        dismissDialog();
        assertFalse(texts(tickets.getWindow().getDecorView()).contains("cortesía"));

        ((TextView) views(folio.getWindow().getDecorView(), "et_enter_folio").get(0)).setText("CORTESIA-2X1");
        views(folio.getWindow().getDecorView(), "btn_add_benefits").get(0).performClick();
        // The accepted folio adds an "Adulto cortesía" row.
        settleUntil(() -> texts(tickets.getWindow().getDecorView()).contains("Adulto cortesía"), 5000);
        settle(500);
        views(tickets, "mas").get(0).performClick();
        views(tickets, "mas").get(0).performClick();
        settle(100);
        // The limit dialog appears by the second tap on the first plus button. After one more tap,
        // the seat map shows 2 courtesy tickets, so the count stays at the folio's limit of 2.
        assertTrue(dialogText(), dialogText().contains("Puedes comprar máximo 2 boletos por compra."));
        dismissDialog();
        views(tickets, "mas").get(0).performClick();
        Activity compra = toSeats(tickets, 0).get();
        assertEquals("2 adulto cortesía", text(compra, "tv_boletos"));
        // Courtesy tickets cost nothing, so the total is $0.
        assertEquals("Total: $0", text(compra, "total"));
    }

    @Test
    public void anAnnualPassGivesItsTicketAfterAWrongPinAndBuysTheSeatWithIt() throws Exception {
        flow.withFeature("benefits");
        Activity tickets = flow.openTickets(3).get();
        Dialog pass = folioDialog(tickets, "Pase anual");
        ((TextView) views(pass.getWindow().getDecorView(), "et_enter_folio").get(0)).setText("9000000000000019");
        ((TextView) views(pass.getWindow().getDecorView(), "et_nip").get(0)).setText("1111");
        views(pass.getWindow().getDecorView(), "btn_add_benefits").get(0).performClick();
        // NIP 1111 is refused with the pass-specific message; the same pass with NIP 4321 is
        // accepted below.
        settleUntil(() -> dialogText().contains("El número de pase o el NIP no son correctos."), 5000);
        dismissDialog();

        ((TextView) views(pass.getWindow().getDecorView(), "et_nip").get(0)).setText("4321");
        views(pass.getWindow().getDecorView(), "btn_add_benefits").get(0).performClick();
        settleUntil(() -> texts(tickets.getWindow().getDecorView()).contains("Pase anual"), 5000);
        settle(500);
        // The one ticket is covered by the pass, so the total is $0 even before a seat is chosen.
        Activity compra = toSeats(tickets, 1).get();
        assertEquals("Total: $0", text(compra, "total"));
        tapSeat(map(compra), 0, 5);
        next(compra);
        userData(compra, "Ana", "ana@example.com");
        next(compra);
        assertEquals("Confirma tu compra", text(compra, "viewTitle"));
        views(compra, "btn_realizar_compra").get(0).performClick();
        // Paying waits up to 8000 for the summary step, where the ticket line names the pass and
        // its count.
        settleUntil(() -> "Resumen de compra".equals(text(compra, "viewTitle")), 8000);
        assertEquals("Pase anual (1)", text(compra, "tv_boletos"));
    }

    @Test
    public void removingAFreeTicketLeavesThePaidTicketsTotal() throws Exception {
        TicketsSelectActivity tickets = flow.openTickets(3).get();
        // what the counters send: plus on a free ticket, plus on an adult, minus on the free one
        tickets.changeListener(1, 0, false);
        tickets.changeListener(1, 8500, false);
        tickets.changeListener(1, 0, true);
        // The free ticket's plus and minus cancel out, leaving 0 + 8500 - 0 = 8500, shown as $85.
        assertEquals("Total: $85", text(tickets, "total"));
        // Removing the free ticket must leave the zero-ticket flag false.
        assertFalse(CinepolisApplication.getInstance().getPreferences().getBoolean("KEY_CHANGE_ZERO_TICKET", false));
    }

    /** Opens the promotions, picks the one named and returns the dialog to type its folio or card in. */
    private static Dialog folioDialog(Activity tickets, String promotion) throws Exception {
        // Clicks each list row whose text equals the name; if none matches, the promotion chooser
        // itself is what the helper returns.
        views(tickets, "btn_promotion").get(0).performClick();
        settle(300);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getChildAt counts only the rows laid out, so this works for rows visible in the
            // chooser.
            if (promotion.equals(list.getAdapter().getItem(i))) list.performItemClick(list.getChildAt(i), i, i);
        }
        settle(300);
        return ShadowDialog.getLatestDialog();
    }
}
