/*
 * Starts SplashActivity under Robolectric in several prepared states and asserts which screen it
 * opens next. Each test arranges its state before setup(): the "Tutorial" preference, a saved
 * city, location permissions, a simulated GPS fix, an incoming link, or a different services.host.
 * The intents under test come from AppScreen.nextStarted. When a flow continues, the next activity
 * is built from that intent. Two tests change services.host to alter the version check's answer,
 * one with an edited copy of the default data and one with a host that gives no answer.
 */
package mx.com.ia.cinepolis4.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLocationManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.AppScreen;
import mx.com.ia.cinepolis4.ui.appupdate.AppUpdateActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import stubs.server.StubServer;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the splash checks the version with the server and opens the intro on the
 * first run, home on a later run with a city saved, or the update alert when the server's
 * minimum version is above the app's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SplashActivityTest {

    /**
     * Wraps every test; the tests that need a different answer set services.host themselves
     * instead.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Holds the edited data file for the minimum-version test and is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFirstRunOpensTheIntro() {
        // No "Tutorial" flag is saved, so this is a first run: the next screen must be
        // IntroActivity and the splash must be finishing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = AppScreen.nextStarted(splash);

        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLaterRunWithASavedCityOpensHome() throws Exception {
        // The "Tutorial" flag marks the intro as seen; with it and a saved city, the splash must
        // go straight to home.
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        // savedCity receives this test's server URL, city id 1 and its name.
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        // Both location permissions are granted before setup(), since the activity is created and
        // started inside that call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivityMVP.class.getName(), AppScreen.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withoutASavedCityTheCityNearestToTheDeviceIsTaken() {
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no saved city, the simulated GPS fix is what the splash has to go on.
        ShadowLocationManager locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location zapopan = new Location(LocationManager.GPS_PROVIDER);
        zapopan.setLatitude(20.72);
        zapopan.setLongitude(-103.39);
        // The fix carries the current time as well as its coordinates.
        zapopan.setTime(System.currentTimeMillis());
        locations.simulateLocation(zapopan);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivityMVP.class.getName(), AppScreen.nextStarted(splash).getComponent().getClassName());
        // The 0 and "" defaults make a missing key fail the assertion instead of passing by
        // accident.
        assertEquals(2, CinepolisApplication.getInstance().getPreferences().getInt("current.city", 0));
        assertEquals("Guadalajara", CinepolisApplication.getInstance().getPreferences().getString("current.city.name", ""));
        assertEquals("MX", CinepolisApplication.getInstance().getPreferences().getString("current.country", ""));
    }

    @Test
    public void aTappedLinkToAMoviePageOfTheSiteOpensThatMovie() throws Exception {
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The link is bound to the app's own package, so resolveActivity consults only its
        // manifest, and SplashActivity must be the screen whose filter takes this https movie
        // page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.moviehouse.example/pelicula/robots-en-la-luna"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no screen of the app takes the link", taker);
        assertEquals(SplashActivity.class.getName(), taker.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // Home is built from the intent the splash started, so whatever the splash carries over
        // from the link reaches home. Home must then start MovieActivity with a MovieSerializable
        // under "Movie" whose code is the link's last path segment.
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class, AppScreen.nextStarted(splash)).setup().get();

        Intent movie = AppScreen.nextStarted(home);
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("robots-en-la-luna", ((MovieSerializable) movie.getSerializableExtra("Movie")).getCode());
    }

    @Test
    public void anAppLinkToFoodWithoutAMovieOpensHomeOnFood() throws Exception {
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        AppScreen.savedCity(server.url(), 1, "Ciudad de México");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This is a custom-scheme link with action=Alimentos and no movie in it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("air.cinepolis://?action=Alimentos"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        Intent home = AppScreen.nextStarted(splash);
        assertEquals(HomeActivityMVP.class.getName(), home.getComponent().getClassName());
        // The false default means a missing deeplink.food extra fails the assertion.
        assertTrue(home.getBooleanExtra("deeplink.food", false));
    }

    @Test
    public void aMinimumVersionAboveTheAppsSendsThePersonToTheStore() throws Exception {
        // The minimum is derived from the installed versionCode, so it is always one above the
        // app: for versionCode 5 the data gets "6", stored as a string under
        // settings.app_versions.
        int versionCode = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        // Reads StubServer.DEFAULT_DATA, edits the parsed copy, writes it to the temporary file
        // and starts a second server on that file.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("settings").getAsJsonObject("app_versions").addProperty("minimum", String.valueOf(versionCode + 1));
        Path file = folder.newFile("data.json").toPath();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        StubServer newer = StubServer.start(0, file);
        // services.host is set before setup() so the splash's version check goes to the edited
        // server. The finally block stops that server even when an assertion fails.
        System.setProperty("services.host", newer.url());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            // The alert is awaited instead of checked at once, because it appears only after the
            // check's answer arrives.
            AppScreen.until("the update alert", () -> AppScreen.dialog() != null);
            assertTrue(AppScreen.shown(splash).contains(splash.getString(R.string.new_version_available)));
            AppScreen.click(splash, "acceptButton");

            // acceptButton must lead to an ACTION_VIEW for the store page of air.Cinepolis and
            // finish the splash.
            Intent store = AppScreen.nextStarted(splash);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=air.Cinepolis"), store.getData());
            assertTrue(splash.isFinishing());
        } finally {
            newer.stop();
        }
    }

    /**
     * The app starts with the server up, as on a phone, so its remote config holds the server's:
     * Colombia is offered the new app; "later" goes on to home.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void aCountryOfferedTheNewAppSeesTheUpdateScreenAndLaterGoesOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // City 3, Bogotá and country CO are written straight into the preferences instead of
        // through AppScreen.savedCity.
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveBoolean("Tutorial", true);
        preferences.saveInt("current.city", 3);
        preferences.saveString("current.city.name", "Bogotá");
        preferences.saveString("current.country", "CO");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent update = AppScreen.nextStarted(splash);
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        // The update screen is built from the intent the splash started.
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        AppScreen.click(screen, "txt_avoid_download");
        // receiveResult hands the update screen's result code and intent back to the splash, as
        // the system does when a started activity returns. Home is expected only after that
        // hand-back.
        shadowOf(splash).receiveResult(update, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        assertEquals(HomeActivityMVP.class.getName(), AppScreen.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withoutAnAnswerToTheVersionCheckTheStartGoesOn() {
        // services.host points at a local address that gives no answer to the version check.
        System.setProperty("services.host", "http://127.0.0.1:9");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = AppScreen.nextStarted(splash);
        // Checking the component for null first gives a plain assertion failure instead of an
        // exception when no target is set. Without a saved "Tutorial" flag, the start must still
        // reach the intro.
        assertNotNull(next.getComponent());
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
