/*
 * Presenter on SimpleDroidMVPPresenter that drives the club login. doLogin and getUserProfile each
 * show the loader and pass the request to the injected interactor. The interactor answers through
 * the OnInicioSesionListener callbacks registered in the constructor. Each callback hides the
 * loader and forwards the login response, the profile or an error text to the view. Requests are
 * sent even while no view is attached; only the loader call is skipped.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisInicioSesionInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.ClubCinepolisLoginRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ClubCinepolisLoginResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisInicioSesionView;

/**
 * Signs the member in with email and password, then loads the profile with the session token.
 * Each result reaches the view only while one is attached.
 */
public class ClubCinepolisInicioSesionPresenter extends SimpleDroidMVPPresenter<ClubCinepolisInicioSesionView, ClubCinepolisModel>
        implements ClubCinepolisInicioSesionInteractor.OnInicioSesionListener {

    private final ClubCinepolisInicioSesionInteractor interactor;

    @Inject
    public ClubCinepolisInicioSesionPresenter(ClubCinepolisInicioSesionInteractor interactor) {
        this.interactor = interactor;
        // Registering in the constructor means callbacks work from the first request, with no
        // extra call needed after a view attaches.
        this.interactor.setListener(this);
    }

    public void doLogin(ClubCinepolisLoginRequest request) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        // Sent whether or not a view is attached; a result arriving with no view is dropped by the
        // callbacks' null checks.
        interactor.login(request);
    }

    /**
     * idCadena tells the server which chain the profile is asked for.
     */
    public void getUserProfile(String token, int idCadena) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        // The token must come from a successful login or OOB check; the presenter passes it on
        // without checking it.
        interactor.getUserProfile(token, idCadena);
    }

    @Override
    public void onLogin(ClubCinepolisLoginResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onLogin(response);
        }
    }

    @Override
    public void onUserProfile(UserInfoResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onUserDataDownloaded(response);
        }
    }

    @Override
    public void onInicioSesionError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            // ResponseUtils.getErrorMessage needs the view's context to build the text, which is
            // one reason the whole call sits inside the null check.
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }
}
