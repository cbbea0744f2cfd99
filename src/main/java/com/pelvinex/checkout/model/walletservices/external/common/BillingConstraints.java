package com.pelvinex.checkout.model.walletservices.external.common;

/**
 * Limits a merchant sets on billing addresses, held by MerchantIntentConfig.
 */
public class BillingConstraints {
}
