package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import stubs.server.StubServerRule;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ExploreTest {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        ConfigurationResponse settings = new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class);
        CinepolisApplication.getInstance().getPreferences().saveObject("Settings", settings);
        CinepolisApplication.getInstance().getPreferences().saveInt("current.city", 1);
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "MX");
        Intent i = MovieActivity.getIntent(CinepolisApplication.getInstance(), "el-ultimo-faro");
        ActivityController<MovieActivity> c = Robolectric.buildActivity(MovieActivity.class, i).setup();
        settle(3000);
        dump(c.get().getWindow().getDecorView(), "");
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + (next != null ? next.getExtras() : null));
    }

    static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20); }
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safe(v) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) dump(((ViewGroup) v).getChildAt(k), ind + " ");
    }
    static String safe(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); } }
}
