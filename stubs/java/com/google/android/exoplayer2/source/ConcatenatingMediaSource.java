package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's ConcatenatingMediaSource: media sources played one after another, one
 * window each.
 */
public class ConcatenatingMediaSource implements MediaSource {

    private final MediaSource[] mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources.clone();
    }

    public int getSize() {
        return mediaSources.length;
    }
}
