/*
 * Runs the Cinepolis ID login. login shows loading, builds an AuthTokenRequest from the email,
 * password and country, and hands it to the interactor. The interactor answers through the
 * OnCinepolisId callbacks. The identity token is saved through UniversalLoginRCC, and the
 * profile's photo and contact data are stored in preferences before the view is told of success.
 * Failures hide loading and pass a message to the view. View calls are skipped when no view is
 * attached.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.oauth.AuthTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ProfileResponse;
import mx.com.ia.cinepolis.core.models.api.responses.oauth.OAuthTokenResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.CinepolisIdModel;

/**
 * Cinepolis ID login: asks for the OAuth token with the member's credentials; the interactor
 * stores it and loads the profile, whose photo and contact data are kept for the profile header.
 */
public class CinepolisIdPresenter extends SimpleDroidMVPPresenter<CinepolisIdView, CinepolisIdModel>
        implements CinepolisIdInteractor.OnCinepolisId {

    private final CinepolisIdInteractor interactor;
    private final CompraInteractor compraInteractor;

    @Inject
    public CinepolisIdPresenter(CinepolisIdInteractor interactor, CompraInteractor compraInteractor) {
        this.interactor = interactor;
        this.interactor.setListener(this);
        this.compraInteractor = compraInteractor;
    }

    public void login(String email, String password, String countryCode) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        AuthTokenRequest request = new AuthTokenRequest();
        request.setUsername(email);
        request.setPassword(password);
        request.setCountryCode(countryCode);
        interactor.call(request);
    }

    @Override
    public void onGetToken(OAuthTokenResponse oAuthTokenResponse) {
        // The interactor stores the token and goes on to the profile; the member's name, card and
        // PIN come with the identity token.
        UniversalLoginRCC.getInstance().saveUser(oAuthTokenResponse.getIdToken());
    }

    @Override
    public void onGetProfile(ProfileResponse profileResponse) {
        // Storing happens before the view check, so the profile data is saved whether or not a
        // view is still attached.
        PreferencesHelper preferences = AppUtils.getInstance().getPreferences();
        // The photo is kept under its own key; email, names and phone go together as one
        // DatosUsuarioNew object under KEY_USER_DATA.
        preferences.saveString("clubcinepolisid.photo", profileResponse.getProfilePicture());
        DatosUsuarioNew datosUsuario = new DatosUsuarioNew();
        datosUsuario.setEmail(profileResponse.getEmail());
        datosUsuario.setFirstName(profileResponse.getFirstName());
        datosUsuario.setLastName(profileResponse.getLastName());
        datosUsuario.setPhone(profileResponse.getPhoneNumber());
        preferences.saveObject("KEY_USER_DATA", datosUsuario);
        if (getMvpView() != null) {
            // On success, loading is hidden only here, once the profile has arrived; onGetToken
            // leaves it showing.
            getMvpView().hideLoading();
            getMvpView().onLoginSuccess();
        }
    }

    @Override
    public void onCinepolisIdException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // ResponseUtils turns the exception into a user-facing message using the view's
            // context.
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }

    @Override
    public void onPasswordTempError(String errorMessage) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // A temporary password is reported separately from other errors so the view can handle
            // it on its own.
            getMvpView().onPasswordTempError(errorMessage);
        }
    }

    /**
     * Cancels the login still running when the screen goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        interactor.stop();
    }
}
