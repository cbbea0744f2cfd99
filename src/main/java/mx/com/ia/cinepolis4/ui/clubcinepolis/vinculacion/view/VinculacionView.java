package mx.com.ia.cinepolis4.ui.clubcinepolis.vinculacion.view;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.SignUpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.CompareDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.SearchCpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionEmailOtpResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionPasswordlessResponse;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.VinculacionTccResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the card-linking flow: email check, one-time code, card search, data comparison,
 * sign-up and postal code lookup.
 */
public interface VinculacionView extends BaseMvpView {

    void hideLoading();

    void showLoading();

    void onStatePasswordless(VinculacionPasswordlessResponse response);

    void onInfoOtp(VinculacionEmailOtpResponse response);

    void onInfoTcc(VinculacionTccResponse response);

    void onInfoCompare(CompareDataResponse response);

    void onInfoSignup(SignUpResponse response);

    void showPendingUserError(SignUpResponse response);

    void onShowError(String message);

    /**
     * The card search failed; the message tells why.
     */
    void onShowTcc(String message);

    void onShowErrorCP(String message);

    void onInfoCP(SearchCpResponse response);

    void onShowPersonalData(UserInfoResponse response);

    /**
     * The data given does not match the card's owner.
     */
    void onInfoCompareErrorScreen();

    /**
     * The email already has an account; the text tells with which provider.
     */
    void showExistingAccount(String provider);
}
