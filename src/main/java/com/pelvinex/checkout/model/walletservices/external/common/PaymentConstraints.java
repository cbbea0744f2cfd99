package com.pelvinex.checkout.model.walletservices.external.common;

/**
 * Limits a merchant sets on the accepted payment instruments, held by MerchantIntentConfig.
 */
public class PaymentConstraints {
}
