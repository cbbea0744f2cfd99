package com.threatmetrix.TrustDefenderMobile;

/**
 * Stand-in for ThreatMetrix's THMStatusCode: the outcome of a profiling request.
 */
public enum THMStatusCode {
    THM_OK,
    THM_NotYet,
    THM_Connection_Error,
    THM_Interrupted_Error,
    THM_ConfigurationError
}
