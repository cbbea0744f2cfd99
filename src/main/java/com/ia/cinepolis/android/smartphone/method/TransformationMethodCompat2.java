/*
 * Adds a switch to the transformation contract that controls whether transformed text may differ
 * in length.
 */
package com.ia.cinepolis.android.smartphone.method;

public interface TransformationMethodCompat2 extends TransformationMethodCompat {
    public void setLengthChangesAllowed(boolean allowed);
}
