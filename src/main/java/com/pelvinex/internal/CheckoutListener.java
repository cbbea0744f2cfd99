package com.pelvinex.internal;

/**
 * Receives the outcomes of a checkout step.
 */
public interface CheckoutListener {
    void onCheckoutEvent(CheckoutEvent event);
}
