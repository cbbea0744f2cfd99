package com.pelvinex.checkout.model.walletservices.external.common;

/**
 * Limits a merchant sets on shipping addresses, held by MerchantIntentConfig.
 */
public class ShippingConstraints {
}
