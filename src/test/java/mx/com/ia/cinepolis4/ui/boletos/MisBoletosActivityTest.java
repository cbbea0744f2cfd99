package mx.com.ia.cinepolis4.ui.boletos;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import io.realm.Realm;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MisBoletosActivityTest {

    @Before
    public void clearStoredTickets() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(Transaction.class));
    }

    @Test
    public void listsTheTicketsStoredOnTheDevice() {
        Transaction ticket = new Transaction();
        ticket.setMovieName("El último faro");
        ticket.setCinemaName("Cinépolis Centro");
        ticket.setBookingId("WXYZ123");
        ticket.setShowtime("2026-12-20T19:30:00");
        new RealmHelper().migrateTransactions(Collections.singletonList(ticket));

        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisBoletosActivity.class));
        Screen.settle(300);

        String list = Screen.texts(boletos.view("rv_mis_boletos"));
        assertTrue(list, list.contains("El último faro") && list.contains("WXYZ123"));
    }

    @Test
    public void withoutTicketsTheEmptyNoticeShows() {
        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisBoletosActivity.class));
        Screen.settle(300);

        assertEquals(View.VISIBLE, boletos.view("ll_no_hay_boletos").getVisibility());
    }
}
