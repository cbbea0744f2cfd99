package com.pelvinex.checkout.model.walletservices.external.common;

/**
 * A merchant's 3-D Secure settings, held by MerchantIntentConfig.
 */
public class ThreeDSSetup {
}
