/*
 * Tests seed the Realm store with ticket purchases, and in one case a food order, then open the
 * purchases screen and read the text of its in-progress list. Before each test, every stored
 * Transaction is deleted, so the list holds only what that test saves. purchase() builds each
 * ticket and formats its showtime as yyyy-MM-dd'T'HH:mm:ss in the US locale. The first test checks
 * the order of headings and movies by their text positions. The second also stores one food order
 * and deletes all food orders in a finally block.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmList;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyPurchasesActivityTest {

    @Before
    public void clearStoredPurchases() {
        // Runs before each test so that purchases from earlier tests never reach the list.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(Transaction.class));
    }

    @Test
    public void aComingShowIsInProgressAndAPastOneInTheHistory() {
        // A single clock reading anchors both showtimes, two days ahead and two days back. Time
        // passing during the test therefore cannot move either one across now.
        long now = System.currentTimeMillis();
        new RealmHelper().migrateTransactions(Arrays.asList(
                purchase("El último faro", "1001", new Date(now + TimeUnit.DAYS.toMillis(2))),
                purchase("Noches de feria", "1002", new Date(now - TimeUnit.DAYS.toMillis(2)))));

        Screen<MyPurchasesActivity> purchases = Screen.start(MyPurchasesActivity.class,
                new Intent(CinepolisApplication.getInstance(), MyPurchasesActivity.class));
        Screen.settle(300);

        String list = Screen.texts(purchases.view("my_purchases_in_progress"));
        // A missing text gives -1 and breaks the chain. The chain requires the in-progress
        // heading, then the upcoming movie, then the history heading, then the past movie.
        int inProgress = list.indexOf("Compras vigentes"), history = list.indexOf("Historial");
        assertTrue(list, inProgress >= 0 && inProgress < list.indexOf("El último faro")
                && list.indexOf("El último faro") < history && history < list.indexOf("Noches de feria"));
    }

    @Test
    public void aFoodOrderWithoutConfirmationCodeIsListedBesideTheTickets() {
        long now = System.currentTimeMillis();
        new RealmHelper().migrateTransactions(Arrays.asList(
                purchase("El último faro", "1001", new Date(now + TimeUnit.DAYS.toMillis(2)))));
        // The delivery data holds the cinema, the movie, the room and a showtime one day ahead.
        // Its delivery time is an empty string.
        Delivery seat = new Delivery();
        seat.setNombreCinema("Cine Centro Histórico");
        seat.setNombrePelicula("Robots en la luna");
        seat.setSala("Sala 3");
        seat.setHoraFuncion(new Date(now + TimeUnit.DAYS.toMillis(1)));
        seat.setHoraEntrega("");
        PedidoAlimentos food = new PedidoAlimentos();
        food.setDatosEntrega(seat);
        // Uses the same pattern and locale as the tickets' showtimes in purchase().
        food.setDatetime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(now + TimeUnit.DAYS.toMillis(1))));
        // Empty lists are given for the details and delivery types rather than leaving them unset.
        food.setDetalleAlimentos(new RealmList<>());
        food.setDeliveryTypes(new RealmList<>());
        food.setTotal(95);
        // Deleting before copying leaves exactly one food order in the store.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(PedidoAlimentos.class);
            realm.copyToRealm(food);
        });
        // The finally block removes food orders even when the assertion fails. @Before clears only
        // Transactions, so without it this order would reach later tests.
        try {
            Screen<MyPurchasesActivity> purchases = Screen.start(MyPurchasesActivity.class,
                    new Intent(CinepolisApplication.getInstance(), MyPurchasesActivity.class));
            Screen.settle(300);

            String list = Screen.texts(purchases.view("my_purchases_in_progress"));
            assertTrue(list, list.contains("El último faro") && list.contains("Robots en la luna"));
        } finally {
            Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(PedidoAlimentos.class));
        }
    }

    /**
     * Builds a ticket purchase. For example, "1001" gives id "1001", transaction number "1001" and
     * booking id "B1001". Every ticket has the same cinema, a total of 17000, the BOLETOS order
     * type and an empty ticket list.
     */
    private static Transaction purchase(String movie, String transactionNumber, Date showtime) {
        Transaction ticket = new Transaction();
        ticket.setMovieName(movie);
        ticket.setCinemaName("Cine Centro Histórico");
        ticket.setBookingId("B" + transactionNumber);
        ticket.setId(transactionNumber);
        ticket.setTransactionNumber(transactionNumber);
        ticket.setTotal(17000);
        ticket.setTypeOrder("BOLETOS");
        ticket.setTickets(new RealmList<>());
        ticket.setShowtime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(showtime));
        return ticket;
    }
}
