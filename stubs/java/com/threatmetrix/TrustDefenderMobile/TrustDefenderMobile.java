package com.threatmetrix.TrustDefenderMobile;

/**
 * Stand-in for ThreatMetrix's TrustDefenderMobile (device profiling for fraud checks). Profiling
 * sends the device data to the fingerprint server, which can't be reached here: a started request
 * ends, on a background thread, with THM_Connection_Error (or nothing if cancelled first).
 */
public class TrustDefenderMobile {

    private final String orgId;
    private Config config;
    private volatile boolean cancelled;

    public TrustDefenderMobile(String orgId) {
        this.orgId = orgId;
    }

    public THMStatusCode init(Config config) {
        if (config == null || config.context == null) {
            return THMStatusCode.THM_ConfigurationError;
        }
        this.config = config;
        return THMStatusCode.THM_OK;
    }

    public THMStatusCode doProfileRequest(String sessionID) {
        Config current = config;
        if (current == null || current.endNotifier == null) {
            return THMStatusCode.THM_ConfigurationError;
        }
        cancelled = false;
        Thread thread = new Thread(() -> {
            if (!cancelled) {
                current.endNotifier.complete(new ProfilingResult(sessionID, THMStatusCode.THM_Connection_Error));
            }
        }, "TrustDefenderMobile");
        thread.start();
        return THMStatusCode.THM_OK;
    }

    public THMStatusCode doProfileRequest(ProfilingOptions options) {
        return doProfileRequest(options.sessionID);
    }

    /** Scans installed packages for known threats; without the profiling service nothing is scanned. */
    public void doPackageScan(int timeout) {
    }

    public void cancel() {
        cancelled = true;
    }

    public void tidyUp() {
        cancel();
        config = null;
    }
}
