package com.threatmetrix.TrustDefenderMobile;

/**
 * Stand-in for ThreatMetrix's ProfilingOptions: options of a profiling request (its session id).
 */
public class ProfilingOptions {

    String sessionID;

    public ProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }
}
