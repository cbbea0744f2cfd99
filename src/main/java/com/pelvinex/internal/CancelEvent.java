package com.pelvinex.internal;

/**
 * Posted (sticky) when the user cancels the checkout.
 */
public final class CancelEvent {
}
