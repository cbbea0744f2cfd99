package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's DefaultTrackSelector (track choice; there are no tracks here).
 */
public class DefaultTrackSelector {
}
