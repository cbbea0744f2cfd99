package com.galririo.trailervotesdk.core;

import android.support.annotation.Nullable;

/**
 * Receives the outcome of an SDK request on the main thread; null means it failed.
 */
public interface ResultCallback<T> {
    void onResult(@Nullable T result);
}
