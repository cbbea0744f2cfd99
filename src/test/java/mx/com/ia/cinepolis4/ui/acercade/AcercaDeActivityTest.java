/*
 * Checks the about screen. A tap on the terms row starts the web view screen with the terms
 * address from the saved settings. Eight logo taps open no dialog and no toast. The QA panel shows
 * the installed version code and a disabled pinning value. Before each test, setUp stores the
 * settings fetched from the test server and then starts the screen, so the terms test can compare
 * against that same stored object.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.perfil.Screen;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AcercaDeActivityTest {

    /**
     * The rule supplies server.url(), which setUp uses to request the country settings.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<AcercaDeActivity> about;

    @Before
    public void setUp() throws Exception {
        CinepolisApplication app = CinepolisApplication.getInstance();
        // The settings JSON is read from the server's settings path and saved under "Settings"
        // before the activity starts, so it is in place when the screen and the tests read it.
        app.getPreferences().saveObject("Settings", new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class));
        PurchaseFlow.installWebView(app);
        // Every test works on this one started screen.
        about = Screen.start(AcercaDeActivity.class, new Intent(app, AcercaDeActivity.class));
    }

    @Test
    public void theTermsOpenTheAddressTheSettingsGive() {
        about.click("tv_tyc");

        // When nothing was started this returns null, and the next line fails on
        // web.getComponent().
        Intent web = shadowOf(about.activity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        ConfigurationResponse settings = CinepolisApplication.getInstance().getPreferences().getObject("Settings", ConfigurationResponse.class);
        // The expected address is read back from preferences rather than written as a literal, so
        // the check follows whatever terms address the server's settings hold.
        assertEquals(settings.purchases.terms, web.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void logoTapsOfAUserWhoIsNotTheTesterOpenNothing() {
        // Eight taps from a user who is not the tester should trigger nothing.
        for (int i = 0; i < 8; i++) about.click("imageView_logo_cinepolis");

        // An empty dialog text together with a toast count of zero means the taps opened neither a
        // dialog nor a toast.
        assertEquals("", Screen.dialogText());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theQaInfoShowsTheInstalledVersionAndThePinningState() throws Exception {
        // The QA panel is opened directly instead of through logo taps, and the 300 ms settle
        // gives it time to show before its views are looked up.
        about.activity().showQAFragment();
        Screen.settle(300);

        // The int versionCode is compared as a string with the shown text.
        int versionCode = about.activity().getPackageManager().getPackageInfo(about.activity().getPackageName(), 0).versionCode;
        assertEquals(String.valueOf(versionCode), about.<TextView>view("info_qa_version_code_value").getText().toString());
        // With pinning off, the row should show the same text as the info_disabled resource.
        assertEquals(about.activity().getString(R.string.info_disabled), about.<TextView>view("info_qa_pinning_value").getText().toString());
    }
}
