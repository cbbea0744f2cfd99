/*
 * Checks the ticket list against tickets kept on the device, in three cases. In the first, a
 * ticket is saved into Realm through migrateTransactions. In the second, a purchase is left in the
 * older shared-preferences format and moved when the application's onCreate runs again. In the
 * third, with no ticket at all, the empty notice shows. Each test first deletes every stored
 * Transaction, so tickets from earlier tests never reach the list.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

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
        // Runs before every test and removes all Transaction rows from the default Realm inside
        // one transaction.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(Transaction.class));
    }

    @Test
    public void listsTheTicketsStoredOnTheDevice() {
        Transaction ticket = new Transaction();
        ticket.setMovieName("El último faro");
        ticket.setCinemaName("Cinépolis Centro");
        ticket.setBookingId("WXYZ123");
        ticket.setShowtime("2026-12-20T19:30:00");
        // A one-element list stores the ticket before the screen starts, so it is there when the
        // list is loaded.
        new RealmHelper().migrateTransactions(Collections.singletonList(ticket));

        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisBoletosActivity.class));
        Screen.settle(300);

        // All shown texts of the list are joined into one string. Passing that string as the
        // assertion message prints what was shown when the check fails.
        String list = Screen.texts(boletos.view("rv_mis_boletos"));
        assertTrue(list, list.contains("El último faro") && list.contains("WXYZ123"));
    }

    @Test
    public void ticketsOfThePreviousVersionAreMovedAtStartAndListed() {
        CinepolisApplication app = CinepolisApplication.getInstance();
        // The previous version kept the time as the device wrote it, e.g. "07:30 p. m.".
        String time = new SimpleDateFormat("hh:mm a", new Locale("es")).format(new Date(19 * 3600_000L - TimeZone.getDefault().getRawOffset()));
        // A JSON array holding one old purchase is stored under "misCompras" in the
        // "comprasGuardadas" file. commit() writes it synchronously, so the entry is there when
        // onCreate runs.
        app.getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE).edit().putString("misCompras",
                "[{\"idSesion\":\"S1\",\"idPelicula\":\"7\",\"idPeliculaVista\":\"HO7\",\"idShowtime\":\"55\","
                        + "\"nombrePelicula\":\"Noche de estreno\",\"sala\":\"4\",\"fechaOriginal\":\"2026-12-20\","
                        + "\"horaFuncion\":\"" + time + "\",\"idConjunto\":\"12\",\"nombreConjunto\":\"Cinépolis Norte\","
                        + "\"VistaBookingNumber\":\"88\",\"VistaBookingId\":\"OLD456\",\"VistaTransNumber\":\"9\","
                        + "\"tipoCompra\":\"TarjetaCredito\",\"totalBoletos\":2,\"totalCompra\":15000}]").commit();
        // Calling onCreate again runs the start-up move while the old entry is in place.
        app.onCreate();

        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(app, MisBoletosActivity.class));
        Screen.settle(300);

        String list = Screen.texts(boletos.view("rv_mis_boletos"));
        // Finding "OLD456" shows that the listed booking code comes from the old VistaBookingId
        // field.
        assertTrue(list, list.contains("Noche de estreno") && list.contains("OLD456"));
    }

    @Test
    public void withoutTicketsTheEmptyNoticeShows() {
        Screen<MisBoletosActivity> boletos = Screen.start(MisBoletosActivity.class,
                new Intent(CinepolisApplication.getInstance(), MisBoletosActivity.class));
        Screen.settle(300);

        // With the Transactions cleared and nothing stored, the no-tickets layout must be visible.
        assertEquals(View.VISIBLE, boletos.view("ll_no_hay_boletos").getVisibility());
    }
}
