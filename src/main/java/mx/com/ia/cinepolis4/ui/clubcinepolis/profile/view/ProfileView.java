package mx.com.ia.cinepolis4.ui.clubcinepolis.profile.view;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.WalletTCCResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the club profile screen. Loyalty details come first, then the personal data.
 */
public interface ProfileView extends BaseMvpView {

    void showError(String mensaje);

    void showLoader();

    void hideLoader();

    /**
     * The session token was refused (HTTP 401); the user has to sign in again.
     */
    void onRefreshTokenError();

    void onShowPersonalData(UserInfoResponse responseObj);

    void onLoyaltyDetail(LoyaltyDetailsResponse loyaltyDetailsResponse);

    void onWalletInfo(WalletTCCResponse response);
}
