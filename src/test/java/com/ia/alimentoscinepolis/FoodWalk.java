/*
 * Drives the app's screens under Robolectric the way a user would. city() stores settings fetched
 * from the stub server and a chosen city in the app's preferences, foodTab() opens the home screen
 * and taps its food menu, and tap, type and click act on views found by text or id name. Each
 * action ends with settle, which alternates waiting for request and background threads to go quiet
 * with advancing the main looper, then calls follow to update the tracked screen stack. The
 * screens stack and the screen field are shared state that follow keeps in step, so a test that
 * builds an activity directly must set screen and push it itself.
 */
package com.ia.alimentoscinepolis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

import static org.robolectric.Shadows.shadowOf;

/** Walks the food tab of the home as a person does: the city the app stored, then taps. */
final class FoodWalk {

    final String server;
    /**
     * Stack of live activity controllers, top first; follow pops finished ones and pushes newly
     * started ones.
     */
    final java.util.Deque<ActivityController<? extends Activity>> screens = new java.util.ArrayDeque<>();
    /**
     * The screen now in front; texts, tap, view and follow all read from it.
     */
    ActivityController<? extends Activity> screen;

    FoodWalk(String server) {
        this.server = server;
    }

    /** The city chosen on the cities screen, as the app stores it, and the country's settings. */
    FoodWalk city() throws Exception {
        return city(1, "MX");
    }

    FoodWalk city(int id, String country) throws Exception {
        PreferencesHelper prefs = App.getInstance().getPrefs();
        // Settings are read synchronously from the stub server's endpoint for the country, so the
        // server must already be running when city() is called.
        ConfigurationResponse settings = new Gson().fromJson(new InputStreamReader(
                new URL(server + "/v2/app/settings?country_code=" + country).openStream(), "UTF-8"), ConfigurationResponse.class);
        prefs.saveObject("Settings", settings);
        prefs.saveInt("current.city", id);
        prefs.saveString("current.country", country);
        prefs.saveBoolean("KEY_INTRO_ALIMENTOS", true);
        prefs.saveBoolean("KEY_INTRO_PELICULAS", true);
        mx.com.ia.cinepolis4.ui.compra.PurchaseFlow.installWebView(App.getInstance());
        return this;
    }

    /** Opens the home and its food tab. */
    FoodWalk foodTab() throws Exception {
        // setup() takes the activity through create, start, resume and visible; pushing the
        // controller lets follow track screens opened from it.
        screen = Robolectric.buildActivity(HomeActivityMVP.class, new Intent(App.getInstance(), HomeActivityMVP.class)).setup();
        screens.push(screen);
        settle(1500);
        // The food tab is tapped only after 1500 ms of app time have let the home load; the next
        // 2500 ms let the tab's own requests finish.
        screen.get().findViewById(air.Cinepolis.R.id.menu_food).performClick();
        settle(2500);
        return this;
    }

    Activity activity() {
        return screen.get();
    }

    /**
     * Lets ms of the app's time pass in steps of 100 ms; before each step the requests and
     * background jobs under way finish, so the wait is as long as the work and no longer.
     */
    void settle(long ms) throws Exception {
        // Time moves in 100 ms steps, rounding up: settle(250) idles the looper three times, 300
        // ms in all, before the final pass.
        for (long passed = 0; passed < ms; passed += 100) {
            quiet();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }
        quiet();
        // With no duration the main looper runs only tasks already due, and follow then picks up
        // any screen change they caused.
        ShadowLooper.idleMainLooper();
        follow();
    }

    /** Waits (5 s at most) until no thread of the app's requests or of the server is at work. */
    private static void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Needs five checks in a row with no busy thread, 1 ms apart, and any busy check resets
        // the count; after 5 s of wall-clock time the wait ends without failing even if threads
        // stay busy.
        for (int calm = 0; calm < 5 && System.currentTimeMillis() < end; Thread.sleep(1)) {
            calm = busy() ? 0 : calm + 1;
        }
    }

    private static boolean busy() {
        // Climbs to the root thread group so threads of every group are seen.
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        // activeCount is only an estimate, so the array gets 16 spare slots; enumerate returns how
        // many slots it filled and the loop reads only those.
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads, true) - 1; i >= 0; i--) {
            Thread thread = threads[i];
            String name = thread.getName();
            // Only RUNNABLE threads count, so pool threads parked while waiting for work do not
            // hold up the walk.
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp")
                    || name.startsWith("stub-server") || name.startsWith("AsyncTask"))) {
                return true;
            }
        }
        return false;
    }

    /** Closes finished screens (handing their result back) and opens started ones. */
    @SuppressWarnings("unchecked")
    private void follow() {
        // The bottom screen is never popped, so screen always has a controller to point at.
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            Activity done = screens.pop().pause().stop().destroy().get();
            screen = screens.peek();
            org.robolectric.shadows.ShadowActivity below = shadowOf(screen.get());
            // A result is handed back only if the screen below had started an activity for result.
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = below.getNextStartedActivityForResult();
            if (asked != null) {
                below.receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // The uncovered screen goes through restart, start and resume, as it would when the
            // activity on top of it closes.
            screen.restart().start().resume();
        }
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        // Activities started from the application context are recorded on the application rather
        // than on the activity, so both are checked.
        if (next == null) next = shadowOf(App.getInstance()).getNextStartedActivity();
        // Each call opens at most one started activity; an intent with no explicit component has
        // already been taken off the queue and is ignored.
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // The old screen is paused and stopped but not destroyed, and stays on the stack
                // below the new one.
                screen.pause().stop();
                screen = Robolectric.buildActivity(type, next).setup();
                screens.push(screen);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Visible texts of the screen and of a dialog on top. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(screen.get().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog texts come after the screen's texts, each in depth-first order of its view tree.
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the first visible view showing the text. */
    void tap(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An open dialog is searched first, so its text wins over the same text on the screen
        // behind it.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(screen.get().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + texts());
        // Climbs to the nearest clickable ancestor; if a list is reached first, the tap becomes an
        // item click at the view's position, and if no clickable ancestor exists, the topmost view
        // reached is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle(800);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle(800);
    }

    /** The view with the id name, in a dialog on top or on the screen. */
    View view(String idName) {
        // getIdentifier returns 0 when the app has no id of that name.
        int id = App.getInstance().getResources().getIdentifier(idName, "id", App.getInstance().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) view = screen.get().findViewById(id);
        if (view == null) throw new AssertionError("no view " + idName + " on " + texts());
        return view;
    }

    /** Types into a field, key by key as the keyboard does. */
    void type(String idName, String text) throws Exception {
        TextView field = (TextView) view(idName);
        field.requestFocus();
        field.setText("");
        // Characters are appended one at a time so text watchers see every intermediate value; the
        // cast throws ClassCastException if the field is not an EditText.
        for (char c : text.toCharArray()) ((android.widget.EditText) field).append(String.valueOf(c));
        settle(200);
    }

    void click(String idName) throws Exception {
        view(idName).performClick();
        settle(800);
    }

    private static View find(View view, String text) {
        // A hidden view cuts off its whole subtree, since its children are not shown either.
        if (!view.isShown()) return null;
        // Exact match only; contentEquals compares characters whatever CharSequence type holds the
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
