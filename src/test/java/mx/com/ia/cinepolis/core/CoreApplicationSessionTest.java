/*
 * Tests the purchase session timer of CoreApplication under Robolectric with simulated time. setUp
 * registers a recording SessionTimerListener on a freshly started activity and clears recorded
 * dialogs. questionAfter then starts the timer and advances the main looper to the moment the
 * question dialog must be showing. Each test advances time further to see whether the session ends
 * or survives. The renewal test first opens a real order through the schedule and tickets
 * interactors, so the renew call has a server session to refresh. Because app comes from
 * getInstance rather than being built per test, that test restores the app's own refresh listener
 * and interrupts the timer in a finally block.
 */
package mx.com.ia.cinepolis.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.AppGraph.Callback;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.models.SessionTimerListener;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.SchedulesDate;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The purchase session of CoreApplication: three minutes before its end the user is asked whether
 * to go on; no answer ends the session, going on renews it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreApplicationSessionTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private CoreApplication app;
    private Activity screen;
    /**
     * Records which SessionTimerListener method fired; method stays null until one does, which is
     * what the assertNull checks rely on.
     */
    private Callback<SessionTimerListener> session;

    @Before
    public void setUp() {
        app = CoreApplication.getInstance();
        // A started Activity is needed because setSessionListener takes one and the question is an
        // AlertDialog, which needs an activity window to show.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        session = AppGraph.callback(SessionTimerListener.class);
        app.setSessionListener(screen, session.listener);
        // Clears dialogs recorded by earlier tests, so getLatestAlertDialog in questionAfter can
        // only return this test's dialog.
        ShadowAlertDialog.reset();
    }

    /** An order opened on the server for a showtime some days ahead, as the tickets screen opens it. */
    private String openOrder() {
        GetScheduleInteractor schedules = AppGraph.get(GetScheduleInteractor.class);
        Callback<GetScheduleInteractor.OnGetSchedules> schedulesCallback = AppGraph.callback(GetScheduleInteractor.OnGetSchedules.class);
        schedules.setListener(schedulesCallback.listener);
        // Asks for schedules of cinema 101, the same cinema the tickets request below names as the
        // string "101".
        schedules.getSchedules(true, "MX", Collections.singletonList(1), Collections.singletonList(1), Collections.singletonList(101));
        List<SchedulesDate> dates = schedulesCallback.<GetSchedulesResponse>await("onGetSchedulesV2").getSchedules().get(0).getDates();
        // Takes the first showtime of the first format on the last listed date; an empty list at
        // any of these levels throws IndexOutOfBoundsException before any order exists.
        ShowtimeV2 showtime = dates.get(dates.size() - 1).getFormats().get(0).getShowtimes().get(0);

        TicketsRequest request = new TicketsRequest();
        request.setCinemaId("101");
        request.setShowtimeId(showtime.getVistaId());
        request.setCountryCode("MX");
        GetTicketsInteractor tickets = AppGraph.get(GetTicketsInteractor.class);
        Callback<GetTicketsInteractor.OnGetTickets> ticketsCallback = AppGraph.callback(GetTicketsInteractor.OnGetTickets.class);
        tickets.setListener(ticketsCallback.listener);
        tickets.getTickets(request);
        // The session id of the tickets response is the server order id that the timer is started
        // with and that the renew call refreshes.
        return ticketsCallback.<TicketsResponse>await("onGetTickets").getSessionId();
    }

    /**
     * Requires minutes of at least 3; for 10 minutes the looper is advanced 7 minutes, the point
     * where the question is due.
     */
    private AlertDialog questionAfter(int minutes, String sessionId) {
        app.startSessionTimer(sessionId, minutes, "tickets");
        ShadowLooper.idleMainLooper(minutes - 3, TimeUnit.MINUTES);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(question.isShowing());
        // Matches the dialog by its title text, so any other dialog showing at that moment fails
        // the test instead of being taken for the question.
        assertEquals(app.getString(R.string.alert_session_title),
                ((TextView) question.findViewById(R.id.titleTxt)).getText().toString());
        return question;
    }

    @Test
    public void unansweredQuestionEndsTheSession() {
        AlertDialog question = questionAfter(10, "S-none");
        // The question alone must not report anything to the listener; the session only ends
        // later.
        assertNull(session.method);

        // One more minute with no click on the dialog; the assertions below show this ends the
        // session, closes the dialog and sets both flags.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("onSessionEnd", session.awaitAny());
        assertFalse(question.isShowing());
        assertTrue(app.isSessionTimeEnd());
        assertFalse(app.isSessionStarted());
    }

    @Test
    public void goingOnRenewsTheSessionOnTheServer() {
        CompraInteractor compra = app.compraInteractor;
        // Replaces the refresh listener the app normally holds for this test only; the finally
        // block gives it back.
        Callback<CompraInteractor.RefreshSessionListener> refresh = new Callback<>(CompraInteractor.RefreshSessionListener.class, app);
        compra.setRefreshSessionListener(refresh.listener);
        try {
            AlertDialog question = questionAfter(10, openOrder());
            // Clicking accept is what sends the renew request, and onRefresh shows the server
            // answered it.
            question.findViewById(R.id.acceptButton).performClick();
            assertEquals("onRefresh", refresh.awaitAny());

            // 61 seconds goes past the 60 that ended the session in the first test, so no session
            // callback here shows the renewal took effect.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            assertNull(session.method);
            assertFalse(app.isSessionTimeEnd());
            assertTrue(app.isSessionStarted());
        } finally {
            compra.setRefreshSessionListener(app);
            // Stops the timer so it cannot fire into later tests through the app instance they
            // share.
            app.interruptSessionTimer();
        }
    }
}
