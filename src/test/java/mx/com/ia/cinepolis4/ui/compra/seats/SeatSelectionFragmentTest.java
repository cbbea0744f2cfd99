/*
 * Drives seat selection through PurchaseFlow against the StubServerRule server. setUp saves the
 * Mexico settings, city and benefits. Most tests open showtime index 3 with two adult tickets,
 * reach the seat map, tap seats by row and column, and read the title, the chosen-seats label or
 * the top dialog. The pinch test sends raw touch events and reads ZoomView's mPosX by reflection.
 * The alert test hosts SeatLockAlertDialog on a bare AppCompatActivity instead of the purchase
 * screens.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import mx.com.ia.cinepolis4.ui.compra.seats.tutorial.SeatLockAlertDialog;
import mx.com.ia.cinepolis4.widgets.ZoomView;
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
        // Both buyers open the same showtime with two tickets each, so both maps show the same
        // seats, each in its own ticket and purchase activities.
        Activity mine = toSeats(flow.openTickets(3).get(), 2).get();
        Activity other = toSeats(flow.openTickets(3).get(), 2).get();
        tapSeat(map(other), 0, 5);
        tapSeat(map(other), 0, 6);
        // The other buyer's Continue goes through first, as the title "Tus datos" confirms, so row
        // 0, columns 5 and 6 are already taken when mine asks for them.
        next(other);
        assertEquals("Tus datos", text(other, "viewTitle"));

        tapSeat(map(mine), 0, 5);
        tapSeat(map(mine), 0, 6);
        next(mine);

        // dialogText() is the assertion message, so a failure shows what the dialog said instead.
        assertTrue(dialogText(), dialogText().contains("ya no está disponible"));
        assertEquals("Selecciona tus asientos", text(mine, "viewTitle"));
    }

    @Test
    public void seatsFollowTheTicketCount() throws Exception {
        Activity compra = toSeats(flow.openTickets(3).get(), 2).get();

        // one seat for two tickets is not enough
        tapSeat(map(compra), 0, 5);
        next(compra);
        // Continue shows this dialog instead of moving on, and next() stops waiting once a dialog
        // text appears.
        assertTrue(dialogText().contains("Selecciona un asiento por cada boleto."));

        // a third seat releases the first one picked
        tapSeat(map(compra), 0, 6);
        tapSeat(map(compra), 0, 7);
        settle(200);
        // After taps at columns 5, 6 and 7 only the last two stay: column 6 reads A9 and column 7
        // reads A8.
        assertEquals("A9, A8", text(compra, "tv_seats"));

        // tapping a chosen seat again releases it
        tapSeat(map(compra), 0, 7);
        settle(200);
        assertEquals("A9", text(compra, "tv_seats"));
    }

    @Test
    public void afterAPinchTheFingerLeftOnTheMapDragsItByItsOwnMove() throws Exception {
        View map = map(toSeats(flow.openTickets(3).get(), 2).get());
        long t = SystemClock.uptimeMillis();
        // two fingers spread apart zoom in, the first lifts and the second moves 10 px left
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 80, 300, 0));
        // Pointer index 1 goes down at x 280 while the first finger stays at 80, so the gap grows
        // from 200 to 280 to 360 px over the two moves.
        map.dispatchTouchEvent(fingers(t, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 80, 280));
        map.dispatchTouchEvent(fingers(t, t + 20, MotionEvent.ACTION_MOVE, 40, 320));
        map.dispatchTouchEvent(fingers(t, t + 40, MotionEvent.ACTION_MOVE, 0, 360));
        // ACTION_POINTER_UP without an index shift lifts pointer index 0, the first finger,
        // leaving the second at x 360.
        map.dispatchTouchEvent(fingers(t, t + 60, MotionEvent.ACTION_POINTER_UP, 0, 360));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_MOVE, 350, 300, 0));

        java.lang.reflect.Field posX = ZoomView.class.getDeclaredField("mPosX");
        posX.setAccessible(true);
        // From the remaining finger's last x of 360, the move to 350 is -10; measured from the
        // lifted finger's x of 0 it would be +350.
        assertEquals(-10f, posX.getFloat(map), 0.01f);
    }

    @Test
    public void theSeatsAlertStaysWithItsMessageWhenTheScreenIsRecreated() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SeatLockAlertDialog alert = SeatLockAlertDialog.newInstance();
        alert.setAlertList(Collections.singletonList(new Gson().fromJson(
                "{\"section\":\"seats\",\"title\":\"Sala 4DX\",\"message\":\"Asientos con movimiento.\"}", TicketAlert.class)));
        alert.showNow(host.get().getSupportFragmentManager(), SeatLockAlertDialog.class.getName());

        // a rotation: the system rebuilds the dialog
        host.recreate();

        SeatLockAlertDialog rebuilt = (SeatLockAlertDialog) host.get().getSupportFragmentManager()
                .findFragmentByTag(SeatLockAlertDialog.class.getName());
        // The alert's message, not its title "Sala 4DX", is expected in the view with id
        // tv_title_header.
        assertEquals("Asientos con movimiento.", ((TextView) rebuilt.getDialog().findViewById(R.id.tv_title_header)).getText().toString());
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 at x0 and x1, both at y 300, precision 1, and no
     * meta state, buttons or flags.
     */
    private static MotionEvent fingers(long down, long time, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 300;
        return MotionEvent.obtain(down, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
