package com.threatmetrix.TrustDefenderMobile;

import android.content.Context;

/**
 * Stand-in for ThreatMetrix's Config: context, fingerprint server, timeout and end notifier of
 * the profiling.
 */
public class Config {

    Context context;
    String fpServer;
    int timeoutSeconds;
    EndNotifier endNotifier;

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public Config setTimeout(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public Config setEndNotifier(EndNotifier endNotifier) {
        this.endNotifier = endNotifier;
        return this;
    }
}
