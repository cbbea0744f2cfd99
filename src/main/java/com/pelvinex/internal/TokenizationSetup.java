package com.pelvinex.internal;

/**
 * A merchant's card tokenization settings, held by MerchantIntentConfig.
 */
public class TokenizationSetup {
}
