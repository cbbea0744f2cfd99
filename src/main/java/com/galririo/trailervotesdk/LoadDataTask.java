package com.galririo.trailervotesdk;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * The delayed start of the SDK's data load. The timer runs it on its own thread, so the refresh is
 * handed to the main thread, where the repositories deliver their results.
 */
final class LoadDataTask extends TimerTask {

    private final GalriRioSdk sdk;

    LoadDataTask(GalriRioSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sdk.refreshData();
            }
        });
    }
}
