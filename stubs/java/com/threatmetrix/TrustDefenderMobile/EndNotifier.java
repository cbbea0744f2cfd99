package com.threatmetrix.TrustDefenderMobile;

/**
 * Stand-in for ThreatMetrix's EndNotifier: told the result when a profiling request ends (on a
 * background thread).
 */
public interface EndNotifier {
    void complete(ProfilingResult result);
}
