package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer's ExoPlayer: a Player that plays a MediaSource.
 */
public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);
}
