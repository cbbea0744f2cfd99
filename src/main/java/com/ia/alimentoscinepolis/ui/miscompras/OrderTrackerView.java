package com.ia.alimentoscinepolis.ui.miscompras;

import mx.com.ia.cinepolis.core.models.api.responses.ordertracker.OrderTrackerResponse;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * A purchase detail screen as its presenter sees it: the order's preparation status and the
 * Google Wallet pass of the purchase.
 */
public interface OrderTrackerView extends BaseMvpView {

    void showTrackerStatus(OrderTrackerResponse response);

    void showStatusError(String error);

    void showStatusLoading();

    void hideStatusLoading();

    void onGetGoogleWalletJwt(GoogleWalletResponse response);

    void onErrorGoogleWalletJwt(String message);
}
