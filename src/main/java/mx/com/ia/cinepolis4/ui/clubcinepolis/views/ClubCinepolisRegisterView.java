package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidateOtpResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the first registration screen, where the email is checked and confirmed with a
 * one-time code.
 */
public interface ClubCinepolisRegisterView extends BaseMvpView {

    /**
     * The email is free and a code was sent to it.
     */
    void showPinDialog();

    /**
     * The email belongs to an account created with the given social network.
     */
    void showSocialMediaRegister(String social);

    void showError(String message);

    /**
     * The email already has an account; the message says so.
     */
    void showExistingAccount(String message);

    void showLoader();

    void hideLoader();

    /**
     * The code was accepted; the response carries the registration token.
     */
    void showUserDataForm(ValidateOtpResponse response);
}
