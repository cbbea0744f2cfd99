package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's MediaSource: media a player can be prepared with.
 */
public interface MediaSource {
}
