package com.galririo.trailervotesdk.utils.recognition;

import android.content.Context;

import java.util.UUID;

/**
 * One recognition session: it becomes active when the SDK's data is loaded and gets a new id on
 * every refresh, which tags the fingerprints it produces.
 */
public class RecognitionSession {

    private String sessionId;

    public RecognitionSession(Context context) {
    }

    public synchronized void refresh() {
        sessionId = UUID.randomUUID().toString();
    }

    public synchronized boolean isActive() {
        return sessionId != null;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }
}
