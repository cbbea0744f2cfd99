package mx.com.ia.cinepolis4.ui.compra.seats;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import stubs.server.StubServerRule;

import static mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Seat selection of the purchase, reached from a movie's schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SeatSelectionFragmentTest {

    @Rule public StubServerRule server = new StubServerRule();
    private PurchaseFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new PurchaseFlow(server.url());
        flow.chooseCity();
    }

    @Test
    public void seatsTakenMeanwhileByAnotherBuyerGiveTheServersMessage() throws Exception {
        Activity mine = toSeats(flow.openTickets(3).get(), 2).get();
        Activity other = toSeats(flow.openTickets(3).get(), 2).get();
        tapSeat(map(other), 0, 5);
        tapSeat(map(other), 0, 6);
        next(other);
        assertEquals("Tus datos", text(other, "viewTitle"));

        tapSeat(map(mine), 0, 5);
        tapSeat(map(mine), 0, 6);
        next(mine);

        assertTrue(dialogText(), dialogText().contains("ya no está disponible"));
        assertEquals("Selecciona tus asientos", text(mine, "viewTitle"));
    }

    @Test
    public void seatsFollowTheTicketCount() throws Exception {
        Activity compra = toSeats(flow.openTickets(3).get(), 2).get();

        // one seat for two tickets is not enough
        tapSeat(map(compra), 0, 5);
        next(compra);
        assertTrue(dialogText().contains("Selecciona un asiento por cada boleto."));

        // a third seat releases the first one picked
        tapSeat(map(compra), 0, 6);
        tapSeat(map(compra), 0, 7);
        settle(200);
        assertEquals("A9, A8", text(compra, "tv_seats"));

        // tapping a chosen seat again releases it
        tapSeat(map(compra), 0, 7);
        settle(200);
        assertEquals("A9", text(compra, "tv_seats"));
    }
}
