package com.pelvinex.internal;

/**
 * Marks a checkout fragment by its role, which VisaActivity reads when it changes screens.
 * A payment-method screen. A review screen replacing it drops it from the back stack.
 */
public interface PaymentFragmentMarker {
}
