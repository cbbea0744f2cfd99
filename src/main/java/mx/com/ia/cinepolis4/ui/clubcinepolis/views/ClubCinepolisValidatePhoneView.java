package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneOobResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.ValidatePhoneResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the phone validation screens: an SMS code is sent to the number, then checked.
 */
public interface ClubCinepolisValidatePhoneView extends BaseMvpView {

    void showError(String error);

    void showLoader();

    void hideLoader();

    /**
     * The SMS was sent; the response identifies the code to check.
     */
    void showPinDialog(ValidatePhoneResponse response);

    /**
     * The code was accepted.
     */
    void onValidatedOob(ValidatePhoneOobResponse response);

    /**
     * The member profile loaded with the token the validation returned.
     */
    void onUserDataDownloaded(UserInfoResponse response);
}
