package com.ia.cinepolis.android.smartphone.connection;

import java.io.Serializable;

/**
 * Class that can be set at the RequestConnectionAPI and processed in the RequestConnectionTask of such class
 */
public class ResponseConnection implements Serializable {
    public Serializable objectResponse;
    public String responseMessage;
    /**
     * 0 means success; only then is objectResponse set.
     */
    public int responseCode;

}
