/*
 * Takes each fingerprint from recognition, shows the count recognition supplies, and hands the
 * fingerprint to the activity for submission.
 */
package com.galririo.trailervotesdk.coreui.activities;

import com.galririo.trailervotesdk.utils.recognition.GalriRioRecognition;

/**
 * Counts the fingerprints produced and sends each one for recognition.
 */
final class RecognitionListenerImpl implements GalriRioRecognition.Callback {

    private final RecognitionActivity activity;

    RecognitionListenerImpl(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFingerprint(String fingerprint, int fingerprintCount) {
        // The counter shows the count passed in, not one kept here.
        activity.fingerprintsCounter.setText(String.valueOf(fingerprintCount));
        activity.submitRecognition(fingerprint);
    }
}
