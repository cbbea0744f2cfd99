package mx.com.ia.cinepolis4.utils;

import mx.com.ia.cinepolis.core.models.api.responses.settings.OtherSettings;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;

/**
 * Settings of the payment methods.
 */
public class PaymentUtils {

    private PaymentUtils() {
    }

    /**
     * URL of the card form hosted by Spreedly for the payment method: both card methods share one
     * form, click to pay has its own, and the other methods have none ("").
     */
    public static String getUrlSpreedlyByMethodPay(OtherSettings otherSettings, PaymentMethod paymentMethod) {
        if (otherSettings == null || paymentMethod == null) {
            return "";
        }
        switch (paymentMethod) {
            case CREDIT_CARD_SPREEDLY:
            case CITIBANAMEX_SPREEDLY:
                return otherSettings.getSpreedly_iframe();
            case C2P:
                return otherSettings.getSpreedly_c2p_iframe();
            default:
                return "";
        }
    }
}
