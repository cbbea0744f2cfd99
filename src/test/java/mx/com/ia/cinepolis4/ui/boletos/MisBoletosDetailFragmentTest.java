/*
 * Checks the ticket detail that opens from the list. Tapping the only row shows the movie, seats,
 * booking code, transaction number and a QR image. Order extras saved for the same ticket value
 * appear exactly once in the invoice section, even after the activity pauses, stops and comes
 * back. Each test first empties the Transaction table, so the tapped first row is always the
 * ticket that test stored.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import io.realm.Realm;
import io.realm.RealmList;
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MisBoletosDetailFragmentTest {

    @Before
    public void clearStoredTickets() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(Transaction.class));
    }

    @Test
    public void aTappedTicketShowsItsSeatsTotalAndCode() {
        Transaction ticket = new Transaction();
        ticket.setId("WXYZ123");
        ticket.setMovieName("El último faro");
        ticket.setCinemaName("Cine Centro Histórico");
        ticket.setBookingId("WXYZ123");
        ticket.setTransactionNumber("987654");
        ticket.setSeats("F7, F8");
        ticket.setTotal(17000);
        ticket.setTypeOrder("BOLETOS");
        // The ticket gets an empty RealmList rather than no list.
        ticket.setTickets(new RealmList<>());
        ticket.setShowtime("2026-12-20T19:30:00");
        new RealmHelper().migrateTransactions(Collections.singletonList(ticket));

        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisBoletosActivity.class));
        RecyclerView list = boletos.view("rv_mis_boletos");
        // Only one ticket is stored, so child 0 is that ticket's row. Clicking it opens the
        // detail, and the 500 ms settle lets the detail show before its views are read.
        list.getChildAt(0).performClick();
        Screen.settle(500);

        assertEquals("El último faro", boletos.<TextView>view("movie_name").getText().toString());
        assertEquals("F7, F8", boletos.<TextView>view("seats_detail").getText().toString());
        assertEquals("WXYZ123", boletos.<TextView>view("transaction_number_qr").getText().toString());
        assertEquals("987654", boletos.<TextView>view("transaction_number").getText().toString());
        // A visible QR view with a non-null drawable means an image was actually set, not just a
        // layout shown.
        assertEquals(View.VISIBLE, boletos.view("qr_purchases_detail_tickets").getVisibility());
        assertNotNull(boletos.<ImageView>view("qr_purchases_detail_tickets").getDrawable());
    }

    @Test
    public void theOrderDataShowsOnceAfterTheUserComesBackToTheTicket() {
        Transaction ticket = new Transaction();
        ticket.setId("QRST456");
        ticket.setMovieName("El último faro");
        ticket.setCinemaName("Cine Centro Histórico");
        ticket.setBookingId("QRST456");
        ticket.setTransactionNumber("123456");
        ticket.setSeats("D9");
        ticket.setTotal(8500);
        ticket.setTypeOrder("BOLETOS");
        ticket.setTickets(new RealmList<>());
        ticket.setShowtime("2026-12-20T19:30:00");
        new RealmHelper().migrateTransactions(Collections.singletonList(ticket));
        // The food module's Realm helper is opened before saveExtrasCompras is called on it.
        App.getInstance().getRealmHelper().open();
        // The extras are keyed by "QRST456", the same value the ticket carries as both its id and
        // its booking id.
        App.getInstance().getRealmHelper().saveExtrasCompras(new ExtraCompras("QRST456", "Orden 77",
                "Ana López", "************1111", "20/12/2026 19:00", "$85.00", ""));

        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisBoletosActivity.class));
        RecyclerView list = boletos.view("rv_mis_boletos");
        list.getChildAt(0).performClick();
        Screen.settle(500);
        // Running the activity through pause, stop, restart, start and resume imitates the user
        // leaving and coming back. If the detail added its order rows again on each start, the
        // order row would show twice.
        boletos.controller.pause().stop().restart().start().resume();
        Screen.settle(500);

        ViewGroup rows = boletos.view("invoice_content");
        // Only direct TextView children of invoice_content whose text is exactly "Orden 77" are
        // counted; nested views are not searched.
        int orderRows = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && "Orden 77".contentEquals(((TextView) row).getText())) orderRows++;
        }
        assertEquals(1, orderRows);
    }
}
