package mx.com.ia.cinepolis.core.realm;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.realm.Realm;
import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis.core.utils.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's Realm helper (opened by CoreApplication at start): purchases and food orders with
 * their delivery data are stored and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private static final Gson GSON = new Gson();
    private RealmHelper realmHelper;

    @Before
    public void emptyStore() {
        realmHelper = CoreApplication.getInstance().getRealmHelper();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(Transaction.class);
            r.delete(PedidoAlimentos.class);
        });
    }

    private void savePurchase(String bookingId) {
        SeatsSelectResponse seats = GSON.fromJson("{\"session_id\":\"S1\",\"total_value\":15000}", SeatsSelectResponse.class);
        ShowtimeDetails details = new ShowtimeDetails(
                GSON.fromJson("{\"id\":1,\"name\":\"El último faro\"}", Movie.class),
                GSON.fromJson("{\"vista_id\":\"77\",\"datetime\":\"2026-12-20T19:20:00\",\"screen\":3}", ShowtimeV2.class),
                GSON.fromJson("{\"vista_id\":\"101\",\"name\":\"Cine Centro Histórico\"}", Cinema.class));
        TicketSelected adult = new TicketSelected("0001", 2, "Adulto", 7500, "General", null, "2D", "Tradicional", "2d", "Español");
        realmHelper.saveTransaction(seats, details, new CompraResponse("B-" + bookingId, bookingId, "9001"),
                "F7, F8", Collections.singletonList(adult), "bank_card", null);
    }

    @Test
    public void purchasesAreStoredReadAndDeleted() {
        savePurchase("BK1");
        savePurchase("BK2");
        assertEquals(2, realmHelper.getTransactionsList().size());

        Transaction stored = realmHelper.getTransactionObject("BK1");
        assertEquals("F7, F8", stored.getSeats());
        assertEquals("Cine Centro Histórico", stored.getCinemaName());
        assertEquals(15000, stored.getTotal());
        assertEquals(1, stored.getTickets().size());

        realmHelper.borrarTransaccion("BK1");
        assertNull(realmHelper.getTransaction("BK1"));
        assertEquals(1, realmHelper.getTransactionsList().size());
    }

    @Test
    public void foodOrdersKeepTheirDeliveryData() {
        Delivery delivery = new Delivery();
        delivery.setNombreCinema("Cine Reforma");
        delivery.setSala("Sala 2");
        delivery.setHoraFuncionServerFormat("2026-12-20T19:20:00");
        delivery.setHoraEntrega(DateUtil.getShowTime("2026-12-20T19:00:00"));
        delivery.setAsiento("F7");
        OrderResponse order = GSON.fromJson("{\"session_id\":\"S2\",\"showtime_vista_id\":\"88\",\"total\":120.0,"
                + "\"delivery_types\":[\"seat\",\"pickup\"]}", OrderResponse.class);
        realmHelper.savePedido(Collections.emptyList(), delivery, "C-55", "BK9", "all", "Cine Reforma", "102",
                120.0, "bank_card", 0, order);

        PedidoAlimentos stored = realmHelper.getPedido("C-55");
        assertEquals("F7", stored.getDatosEntrega().getAsiento());
        assertEquals("2", stored.getDatosEntrega().getSala());
        assertTrue(stored.getDatosEntrega().getHoraEntrega().startsWith("07:00"));
        assertEquals("2026-12-20T19:20:00", stored.getDatetime());
        assertEquals(2, stored.getDeliveryTypes().size());
        assertEquals(1, realmHelper.getPedidos().size());

        realmHelper.borrarPedido("C-55");
        assertEquals(0, realmHelper.getPedidos().size());
    }
}
