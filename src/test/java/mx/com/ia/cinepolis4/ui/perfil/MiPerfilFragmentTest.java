package mx.com.ia.cinepolis4.ui.perfil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.activities.LoginClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MiPerfilFragmentTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Screen<HomeActivityMVP> home;

    @Before
    public void setUp() throws Exception {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveObject("Settings", new Gson().fromJson(new InputStreamReader(
                new URL(server.url() + "/v2/app/settings?country_code=MX").openStream(), "UTF-8"), ConfigurationResponse.class));
        preferences.saveInt("current.city", 1);
        preferences.saveString("current.country", "MX");
        preferences.clear("clubcinepolisid.token");
        preferences.clear("KEY_USER_DATA");
        home = Screen.start(HomeActivityMVP.class, new Intent(CinepolisApplication.getInstance(), HomeActivityMVP.class));
    }

    @Test
    public void signedOutTheProfileWelcomesAndShowsTheRowsTheSettingsName() {
        home.click("menu_profile");
        Screen.settle(1000);

        assertEquals(home.activity().getString(R.string.mi_perfil_welcome), this.<TextView>view("txt_user_name").getText().toString());
        assertEquals(View.GONE, view("mis_datos").getVisibility());
        assertEquals(View.VISIBLE, view("mis_compras").getVisibility());
        assertEquals(View.VISIBLE, view("mis_notificaciones").getVisibility());
        assertEquals("my_orders has no row", View.GONE, view("mis_pedidos").getVisibility());
    }

    @Test
    public void afterTheClubLoginTheProfileShowsTheMember() {
        home.activity().showLoginClubCinepolisWithRequestCode(false);
        Intent toLogin = shadowOf(home.activity()).getNextStartedActivity();
        Screen<LoginClubCinepolisActivity> login = Screen.start(LoginClubCinepolisActivity.class, toLogin);
        login.type("et_email", "ana@example.com").type("et_password", "Cine2024!").click("btn_log_in");
        Screen.until("the login to finish", () -> login.activity().isFinishing());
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

        home.controller.pause().resume();
        Screen.settle(1000);
        assertEquals("Ana López Pérez", this.<TextView>view("name").getText().toString());
    }

    private <V extends View> V view(String idName) {
        return home.view(idName);
    }
}
