package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the registration step that sends the member's personal data.
 */
public interface ClubCinepolisRegisterUserDataView extends BaseMvpView {

    void showError(CinepolisException exception);

    /**
     * The account was created but waits for the user to finish it from the welcome email.
     */
    void showPendingUserError(SignUpResponse signUpResponse);

    void showLoader();

    void hideLoader();

    /**
     * The account was created; the token loads the new member's profile.
     */
    void navigateToProfileScreen(String tokenResponse);

    void onInfoCP(SearchCpResponse searchCpResponse);

    void onErrorCP(String message);
}
