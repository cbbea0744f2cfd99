package mx.com.ia.cinepolis4.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the start, billboard and movie screens: runs the main looper while the
 * stand-in server answers, finds views by id name or shown text (in the dialog on top when one
 * shows) and reads the texts a person sees.
 */
public final class AppScreen {

    private AppScreen() {
    }

    /** Runs the main looper for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            settle(50);
        }
    }

    /** The next activity the screen (or the app, from another thread) starts, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until("an activity to start", () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** The dialog on top, or null when none shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static View root(Activity activity) {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The view with the id name, in the dialog on top when it holds it, else in the activity. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) fail("no id " + idName);
        // A view that a server's answer brings is waited for, up to 8 s.
        long end = System.currentTimeMillis() + 8000;
        View view;
        do {
            Dialog dialog = dialog();
            view = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (view == null) view = activity.findViewById(id);
            if (view == null) settle(50);
        } while (view == null && System.currentTimeMillis() < end);
        if (view == null) fail("no view " + idName + " on " + activity.getClass().getSimpleName());
        return (V) view;
    }

    public static void click(Activity activity, String idName) {
        view(activity, idName).performClick();
        settle(200);
    }

    /** Clicks the shown list entry or clickable view with this text or content description. */
    public static void clickText(Activity activity, String text) {
        long end = System.currentTimeMillis() + 8000;
        View view;
        while ((view = find(root(activity), text)) == null && System.currentTimeMillis() < end) settle(50);
        if (view == null) fail("no view shows " + text + "; shown: " + texts(root(activity)));
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                settle(200);
                return;
            }
            if (child.hasOnClickListeners()) {
                child.performClick();
                settle(200);
                return;
            }
        }
        fail(text + " is not clickable");
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown texts of the activity, or of the dialog on top when one shows, one a line. */
    public static String shown(Activity activity) {
        return texts(root(activity));
    }

    /** The shown texts under the view, one a line. */
    public static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return String.join("\n", out);
    }

    /** The content descriptions of the shown views under the view (the posters name their movie so). */
    public static List<String> descriptions(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, true);
        return out;
    }

    private static void collect(View view, List<String> out, boolean descriptions) {
        if (!view.isShown()) return;
        if (descriptions) {
            if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
                out.add(view.getContentDescription().toString());
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, descriptions);
            }
        }
    }

    /**
     * The state a person has after choosing a city: the city and country saved, with the
     * settings of the country as the server gives them.
     */
    public static void savedCity(String serverUrl, int cityId, String cityName) throws Exception {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        try (InputStreamReader settings = new InputStreamReader(
                new URL(serverUrl + "/v2/app/settings?country_code=MX").openStream(), StandardCharsets.UTF_8)) {
            preferences.saveObject("Settings", new Gson().fromJson(settings, ConfigurationResponse.class));
        }
        preferences.saveInt("current.city", cityId);
        preferences.saveString("current.city.name", cityName);
        preferences.saveString("current.country", "MX");
        preferences.saveString("current.country.name", "México");
    }
}
