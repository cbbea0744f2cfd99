/*
 * Checks that a ticket purchase already stored in Realm shows its details after it is tapped in my
 * purchases. The test empties stored purchases, stores city and settings through FoodWalk, saves
 * one purchase through RealmHelper, opens MyPurchasesActivity directly, taps the movie name and
 * reads the detail fields by id name.
 */
package com.ia.alimentoscinepolis;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmList;
import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A ticket purchase stored on the phone opens, from my purchases, the detail of its tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TicketPurchaseDetailTest {

    /**
     * JUnit wraps each test in this rule; its url is the base that city() uses for the settings
     * request.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void myPurchasesOpensTheTicketsDetail() throws Exception {
        // Deleting stored transactions and food orders keeps rows left by other tests out of the
        // list.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(Transaction.class);
            realm.delete(PedidoAlimentos.class);
        });
        FoodWalk walk = new FoodWalk(server.url()).city();
        new RealmHelper().migrateTransactions(Collections.singletonList(ticketPurchase()));
        // The screen is built and pushed by hand, as foodTab does for home, so follow can track
        // the detail screen that the tap opens.
        walk.screen = Robolectric.buildActivity(MyPurchasesActivity.class, new Intent(App.getInstance(), MyPurchasesActivity.class)).setup();
        walk.screens.push(walk.screen);
        walk.settle(500);
        // tap settles 800 ms, during which follow makes the opened detail the current screen, so
        // the lookups below read the detail.
        walk.tap("El último faro");
        walk.settle(500);
        assertEquals("El último faro", text(walk, "movie_name"));
        assertEquals("3", text(walk, "screen_detail"));
        assertEquals("C12, C13", text(walk, "seats_detail"));
        assertEquals("Adulto, Adulto", text(walk, "tv_tickets_detail"));
        // The stored total of 17000 is expected on screen as $170, and it equals the two tickets
        // of 8500 each.
        assertEquals("$170", text(walk, "total_purchases"));
        // paid by card: no club points line
        assertFalse(walk.view("label_total_points").isShown());
    }

    private static Transaction ticketPurchase() {
        Transaction purchase = new Transaction();
        purchase.setMovieName("El último faro");
        purchase.setCinemaName("Cine Centro Histórico");
        purchase.setCinemaVistaId("101");
        purchase.setBookingId("B1001");
        purchase.setId("1001");
        purchase.setTransactionNumber("1001");
        purchase.setTotal(17000);
        purchase.setTypeOrder("BOLETOS");
        purchase.setScreen(3);
        purchase.setSeats("C12, C13");
        RealmList<Boleto> tickets = new RealmList<>();
        for (int i = 0; i < 2; i++) {
            Boleto adult = new Boleto();
            adult.setDescription("Adulto");
            adult.setPrice(8500);
            tickets.add(adult);
        }
        purchase.setTickets(tickets);
        purchase.setPaymentMethod("bank_card");
        // The showtime is one day after the moment the test runs, written as local time with no
        // zone.
        purchase.setShowtime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))));
        return purchase;
    }

    private static String text(FoodWalk walk, String idName) {
        // view throws an AssertionError listing the visible texts if the id is not found on the
        // detail.
        return ((TextView) walk.view(idName)).getText().toString();
    }
}
