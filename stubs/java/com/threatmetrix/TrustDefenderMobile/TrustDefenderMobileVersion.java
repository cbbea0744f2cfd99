package com.threatmetrix.TrustDefenderMobile;

/**
 * Stand-in for ThreatMetrix's TrustDefenderMobileVersion: the SDK version number.
 */
public final class TrustDefenderMobileVersion {

    public static final int numeric = 320100;

    private TrustDefenderMobileVersion() {
    }
}
