package com.threatmetrix.TrustDefenderMobile;

/**
 * Stand-in for ThreatMetrix's ProfilingResult: the session id and status of a profiling request.
 */
public class ProfilingResult {

    private final String sessionID;
    private final THMStatusCode status;

    ProfilingResult(String sessionID, THMStatusCode status) {
        this.sessionID = sessionID;
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public THMStatusCode getStatus() {
        return status;
    }
}
