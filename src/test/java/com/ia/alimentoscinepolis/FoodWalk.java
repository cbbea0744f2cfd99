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
    ActivityController<? extends Activity> screen;

    FoodWalk(String server) {
        this.server = server;
    }

    /** The city chosen on the cities screen, as the app stores it, and the country's settings. */
    FoodWalk city() throws Exception {
        PreferencesHelper prefs = App.getInstance().getPrefs();
        ConfigurationResponse settings = new Gson().fromJson(new InputStreamReader(
                new URL(server + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class);
        prefs.saveObject("Settings", settings);
        prefs.saveInt("current.city", 1);
        prefs.saveString("current.country", "MX");
        prefs.saveBoolean("KEY_INTRO_ALIMENTOS", true);
        return this;
    }

    /** Opens the home and its food tab. */
    FoodWalk foodTab() throws Exception {
        screen = Robolectric.buildActivity(HomeActivityMVP.class, new Intent(App.getInstance(), HomeActivityMVP.class)).setup();
        settle(1500);
        screen.get().findViewById(air.Cinepolis.R.id.menu_food).performClick();
        settle(2500);
        return this;
    }

    Activity activity() {
        return screen.get();
    }

    void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    @SuppressWarnings("unchecked")
    private void follow() {
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        if (next == null) next = shadowOf(App.getInstance()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, next).setup();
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
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the first visible view showing the text. */
    void tap(String text) throws Exception {
        View view = find(screen.get().getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + texts());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle(800);
    }

    void dump() {
        dump(screen.get().getWindow().getDecorView(), "");
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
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
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "#" + v.getId(); }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) dump(((ViewGroup) v).getChildAt(k), ind + " ");
    }
}
