package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the password recovery screen.
 */
public interface ClubCinepolisRecuperarContrasenaView extends BaseMvpView {

    void showError(String message);

    void showLoader();

    void hideLoader();

    /**
     * The recovery email was sent; the message comes from the server.
     */
    void onPasswordRecovered(String message);
}
