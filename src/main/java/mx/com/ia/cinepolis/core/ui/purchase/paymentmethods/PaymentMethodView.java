package mx.com.ia.cinepolis.core.ui.purchase.paymentmethods;

import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.ReCachingResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly.PaymentMethodSpreedlyResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Screen that offers the payment methods of a purchase and the saved cards.
 */
public interface PaymentMethodView extends BaseMvpView {

    void onSuccessMethods(PaymentMethodResponse paymentMethodResponse);

    void onErrorMethods(String message);

    void onSuccessReCachingCVV(ReCachingResponse reCachingResponse);

    void onErrorReCachingCVV(String message);

    void onAddWalletcardList(PaymentMethodResponse paymentMethodResponse);

    /**
     * Every payment method, when the saved cards could not be read.
     */
    void allMethods(PaymentMethodResponse paymentMethodResponse);

    void onSuccessSpreedly(PaymentMethodSpreedlyResponse paymentMethodSpreedlyResponse);
}
