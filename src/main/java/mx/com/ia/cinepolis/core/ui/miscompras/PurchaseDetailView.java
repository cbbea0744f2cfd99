package mx.com.ia.cinepolis.core.ui.miscompras;

import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Screen with the detail of a finished purchase, which can save it to Google Wallet.
 */
public interface PurchaseDetailView extends BaseMvpView {

    void showStatusLoading();

    void hideStatusLoading();

    void onGetGoogleWalletJwt(GoogleWalletResponse googleWalletResponse);

    void onErrorGoogleWalletJwt(String message);
}
