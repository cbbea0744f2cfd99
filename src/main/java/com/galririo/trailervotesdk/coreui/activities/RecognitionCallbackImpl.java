package com.galririo.trailervotesdk.coreui.activities;

import android.os.Handler;
import android.os.Looper;

import com.galririo.trailervotesdk.utils.recognition.GalriRioRecognition;

/**
 * Shows what the microphone hears in the spectrum view. When listening fails it is tried again
 * after RETRY_DELAY_MILLIS through the activity's handler, whose callbacks are dropped on pause.
 */
final class RecognitionCallbackImpl implements GalriRioRecognition.RecognitionListener {

    static final long RETRY_DELAY_MILLIS = 2000;

    private final RecognitionActivity activity;

    RecognitionCallbackImpl(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListening() {
        // Bars of an earlier run are cleared until new audio arrives.
        activity.spectrumView.setLevels(new float[0]);
    }

    @Override
    public void onAudioLevels(float[] levels) {
        activity.spectrumView.setLevels(levels);
    }

    @Override
    public void onError() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.handler == null) {
            activity.handler = new Handler(Looper.getMainLooper());
        }
        final GalriRioRecognition.RecognitionListener listener = this;
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.recognition.startRecognition(listener);
            }
        }, RETRY_DELAY_MILLIS);
    }
}
