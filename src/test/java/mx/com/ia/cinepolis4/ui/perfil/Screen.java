package mx.com.ia.cinepolis4.ui.perfil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Test support for the club and profile screens: starts an activity, types into and clicks its
 * views by id name, and runs the main looper while the stand-in server answers.
 */
public final class Screen<A extends Activity> {

    public final ActivityController<A> controller;

    private Screen(ActivityController<A> controller) {
        this.controller = controller;
    }

    public static <A extends Activity> Screen<A> start(Class<A> type, Intent intent) {
        Screen<A> screen = new Screen<>(Robolectric.buildActivity(type, intent).setup());
        settle(300);
        return screen;
    }

    public A activity() {
        return controller.get();
    }

    /** The view with the id name, in the dialog on top when one shows it, else in the activity. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(String idName) {
        int id = activity().getResources().getIdentifier(idName, "id", activity().getPackageName());
        if (id == 0) fail("no id " + idName);
        // A view that a server's answer brings is waited for, up to 8 s.
        long end = System.currentTimeMillis() + 8000;
        View view;
        do {
            Dialog dialog = ShadowDialog.getLatestDialog();
            view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
            if (view == null) view = activity().findViewById(id);
            if (view == null) settle(50);
        } while (view == null && System.currentTimeMillis() < end);
        if (view == null) fail("no view " + idName + " on " + activity().getClass().getSimpleName());
        return (V) view;
    }

    public Screen<A> type(String idName, String text) {
        TextView field = view(idName);
        field.setText(text);
        settle(50);
        return this;
    }

    public Screen<A> click(String idName) {
        view(idName).performClick();
        settle(200);
        return this;
    }

    /** Runs the main looper until the condition holds (at most 8 s). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; dialog: " + dialogText());
            settle(50);
        }
    }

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

    /** The texts of the dialog on top, or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        return texts(dialog.getWindow().getDecorView());
    }

    /** The visible texts under the view, one a line. */
    public static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("\n", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
