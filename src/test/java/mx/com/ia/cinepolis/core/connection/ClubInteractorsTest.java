/*
 * Tests member sign-in and the calls that use its token. login builds the sign-in request and
 * returns the recording callback without waiting, so each caller chooses which listener method to
 * await, the success one or the error one. token waits for onLogin and takes the token from its
 * response. Profile, card linking and account deletion each start from a fresh sign-in. The
 * deletion test signs in with an account no other test uses, then checks that the same credentials
 * no longer sign in.
 */
package mx.com.ia.cinepolis.core.connection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis.core.AppGraph;
import mx.com.ia.cinepolis.core.AppGraph.Callback;
import mx.com.ia.cinepolis.core.connection.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisInicioSesionInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRegisterInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.help.HelpInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.profile.ProfileInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.vinculacion.VinculacionInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ClubCinepolisLoginRequest;
import mx.com.ia.cinepolis.core.models.api.requests.help.HelpRequest;
import mx.com.ia.cinepolis.core.models.api.requests.oauth.AuthTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.vinculacion.SearchTccRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.help.HelpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The loyalty club and member account: sign in, profile, sign up, card linking, account help,
 * through the interactors of the app's graph against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubInteractorsTest {

    /**
     * The card number sent for linking; the server must return it unchanged in the response.
     */
    private static final String CARD = "1234567890123452";

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private Callback<ClubCinepolisInicioSesionInteractor.OnInicioSesionListener> login(String email, String password) {
        ClubCinepolisLoginRequest request = new ClubCinepolisLoginRequest();
        request.setUsername(email);
        request.setPassword(password);
        request.setCountryCode("MX");
        ClubCinepolisInicioSesionInteractor interactor = AppGraph.get(ClubCinepolisInicioSesionInteractor.class);
        Callback<ClubCinepolisInicioSesionInteractor.OnInicioSesionListener> cb =
                AppGraph.callback(ClubCinepolisInicioSesionInteractor.OnInicioSesionListener.class);
        interactor.setListener(cb.listener);
        interactor.login(request);
        // Returned before any await, so callers can wait on onLogin or onInicioSesionError as
        // their case needs.
        return cb;
    }

    private String token(String email, String password) {
        // Waits for success only; a failed sign-in reaches the error method instead and this await
        // does not get the response it needs.
        return login(email, password).<ClubCinepolisLoginResponse>await("onLogin").getToken();
    }

    @Test
    public void signInThenProfile() {
        String token = token("ana@example.com", "Cine2024!");
        ProfileInteractor profile = AppGraph.get(ProfileInteractor.class);
        Callback<ProfileInteractor.onProfileListener> cb = AppGraph.callback(ProfileInteractor.onProfileListener.class);
        profile.setListener(cb.listener);
        // The profile call takes the token with a "Bearer " prefix, unlike the linking and help
        // requests below, which get the bare token.
        profile.getPersonalData("Bearer " + token, 0);
        UserInfoResponse info = cb.await("onInfo");
        assertEquals("ana@example.com", info.getEmail());
    }

    @Test
    public void aWrongPasswordGivesTheServerMessageAndItsCode() {
        // On the error path the exception carries three separate values: the server's message, its
        // own code 1405, and HTTP status 400.
        CinepolisHttpException error = login("ana@example.com", "nope").await("onInicioSesionError");
        assertEquals("El correo o la contraseña no son correctos.", error.getMessage());
        assertEquals(1405, error.getResponseCode());
        assertEquals(400, error.getHttpCodeError());
    }

    @Test
    public void accountSignInErrorKeepsTheServerMessage() {
        AuthTokenRequest request = new AuthTokenRequest();
        request.setCountryCode("MX");
        request.setUsername("ana@example.com");
        request.setPassword("nope");
        CinepolisIdInteractor interactor = AppGraph.get(CinepolisIdInteractor.class);
        Callback<CinepolisIdInteractor.OnCinepolisId> cb = AppGraph.callback(CinepolisIdInteractor.OnCinepolisId.class);
        interactor.setListener(cb.listener);
        interactor.call(request);
        // A different interactor for the same failed sign-in; only the message and the HTTP status
        // are checked here, not the server code.
        CinepolisHttpException error = cb.await("onCinepolisIdException");
        assertEquals("El correo o la contraseña no son correctos.", error.getMessage());
        assertEquals(400, error.getHttpCodeError());
    }

    @Test
    public void signUpStartsWithTheEmailCode() {
        ClubCinepolisRegisterInteractor interactor = AppGraph.get(ClubCinepolisRegisterInteractor.class);
        Callback<ClubCinepolisRegisterInteractor.OnRegisterListener> cb =
                AppGraph.callback(ClubCinepolisRegisterInteractor.OnRegisterListener.class);
        interactor.setListener(cb.listener);
        // Sign-up begins by validating the email; the test only needs a message in the response.
        interactor.validateEmail("nuevo@mail.example");
        VinculacionPasswordlessResponse response = cb.await("onValidateEmail");
        assertNotNull(response.getMessage());
    }

    @Test
    public void linkFindsTheMembersCard() {
        SearchTccRequest request = new SearchTccRequest();
        request.setTcc(CARD);
        // Linking needs a signed-in member, so a fresh token is obtained inline before the request
        // is sent.
        request.setToken(token("ana@example.com", "Cine2024!"));
        VinculacionInteractor interactor = AppGraph.get(VinculacionInteractor.class);
        Callback<VinculacionInteractor.OnVinculacionListener> cb = AppGraph.callback(VinculacionInteractor.OnVinculacionListener.class);
        interactor.setListener(cb.listener);
        interactor.validateTcc(request);
        VinculacionTccResponse response = cb.await("onInfoTcc");
        assertEquals(CARD, response.getTcc());
    }

    @Test
    public void helpDeletesTheAccount() {
        HelpRequest request = new HelpRequest();
        request.setToken(token("beto@example.com", "Pelis2024!"));
        HelpInteractor interactor = AppGraph.get(HelpInteractor.class);
        Callback<HelpInteractor.onHelpListener> cb = AppGraph.callback(HelpInteractor.onHelpListener.class);
        interactor.setListener(cb.listener);
        interactor.deleteAccount(request);
        // Deletion reports through onInfo, the same method name the profile listener uses, but on
        // a different listener interface.
        HelpResponse response = cb.await("onInfo");
        assertNotNull(response.getMessage());
        // awaitAny returns the name of the first listener method called; after deletion, signing
        // in again with the same credentials must reach the error method.
        assertEquals("onInicioSesionError", login("beto@example.com", "Pelis2024!").awaitAny());
    }
}
