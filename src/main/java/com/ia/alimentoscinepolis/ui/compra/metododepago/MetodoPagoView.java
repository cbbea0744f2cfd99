package com.ia.alimentoscinepolis.ui.compra.metododepago;

import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * A payment method screen as MetodoPagoPresenter sees it.
 */
public interface MetodoPagoView extends BaseMvpView {

    void onSuccessMethods(PaymentMethodResponse metodosPago);

    void onErrorMethods(String error);

    /**
     * Every method, when the saved Spreedly cards could not be read.
     */
    void allMethods(PaymentMethodResponse metodosPago);

    /**
     * The saved Spreedly cards of the buyer's wallet.
     */
    void onAddWalletcardList(PaymentMethodResponse methods);
}
