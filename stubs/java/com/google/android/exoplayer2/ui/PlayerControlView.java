package com.google.android.exoplayer2.ui;

/**
 * Stand-in for ExoPlayer's PlayerControlView, here only for its VisibilityListener.
 */
public final class PlayerControlView {

    /** Told when the playback controls are shown (View.VISIBLE) or hidden (View.GONE). */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private PlayerControlView() {
    }
}
