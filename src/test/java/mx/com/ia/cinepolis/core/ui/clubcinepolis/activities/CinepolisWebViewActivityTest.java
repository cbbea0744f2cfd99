package mx.com.ia.cinepolis.core.ui.clubcinepolis.activities;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import mx.com.ia.cinepolis.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member sign-in page: it opens the login address for the chosen provider, and the page's
 * token callback closes it with the token, or with the page's error.
 */
@RunWith(RobolectricTestRunner.class)
public class CinepolisWebViewActivityTest {

    private CinepolisWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinepolisWebViewActivity.class)
                .putExtra("view", "social.login").putExtra("social", "google").putExtra("type", "login");
        return Robolectric.buildActivity(CinepolisWebViewActivity.class, intent).setup().get();
    }

    private static void pageSends(CinepolisWebViewActivity activity, String json) throws Exception {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        Object android = web.getJavascriptInterface("Android");
        Method token = android.getClass().getMethod("token", String.class);
        token.invoke(android, json);
    }

    @Test
    public void signInPageHandsBackTheToken() throws Exception {
        CinepolisWebViewActivity activity = open();
        assertEquals("https://api-containers.cinema.example/v1/members/cc/user/login/social?connection=google&platform=0",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        pageSends(activity, "{\"token\":\"tk-1\",\"email\":\"ana@example.com\",\"require_mfa\":\"false\","
                + "\"error\":{\"status_code\":0}}");
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("tk-1", shadow.getResultIntent().getStringExtra("clubcinepolis.token"));
        assertEquals("ana@example.com", shadow.getResultIntent().getStringExtra("clubcinepolis.email"));
    }

    @Test
    public void aPageErrorClosesWithItsMessage() throws Exception {
        CinepolisWebViewActivity activity = open();
        pageSends(activity, "{\"error\":{\"status_code\":5,\"message\":\"Cuenta bloqueada\"}}");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertEquals("Cuenta bloqueada", shadow.getResultIntent().getStringExtra("clubcinepolis.error.message"));
        assertEquals(4, shadow.getResultIntent().getIntExtra("clubcinepolis.status.code", 0));
    }
}
