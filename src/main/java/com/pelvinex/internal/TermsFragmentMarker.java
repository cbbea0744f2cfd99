package com.pelvinex.internal;

/**
 * Marks a checkout fragment by its role, which VisaActivity reads when it changes screens.
 * The terms screen: like the welcome screen it starts a fresh back stack.
 */
public interface TermsFragmentMarker {
}
