/*
 * Validates a merchant's payment info and collects every problem into one MappingResult instead of
 * stopping at the first. Only when nothing is wrong does it store the merchant's preferred locale
 * in AppState.
 */
package com.pelvinex.internal;

import android.text.TextUtils;

import com.pelvinex.checkout.VisaMerchantInfo;
import com.pelvinex.checkout.VisaPaymentInfo;

import java.math.BigDecimal;

/**
 * Checks the merchant's payment info before the checkout starts and takes the merchant's
 * preferred language into the checkout state.
 */
public final class PaymentInfoMapper {

    public static MappingResult map(VisaPaymentInfo paymentInfo) {
        MappingResult result = new MappingResult();
        // With no info there is nothing else to check, so the result holds only this error.
        if (paymentInfo == null) {
            result.addError("paymentInfo: missing");
            return result;
        }
        VisaMerchantInfo merchantInfo = paymentInfo.getVisaMerchantInfo();
        if (merchantInfo == null) {
            result.addError("merchantInfo: missing");
        } else if (TextUtils.isEmpty(merchantInfo.getMerchantApiKey())) {
            result.addError("merchantInfo.merchantApiKey: missing");
        }
        if (TextUtils.isEmpty(paymentInfo.getCurrency())) {
            result.addError("currency: missing");
        }
        BigDecimal total = paymentInfo.getTotal();
        if (total == null) {
            result.addError("total: missing");
        } else if (total.signum() < 0) {
            result.addError("total: negative");
        }
        BigDecimal subtotal = paymentInfo.getSubtotal();
        if (subtotal != null && subtotal.signum() < 0) {
            result.addError("subtotal: negative");
        }
        // No errors implies merchantInfo is non-null, because its absence adds an error.
        if (!result.hasErrors()) {
            AppState.getInstance().setLocale(merchantInfo.getPreferredLocale());
        }
        return result;
    }
}
