package com.pelvinex.internal;

/**
 * Marks a checkout fragment by its role, which VisaActivity reads when it changes screens.
 * The review screen, shown over the payment-method screens.
 */
public interface ReviewFragmentMarker {
}
