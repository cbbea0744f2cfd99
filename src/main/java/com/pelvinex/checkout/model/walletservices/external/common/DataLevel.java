package com.pelvinex.checkout.model.walletservices.external.common;

/**
 * How much customer data a merchant receives, held by MerchantIntentConfig.
 */
public class DataLevel {
}
