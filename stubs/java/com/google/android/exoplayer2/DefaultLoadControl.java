package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's DefaultLoadControl (buffering policy; nothing is buffered here).
 */
public class DefaultLoadControl {
}
