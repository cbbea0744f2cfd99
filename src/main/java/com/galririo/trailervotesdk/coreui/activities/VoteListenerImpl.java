/*
 * Mirrors the API client's request count into the recognition screen's request counter, which a
 * long press on close shows or hides.
 */
package com.galririo.trailervotesdk.coreui.activities;

import com.galririo.trailervotesdk.network.api.ApiClient;

/**
 * Shows how many requests the vote service has sent.
 */
final class VoteListenerImpl implements ApiClient.Listener {

    private final RecognitionActivity activity;

    VoteListenerImpl(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestCountChanged(int requestCount) {
        activity.requestsCounter.setText(String.valueOf(requestCount));
    }
}
