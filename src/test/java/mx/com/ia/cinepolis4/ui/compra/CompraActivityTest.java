/*
 * Drives the ticket purchase end to end under Robolectric against the server of StubServerRule,
 * using PurchaseFlow's static helpers to pick tickets and seats, fill in the buyer's data and
 * card, and advance. Each test starts from a chosen city and an empty local transaction store,
 * both set up in setUp. The tests check the summary and the stored transaction, back during
 * confirmation, the show reminder alarm and its notification, refused and invalid cards, the club
 * card check, and the purchase time limit that cancels the order and frees its seats.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.domain.GetMyPurchasesInteractor;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import stubs.server.StubServerRule;

import static mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchase: buyer's data, card payment, confirmation, the finished purchase, its food reminder and its time limit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CompraActivityTest {

    @Rule public StubServerRule server = new StubServerRule();
    private PurchaseFlow flow;

    @Before
    public void setUp() throws Exception {
        // PurchaseFlow is given this test's server URL; JUnit sets up rules before @Before
        // methods, so the server is ready here.
        flow = new PurchaseFlow(server.url());
        flow.chooseCity();
        // Deleting every stored transaction by booking id makes the size checks below count only
        // this test's purchase.
        for (Transaction stored : CinepolisApplication.getInstance().getInstanceRealmHelper().getTransactions()) {
            CinepolisApplication.getInstance().getInstanceRealmHelper().borrarTransaccion(stored.getBookingId());
        }
    }

    /** Tickets and seats A10 and A9: the buyer's data screen. */
    private Activity toBuyersData() throws Exception {
        return toBuyersData(flow.openTickets(3).get());
    }

    private Activity toBuyersData(Activity tickets) throws Exception {
        Activity compra = toSeats(tickets, 2).get();
        // Taps row 0, columns 5 and 6 of the seat map; the summary assertions show these come out
        // as A10 and A9, in that order.
        tapSeat(map(compra), 0, 5);
        tapSeat(map(compra), 0, 6);
        next(compra);
        return compra;
    }

    /** Tickets, seats A10 and A9 and the buyer's data: the payment screen. */
    private Activity toPayment() throws Exception {
        Activity compra = toBuyersData();
        userData(compra, "Ana", "ana@example.com");
        next(compra);
        return compra;
    }

    @Test
    public void aCardPurchaseEndsOnTheSummaryAndKeepsTheTicketsForMyTickets() throws Exception {
        Activity compra = toPayment();
        // The $190 total is two tickets plus the service charge, the same figure the points and
        // CineCash tests rely on.
        assertEquals("Total: $190", text(compra, "tv_total"));
        bankCard(compra, "4111 1111 1111 1111");
        next(compra);
        assertEquals("Confirma tu compra", text(compra, "viewTitle"));
        // The confirmation masks the card down to its last four digits.
        assertEquals("**** 1111", text(compra, "tv_detalle_pago"));

        views(compra, "btn_realizar_compra").get(0).performClick();
        // Paying goes to the server, so the looper runs until the summary title shows, for at most
        // 8000 ms.
        settleUntil(() -> "Resumen de compra".equals(text(compra, "viewTitle")), 8000);

        assertEquals("A10, A9", text(compra, "tv_asientos"));
        // what "my purchases" lists
        List<Transaction> stored = new ArrayList<>();
        // The listener collects only the transactions and ignores food orders; the assertions
        // right after callMyPurchases pass only if the listener has run by then.
        GetMyPurchasesInteractor myPurchases = new GetMyPurchasesInteractor();
        myPurchases.setOnGetMyPurchasesListener((transactions, foodOrders) -> stored.addAll(transactions));
        myPurchases.callMyPurchases();
        assertEquals(1, stored.size());
        // The stored booking id must equal the text shown in code_qr.
        assertEquals(text(compra, "code_qr"), stored.get(0).getBookingId());
        assertEquals("A10, A9", stored.get(0).getSeats());
        // listed and opened as tickets (booking number, tickets detail), not as a food order
        assertEquals("BOLETOS", stored.get(0).getTypeOrder());
    }

    @Test
    public void backRightAfterTheConfirmationOpensReturnsToTheCardForm() throws Exception {
        Activity compra = toPayment();
        bankCard(compra, "4111 1111 1111 1111");
        // The card form's title is kept so the test can check that back returns exactly to it.
        String form = text(compra, "viewTitle");
        List<View> buttons = views(compra, "btn_next");
        // Several btn_next views are in the window; the last one found is the one this step uses.
        buttons.get(buttons.size() - 1).performClick();
        // back before the confirmation's summary is filled, half a second after it opens
        long end = System.currentTimeMillis() + 5000;
        // Steps the main looper 10 ms at a time with real sleeps, for at most 5 s, and stops as
        // soon as the confirmation title appears, so back arrives while the confirmation is still
        // loading.
        while (!"Confirma tu compra".equals(text(compra, "viewTitle")) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        compra.onBackPressed();
        settle(1000);

        // Back from a half-loaded confirmation must restore the card form's title.
        assertEquals(form, text(compra, "viewTitle"));
    }

    @Test
    public void aPurchaseRemindsOfFoodHalfAnHourBeforeTheShowAndTheReminderOpensTheAppOnItsCinema() throws Exception {
        // tomorrow's 10:00 p.m. show in Cine Centro Histórico
        LocalDate tomorrow = LocalDate.now(ZoneId.of("America/Mexico_City")).plusDays(1);
        Activity tickets = flow.openTickets(3).get();
        Activity compra = toBuyersData(tickets);
        userData(compra, "Ana", "ana@example.com");
        next(compra);
        bankCard(compra, "4111 1111 1111 1111");
        next(compra);
        views(compra, "btn_realizar_compra").get(0).performClick();
        settleUntil(() -> "Resumen de compra".equals(text(compra, "viewTitle")), 8000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) compra.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The show is at 22:00, so half an hour before gives 21:30 on tomorrow's date, taken in
        // the America/Mexico_City calendar and turned into epoch millis in the system default
        // zone.
        assertEquals(LocalDateTime.of(tomorrow, LocalTime.of(21, 30)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime);
        // another cinema is chosen before the alarm goes off
        Cinema reforma = new Cinema("55 5000 0102", "Paseo de la Reforma 222, Juárez", 102);
        reforma.setName("Cine Reforma");
        CinepolisApplication.getInstance().getPreferences().saveObject("CINEMA_SELECTED", reforma);
        alarms.fireAlarm(alarm);
        // Idling the looper lets the fired alarm's work post the notification before the manager
        // is queried.
        ShadowLooper.idleMainLooper();

        StatusBarNotification[] posted = ((NotificationManager) compra.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
        assertEquals(1, posted.length);
        assertEquals("Tu función empieza pronto", posted[0].getNotification().extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent must open SplashActivity, recorded as the application's next
        // started activity, and must restore the purchase's cinema.
        posted[0].getNotification().contentIntent.send();
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Cine Centro Histórico", CinepolisApplication.getInstance().getPreferences().getObject("CINEMA_SELECTED", Cinema.class).getName());
    }

    @Test
    public void aRefusedCardShowsTheBanksReasonAndStoresNothing() throws Exception {
        Activity compra = toPayment();
        bankCard(compra, "4000000000000002");
        next(compra);
        views(compra, "btn_realizar_compra").get(0).performClick();
        // A refusal arrives as a dialog, so the wait ends on any dialog text instead of on a
        // title.
        settleUntil(() -> !dialogText().isEmpty(), 8000);

        assertTrue(dialogText(), dialogText().contains("El banco emisor rechazó el pago."));
        // The refused payment leaves the store empty; the cleanup in setUp makes this a check of
        // this test alone.
        assertTrue(CinepolisApplication.getInstance().getInstanceRealmHelper().getTransactions().isEmpty());
    }

    @Test
    public void buyersDataAndCardAreCheckedBeforeGoingOn() throws Exception {
        Activity compra = toBuyersData();

        userData(compra, "", "ana@example.com");
        // An empty name disables next without any dialog, while an email with no domain suffix
        // gets past the button and is then rejected in a dialog.
        assertFalse("no name, no next", views(compra, "btn_next").get(0).isClickable());

        userData(compra, "Ana", "ana@example");
        next(compra);
        assertTrue(dialogText().contains("El correo electrónico no es válido."));
        dismissDialog();

        userData(compra, "Ana", "ana@example.com");
        next(compra);
        // An empty card number disables the card form's next button; 4111111111111112, one digit
        // off the number that pays in the other tests, is refused with a message about the card
        // number.
        bankCard(compra, "");
        assertFalse("no card number, no next", views(compra, "btn_next").get(views(compra, "btn_next").size() - 1).isClickable());
        type(compra, "et_card_number", "4111111111111112");
        next(compra);
        assertTrue(dialogText().contains("Revisa el número de tu tarjeta."));
    }

    @Test
    public void aClubCardGivenWithTheBuyersDataIsCheckedByItsNumberAndThePurchaseGoesOn() throws Exception {
        Activity compra = toBuyersData();
        userData(compra, "Ana", "ana@example.com");
        // et_tcc is checked with the server when going on: 1234567890999999 gets the card-or-PIN
        // message, while 1234567890123452 passes with no dialog and is saved under
        // clubcinepolis.tarjeta.
        type(compra, "et_tcc", "1234567890999999");
        next(compra);
        assertTrue(dialogText(), dialogText().contains("El número de tarjeta o el NIP no son correctos."));
        dismissDialog();

        type(compra, "et_tcc", "1234567890123452");
        next(compra);
        assertEquals("", dialogText());
        assertEquals("1234567890123452", CinepolisApplication.getInstance().getPreferences().getString("clubcinepolis.tarjeta", ""));
    }

    @Test
    public void whenThePurchaseTimeRunsOutTheOrderIsCancelledAndItsSeatsFreed() throws Exception {
        ActivityController<TicketsSelectActivity> tickets = flow.openTickets(3);
        Activity compra = toSeats(tickets.get(), 2).get();
        tapSeat(map(compra), 0, 5);
        tapSeat(map(compra), 0, 6);
        next(compra);

        // of the settings' ten minutes, three are left: the app asks whether to go on
        ShadowLooper.idleMainLooper(7, TimeUnit.MINUTES);
        assertTrue(dialogText(), dialogText().contains("Quedan pocos minutos para terminar tu compra."));
        // a minute without an answer ends the time
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(dialogText(), dialogText().contains("Tu tiempo para completar la compra terminó."));
        // Accepting the timeout dialog finishes the purchase activity with a result.
        views(dialog().getWindow().getDecorView(), "acceptButton").get(0).performClick();
        settle(200);

        // the purchase and the ticket screen close, back to the movie
        assertTrue(compra.isFinishing());
        // Robolectric does not hand results between these activities by itself, so the purchase's
        // result code and intent are given to the ticket screen by hand; that screen finishing
        // shows it acts on the result.
        shadowOf(tickets.get()).receiveResult(compra.getIntent(), shadowOf(compra).getResultCode(), shadowOf(compra).getResultIntent());
        settle(1000);
        assertTrue(tickets.get().isFinishing());
        // the order was cancelled: another buyer takes the same seats
        Activity other = toSeats(flow.openTickets(3).get(), 2).get();
        tapSeat(map(other), 0, 5);
        tapSeat(map(other), 0, 6);
        next(other);
        assertEquals("", dialogText());
        assertEquals("Tus datos", text(other, "viewTitle"));
    }
}
