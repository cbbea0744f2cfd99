package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's C: the constants the player stand-in uses.
 */
public final class C {

    /** An unknown time or duration. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
