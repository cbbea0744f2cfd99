package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.UserInfoResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the last registration step, which shows the new member's card.
 */
public interface ClubCinepolisUserProfileView extends BaseMvpView {

    void showError(String error);

    void showLoader();

    void hideLoader();

    void updateUI(UserInfoResponse response);
}
