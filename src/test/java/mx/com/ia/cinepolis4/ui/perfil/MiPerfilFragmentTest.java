/*
 * Tests the profile tab of the home activity in several states: signed out, after a club login or
 * an ID login, with the club's browser sign-in off (MX settings) or on (CO settings), and in Peru.
 * setUp downloads MX settings from the rule's server and stores them as "Settings". It also saves
 * city 1 and country MX, clears the sign-in token and user data, and starts the home through
 * Screen. Each test opens the tab by clicking menu_profile and reads views by id name through
 * view(). Sign-in results reach the home through receiveResult, a pause and resume, or the browser
 * flow of PurchaseFlow.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.net.URL;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonLatamActivity;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.compra.PurchaseFlow;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPerfilSinLogin;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MiPerfilFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The home started in setUp. Views are always looked up through it, even after a test opens
     * login screens.
     */
    private Screen<HomeActivityMVP> home;

    @Before
    public void setUp() throws Exception {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // The settings come from the server's settings endpoint for MX, read as UTF-8 and parsed
        // into a ConfigurationResponse. The profile rows follow this data.
        preferences.saveObject("Settings", new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class));
        preferences.saveInt("current.city", 1);
        preferences.saveString("current.country", "MX");
        // Clearing the token and user data makes every test begin signed out.
        preferences.clear("clubcinepolisid.token");
        preferences.clear("KEY_USER_DATA");
        home = Screen.start(HomeActivityMVP.class, new Intent(CinepolisApplication.getInstance(), HomeActivityMVP.class));
    }

    @Test
    public void signedOutTheProfileWelcomesAndShowsTheRowsTheSettingsName() {
        home.click("menu_profile");
        // Gives the tab 1000 ms to build its rows before their visibility is read.
        Screen.settle(1000);

        assertEquals(home.activity().getString(R.string.mi_perfil_welcome), this.<TextView>view("txt_user_name").getText().toString());
        assertEquals(View.GONE, view("mis_datos").getVisibility());
        assertEquals(View.VISIBLE, view("mis_compras").getVisibility());
        assertEquals(View.VISIBLE, view("mis_notificaciones").getVisibility());
        // Under MX settings, the orders row must be hidden.
        assertEquals("my_orders has no row", View.GONE, view("mis_pedidos").getVisibility());
    }

    @Test
    public void afterTheClubLoginTheProfileShowsTheMember() {
        // Makes the home start the club login. The captured intent both builds the login screen
        // and is passed back with its result, so the home can match the result to its request.
        home.activity().showLoginClubCinepolisWithRequestCode(false);
        Intent toLogin = shadowOf(home.activity()).getNextStartedActivity();
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class, toLogin);
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        // The login is done once its activity is finishing.
        Screen.until("the login to finish", () -> login.activity().isFinishing());
        // Delivers the login's result intent to the home as RESULT_OK, the step the system would
        // perform when the login closes.
        shadowOf(home.activity()).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login.activity()).getResultIntent());

        home.click("menu_profile");
        Screen.settle(1000);

        assertEquals("Ana", this.<TextView>view("txt_user_name").getText().toString());
        assertEquals(View.VISIBLE, view("mis_datos").getVisibility());
    }

    @Test
    public void theSignedOutHeaderLeadsToTheIdLoginAndThenShowsTheMembersName() {
        home.click("menu_profile");
        Screen.settle(1000);
        assertEquals(View.VISIBLE, view("crear_perfil").getVisibility());

        home.click("ya_tengo_cuenta");
        Intent toLogin = shadowOf(home.activity()).getNextStartedActivity();
        assertEquals(CinepolisIdActivity.class.getName(), toLogin.getComponent().getClassName());
        Screen<CinepolisIdActivity> login = Screen.start(CinepolisIdActivity.class, toLogin);
        login.type("email", "ana@example.com").type("password", "Cine2024!").click("btn_cinepolis_id_login");
        Screen.until("the login to finish", () -> login.activity().isFinishing());

        // No result is passed back on this path. The home is paused and resumed before the names
        // are read.
        home.controller.pause().resume();
        Screen.settle(1000);
        // The header's "name" shows the full name, while the welcome text shows only the first
        // name.
        assertEquals("Ana López Pérez", this.<TextView>view("name").getText().toString());
        assertEquals("Ana", this.<TextView>view("txt_user_name").getText().toString());
    }

    /** Ana's club card kept on the phone, and Ana signed in with Cinépolis ID. */
    private static void signInWithKeptClubCard() {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // A card number and PIN are stored before the ID login; the PIN is stored through
        // saveSensitiveData.
        preferences.saveString("clubcinepolis.tarjeta", "1234567890123452");
        preferences.saveSensitiveData("clubcinepolis.pin", "1234");
        Screen<CinepolisIdActivity> login = Screen.start(CinepolisIdActivity.class, new Intent(CinepolisApplication.getInstance(), CinepolisIdActivity.class));
        login.type("email", "ana@example.com").type("password", "Cine2024!").click("btn_cinepolis_id_login");
        Screen.until("the login to finish", () -> login.activity().isFinishing());
    }

    @Test
    public void theSignedInHeaderShowsTheLevelAndPointsOfTheKeptClubCard() {
        signInWithKeptClubCard();

        home.click("menu_profile");
        // The level and points are read once the points container is shown. Points appear as float
        // text, "1520.0".
        Screen.until("the card's points", () -> view("points_container").isShown());
        assertEquals("Fan", this.<TextView>view("level").getText().toString());
        assertEquals("1520.0", this.<TextView>view("points").getText().toString());
        Screen.settle(2000);
        // Settled for 2000 ms because the bar fills over time. 2 of 10 visits gives 2 * 100 / 10 =
        // 20.
        assertEquals("2 of the 10 visits to the next level", 20, this.<ProgressBar>view("custom_progress_horizontal").getProgress());
    }

    @Test
    public void comingBackToTheProfileWhileTheLevelBarFillsKeepsTheAppRunning() throws Exception {
        signInWithKeptClubCard();
        home.click("menu_profile");
        Screen.until("the card's points", () -> view("points_container").isShown());

        // back from another screen: the header's new answer comes at once (a near server) and its
        // bar fills while the profile puts a new header in its place
        home.controller.pause().stop().restart().start().resume();
        // Thread.sleep alone would not run main-thread work, so the looper is idled between 10 ms
        // sleeps. The loop ends when the points container shows again or after 8000 ms.
        for (long end = System.currentTimeMillis() + 8000; !view("points_container").isShown() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screen.settle(2000);
        // The level still reads "Fan" after the bar has had 2000 ms to fill.
        assertEquals("Fan", this.<TextView>view("level").getText().toString());
    }

    @Test
    public void theProfileTourAskedForTwiceAtOnceShowsOnce() {
        // as after a sign-in, when the profile's return and its refresh both ask for it
        home.activity().showTutorial();
        // Two calls in a row, as the comment above describes. Only one
        // DialogTutorialPerfilSinLogin may end up in the activity's fragment manager.
        home.activity().showTutorial();
        Screen.settle(500);

        assertEquals(1, home.activity().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogTutorialPerfilSinLogin).count());
    }

    @Test
    public void withTheClubOffTheRowsOfASignedOutProfileOpenTheirScreens() {
        home.click("menu_profile");
        Screen.settle(1000);

        // Under MX settings, the club's sign-in box is hidden and each row opens its own screen.
        assertEquals(View.GONE, view("box_iniciar_sesion").getVisibility());
        assertOpens("club_cinepolis", ClubCinepolisActivity.class);
        assertOpens("mis_tarjetas", MisTarjetasActivity.class);
        assertOpens("mis_boletos", MisBoletosActivity.class);
        assertOpens("buzon", BuzonActivity.class);
    }

    @Test
    public void withTheClubOnTheLoginRowSignsInInTheBrowserAndOffersToCloseTheSession() throws Exception {
        // Colombia's settings turn the club's sign-in on
        CinepolisApplication.getInstance().getPreferences().saveObject("Settings", new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=CO").openStream(), "UTF-8"), ConfigurationResponse.class));
        home.click("menu_profile");
        Screen.settle(1000);
        // Under CO settings, these three rows are hidden before signing in.
        assertEquals(View.GONE, view("mis_boletos").getVisibility());
        assertEquals(View.GONE, view("club_cinepolis").getVisibility());
        assertEquals(View.GONE, view("cerrar_sesion_new").getVisibility());

        home.click("box_iniciar_sesion");
        // The browser intent is taken from the application's shadow, and its path must be
        // /authorize.
        Intent browser = shadowOf(CinepolisApplication.getInstance()).getNextStartedActivity();
        assertEquals("/authorize", browser.getData().getPath());
        // PurchaseFlow completes the browser sign-in with the credentials. The profile then
        // updates on its own, so the wait is for the close-session row to become visible.
        new PurchaseFlow(server.url()).signIn(browser, "ana@example.com", "Cine2024!");
        Screen.until("the signed-in profile", () -> view("cerrar_sesion_new").getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view("box_iniciar_sesion").getVisibility());
        assertEquals(View.VISIBLE, view("mis_datos").getVisibility());
        assertEquals("Ana", this.<TextView>view("txt_user_name").getText().toString());
        Screen.until("the card's points", () -> view("points_container").isShown());
        assertEquals("Ana López Pérez", this.<TextView>view("name").getText().toString());
        assertEquals("Fan", this.<TextView>view("level").getText().toString());
        assertEquals("1520.0", this.<TextView>view("points").getText().toString());
    }

    @Test
    public void aSignInOnThePageThatChoosesTheBenefitsOpensTheClubProfile() throws Exception {
        PurchaseFlow flow = new PurchaseFlow(server.url());
        // The feature is switched on before the tab is opened.
        flow.withFeature("cinepolis_id");
        home.click("menu_profile");
        Screen.settle(1000);

        home.click("box_iniciar_sesion");
        Intent browser = shadowOf(CinepolisApplication.getInstance()).getNextStartedActivity();
        // The sign-in form is submitted with the username, the password and opcion=beneficios.
        // backToApp then returns to the app with the page's answer.
        PurchaseFlow.backToApp(flow.submit(flow.page(browser), "username", "ana@example.com", "password", "Cine2024!", "opcion", "beneficios"));

        Screen.until("the club profile", () -> view("box_body").isShown());
        // The club profile shows the card number in four groups of four digits.
        assertEquals("1234 5678 9012 3452", this.<TextView>view("tv_club_cinepolis").getText().toString());
    }

    @Test
    public void closingTheSessionSignsTheMemberOutAfterConfirming() {
        // The club login runs with no result delivered to the home. The profile opened afterwards
        // must still show the signed-in state.
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class,
                new Intent(CinepolisApplication.getInstance(), LoginClubCinepolisActivity.class));
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        Screen.until("the login to finish", () -> login.activity().isFinishing());
        home.click("menu_profile");
        Screen.settle(1000);

        // The close-session row is clicked first, then the confirmation button of what it opens.
        home.click("cerrar_sesion_new").click("btn_log_out");

        // The token is already empty right after confirming. The header returns to the welcome
        // text later, hence the wait.
        assertEquals("", AppUtils.getInstance().getTokenSesion(home.activity()));
        String welcome = home.activity().getString(R.string.mi_perfil_welcome);
        Screen.until("the signed-out profile", () -> welcome.equals(this.<TextView>view("txt_user_name").getText().toString()));
        assertEquals(View.GONE, view("cerrar_sesion_new").getVisibility());
        assertEquals(View.VISIBLE, view("crear_perfil").getVisibility());
    }

    @Test
    public void inPeruTheRowsAndTheRegistrationPageAreTheCountrysOwn() {
        // The country is changed to PE after setUp but before the tab is opened, so the rows are
        // built for Peru.
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "PE");
        home.click("menu_profile");
        Screen.settle(1000);

        home.click("crear_perfil");
        // The registration row must open the Peru registration URL from string resources.
        assertEquals(home.activity().getString(R.string.url_webview_register_pe), shadowOf(home.activity()).getNextStartedActivity().getDataString());

        assertOpens("buzon", BuzonLatamActivity.class);
        // The book row asks first; accepting must open the book link with ACTION_VIEW.
        home.click("libro").click("acceptButton");
        Intent book = shadowOf(home.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertEquals(home.activity().getString(R.string.link_book), book.getDataString());
    }

    @Test
    public void theHelpRowsPlayTheSettingsVideoAndRestartTheGuidedTour() {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // APP_FIRST_RUN is stored as false. The guided tour row must then remove the key entirely,
        // not merely change its value.
        preferences.saveBoolean("APP_FIRST_RUN", false);
        home.click("menu_profile");
        Screen.settle(1000);
        // Under MX settings, the book row is hidden.
        assertEquals(View.GONE, view("libro").getVisibility());

        home.click("ver_tutorial");
        // The tutorial row opens the video URL given by the settings.
        assertEquals("https://www.youtube.com/watch?v=AppTutorial", shadowOf(home.activity()).getNextStartedActivity().getDataString());
        home.click("visita_guiada");
        assertFalse(preferences.contains("APP_FIRST_RUN"));
        // Takes the MiPerfilFragment among the home's fragments; if there are several, the last
        // one wins. The tour dialog must be in its child fragment manager.
        MiPerfilFragment profile = null;
        for (androidx.fragment.app.Fragment fragment : home.activity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MiPerfilFragment) profile = (MiPerfilFragment) fragment;
        }
        assertTrue(profile.getChildFragmentManager().findFragmentByTag(DialogTutorialPerfilSinLogin.class.getName()) != null);
    }

    @Test
    public void theTutorialRowTappedWithoutTheSettingsVideoStillPlaysItOnceTheSettingsHaveIt() {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // Two separate reads give two objects. One is kept whole, and the other is saved with
        // others set to null, so the stored settings lack the video.
        ConfigurationResponse settings = preferences.getObject("Settings", ConfigurationResponse.class);
        ConfigurationResponse withoutOthers = preferences.getObject("Settings", ConfigurationResponse.class);
        withoutOthers.others = null;
        preferences.saveObject("Settings", withoutOthers);
        home.click("menu_profile");
        Screen.settle(1000);

        // The first tap happens while the settings lack the video, and its outcome is not checked.
        // After the full settings are restored and settled, the second tap must open the video.
        home.click("ver_tutorial");
        preferences.saveObject("Settings", settings);
        Screen.settle(1000);
        home.click("ver_tutorial");
        assertEquals("https://www.youtube.com/watch?v=AppTutorial", shadowOf(home.activity()).getNextStartedActivity().getDataString());
    }

    /**
     * Clicks the row and checks the class of the next started activity. The row's id name is used
     * as the failure message.
     */
    private void assertOpens(String row, Class<?> screen) {
        home.click(row);
        Intent next = shadowOf(home.activity()).getNextStartedActivity();
        assertEquals(row, screen.getName(), next.getComponent().getClassName());
    }

    /**
     * The caller picks the view type, as in this.<TextView>view(...). A wrong type fails only
     * where the result is used.
     */
    private <V extends View> V view(String idName) {
        return home.view(idName);
    }
}
