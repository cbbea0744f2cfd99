/*
 * Sends the password reset request for one email and turns its answer into view calls:
 * recoverPassword shows the loader and hands the email to the interactor, which answers through
 * onRecoverPassword or onRecoverPasswordError. Both callbacks close the loader before showing
 * text, and every view call is guarded because getMvpView returns null while no view is attached.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolisRecuperarContrasenaInteractor;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarContrasenaResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.ClubCinepolisModel;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisRecuperarContrasenaView;

/**
 * Asks the server to mail a password reset link to the member.
 */
public class ClubCinepolisRecuperarContrasenaPresenter extends SimpleDroidMVPPresenter<ClubCinepolisRecuperarContrasenaView, ClubCinepolisModel>
        implements ClubCinepolisRecuperarContrasenaInteractor.OnRecuperarContrasenaListener {

    private final ClubCinepolisRecuperarContrasenaInteractor interactor;

    @Inject
    public ClubCinepolisRecuperarContrasenaPresenter(ClubCinepolisRecuperarContrasenaInteractor interactor) {
        this.interactor = interactor;
        // Registers this presenter as the interactor's listener, so the interactor's answers come
        // back to the two callbacks below.
        this.interactor.setListener(this);
    }

    public void recoverPassword(String email) {
        if (getMvpView() != null) {
            getMvpView().showLoader();
        }
        // The request goes out even when no view is attached; only the loader is skipped.
        interactor.recoverPassword(email);
    }

    @Override
    public void onRecoverPassword(RecuperarContrasenaResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().onPasswordRecovered(response.getMessage());
        }
    }

    @Override
    public void onRecoverPasswordError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoader();
            getMvpView().showError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }
}
