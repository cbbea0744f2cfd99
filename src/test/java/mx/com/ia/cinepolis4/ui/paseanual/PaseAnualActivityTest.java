/*
 * Walks the annual pass screen in one test. PurchaseFlow chooses the city and builds the
 * schedule's intent, and its extras are copied into an intent aimed at PaseAnualActivity. A wrong
 * PIN must bring the server's refusal in a dialog. After that dialog is dismissed, the right PIN
 * must start ticket selection with the pass and the schedule's showtime id.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import stubs.server.StubServerRule;

import static mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The annual pass asked for before the tickets of a showtime. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PaseAnualActivityTest {

    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void aWrongPinIsRefusedAndAValidPassOpensTheTicketsWithIt() throws Exception {
        PurchaseFlow flow = new PurchaseFlow(server.url());
        flow.chooseCity();
        // the schedule gives the annual pass screen the same extras as the ticket selection
        Intent schedule = flow.showtimeIntent("el-ultimo-faro", 3);
        // new Intent(schedule) copies the extras. setClassName keeps the package of the schedule's
        // component and only swaps the target class.
        Activity pass = Robolectric.buildActivity(PaseAnualActivity.class,
                new Intent(schedule).setClassName(schedule.getComponent().getPackageName(), PaseAnualActivity.class.getName()))
                .setup().get();
        type(pass, "et_annual_pass_number", "9000000000000019");
        type(pass, "et_annual_pass_pin", "1111");
        views(pass, "btn_next").get(0).performClick();
        // Waits up to 5000 ms for a dialog with any text before checking its message.
        settleUntil(() -> !dialogText().isEmpty(), 5000);
        assertTrue(dialogText(), dialogText().contains("El número de pase o el NIP no son correctos."));
        // The dialog is dismissed before the retry, so the second attempt starts with no dialog
        // open.
        dismissDialog();

        // Only the PIN is retyped; the pass number field keeps the number typed before.
        type(pass, "et_annual_pass_pin", "4321");
        views(pass, "btn_next").get(0).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still takes it.
        settleUntil(() -> shadowOf(pass).peekNextStartedActivity() != null, 5000);

        Intent tickets = shadowOf(pass).getNextStartedActivity();
        assertEquals(TicketsSelectActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals("9000000000000019", ((PaseAnual) tickets.getSerializableExtra("anualPass")).getNumber());
        // The showtime id must pass through unchanged from the schedule's extras to the tickets.
        assertEquals(schedule.getStringExtra("showtime_id"), tickets.getStringExtra("showtime_id"));
    }
}
