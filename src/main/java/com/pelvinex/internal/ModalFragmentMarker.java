package com.pelvinex.internal;

/**
 * Marks a checkout fragment by its role, which VisaActivity reads when it changes screens.
 * A modal screen: it is popped before another screen replaces it.
 */
public interface ModalFragmentMarker {
}
