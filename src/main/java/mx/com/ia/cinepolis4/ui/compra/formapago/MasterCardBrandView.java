package mx.com.ia.cinepolis4.ui.compra.formapago;

import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Results of the Mastercard BIN request made by MasterCardBrandPresenter.
 */
public interface MasterCardBrandView extends BaseMvpView {

    void onMasterCardBinesSuccess(MastercardBrandResponse mastercardBrandResponse);

    void onError(String message);
}
