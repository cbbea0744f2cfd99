/*
 * Holds a Status and Action pair. isSuccess reads only Status and compares its uppercase form with
 * "OK", so "ok" also counts.
 */
package com.ia.cinepolis.android.smartphone.gcm.api.models;

public class DeviceResponse {
    private String Status;
    private String Action;

    public String getStatus() {
        return Status;
    }

    public String getAction() {
        return Action;
    }

    public boolean isSuccess() {
        return Status.toUpperCase().equals("OK");
    }
}
