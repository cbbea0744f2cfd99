package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer. There are no decoders here, so media never loads:
 * after prepare the player stays buffering at the position it was given, with an unknown
 * duration. Window index, position, play-when-ready and state changes are kept and reported to
 * the listeners as ExoPlayer does.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;
    private int windowCount;
    private boolean released;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        windowCount = mediaSource instanceof ConcatenatingMediaSource
                ? ((ConcatenatingMediaSource) mediaSource).getSize() : 1;
        setState(STATE_BUFFERING);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || (windowCount > 0 && windowIndex >= windowCount)) {
            // This stub throws IllegalArgumentException, whereas ExoPlayer throws its
            // IllegalSeekPositionException.
            throw new IllegalArgumentException("Illegal seek position: window " + windowIndex);
        }
        this.windowIndex = windowIndex;
        this.positionMs = Math.max(0, positionMs);
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getDuration() {
        // Stays unknown because nothing loads; ExoPlayer reports the media's length once known.
        return C.TIME_UNSET;
    }

    private void setState(int state) {
        if (released || playbackState == state) {
            return;
        }
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
