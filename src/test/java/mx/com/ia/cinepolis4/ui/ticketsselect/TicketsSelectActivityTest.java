package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import stubs.server.StubServerRule;

import static mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.*;
import static org.junit.Assert.assertEquals;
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
        flow = new PurchaseFlow(server.url());
        flow.chooseCity();
    }

    @Test
    public void ticketsChosenOnTheScheduleOpenTheSeatMapWithTheirTotal() throws Exception {
        ActivityController<TicketsSelectActivity> tickets = flow.openTickets(3);
        assertTrue(texts(tickets.get().getWindow().getDecorView()).contains("Adulto"));

        Activity compra = toSeats(tickets.get(), 2).get();

        assertEquals("Selecciona tus asientos", text(compra, "viewTitle"));
        assertEquals("2 adulto", text(compra, "tv_boletos"));
        assertEquals("Total: $170", text(compra, "total"));
    }

    @Test
    public void leavingThePurchaseCancelsTheOrderAndFreesItsSeats() throws Exception {
        ActivityController<TicketsSelectActivity> tickets = flow.openTickets(3);
        ActivityController<CompraActivity> compra = toSeats(tickets.get(), 2);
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
        shadowOf(tickets.get()).receiveResult(compra.get().getIntent(),
                shadowOf(compra.get()).getResultCode(), shadowOf(compra.get()).getResultIntent());
        settle(1000);

        // another buyer can now take the same seats
        ActivityController<CompraActivity> other = toSeats(flow.openTickets(3).get(), 2);
        tapSeat(map(other.get()), 0, 5);
        tapSeat(map(other.get()), 0, 6);
        next(other.get());
        assertEquals("", dialogText());
        assertEquals("Tus datos", text(other.get(), "viewTitle"));
    }
}
