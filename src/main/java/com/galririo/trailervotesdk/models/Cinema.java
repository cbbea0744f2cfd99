/*
 * Fixed set of three cinema constants; their names are lowercase, so Enum.valueOf matches only
 * lowercase text.
 */
package com.galririo.trailervotesdk.models;

public enum Cinema {
    marcus,
    amc,
    cinepolis,
}
