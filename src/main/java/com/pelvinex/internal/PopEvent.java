package com.pelvinex.internal;

/**
 * Posted on the navigation bus to go back to the welcome screen when it is not in the back stack.
 */
public final class PopEvent {
}
