/*
 * Holds the outcome of a port check, read through three getters. The constructor stores the port
 * and context and then runs checkPort. The results start as response code 0, success true and an
 * empty error description.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.content.Context;

public class PortCheck {

    private int responseCode = 0;
    private boolean success = true;
    private String portSend = "";
    private Context contextSend;
    private String errorDescription = "";

    public PortCheck(String port, Context context) {
        this.portSend = port;
        this.contextSend = context;

        checkPort();
    }

    public void checkPort() {
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
