package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the club login screen: the login answer first, then the member profile loaded with
 * its token.
 */
public interface ClubCinepolisInicioSesionView extends BaseMvpView {

    void showError(String message);

    void showLoader();

    void hideLoader();

    void onLogin(ClubCinepolisLoginResponse loginResponse);

    void onUserDataDownloaded(UserInfoResponse userInfo);
}
