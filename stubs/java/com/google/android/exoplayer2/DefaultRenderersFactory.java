package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's DefaultRenderersFactory (the audio/video renderers; none here).
 */
public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
