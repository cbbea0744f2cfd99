/*
 * Screen contract for the loyalty-card flow. It covers loading state, general errors with a kill
 * flag, loyalty-details success, three separate failure callbacks (general, invalid data, inactive
 * card) and the result of a PIN recovery.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.views;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface ClubCinepolisView extends BaseMvpView {
    void showLoading();

    void hideLoading();

    void showError(String message, boolean kill);

    void onShowLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetails);

    void onShowLoyaltyDetailsError(String message);

    void onShowLoyaltyErrorInvalidData(String message);

    void onShowLoyaltyErrorInactiveCard(String message);

    void onPinRecuperado(RecuperarPinResponse responsePinRecuperado);
}
