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
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.perfil.Screen;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyPurchasesActivityTest {

    @Before
    public void clearStoredPurchases() {
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(Transaction.class));
    }

    @Test
    public void aComingShowIsInProgressAndAPastOneInTheHistory() {
        long now = System.currentTimeMillis();
        new RealmHelper().migrateTransactions(Arrays.asList(
                purchase("El último faro", "1001", new Date(now + TimeUnit.DAYS.toMillis(2))),
                purchase("Noches de feria", "1002", new Date(now - TimeUnit.DAYS.toMillis(2)))));

        Screen<MyPurchasesActivity> purchases = Screen.start(MyPurchasesActivity.class,
                new Intent(CinepolisApplication.getInstance(), MyPurchasesActivity.class));
        Screen.settle(300);

        String list = Screen.texts(purchases.view("my_purchases_in_progress"));
        int inProgress = list.indexOf("Compras vigentes"), history = list.indexOf("Historial");
        assertTrue(list, inProgress >= 0 && inProgress < list.indexOf("El último faro")
                && list.indexOf("El último faro") < history && history < list.indexOf("Noches de feria"));
    }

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
