package com.ia.cinepolis.android.smartphone.connection;

import java.io.Serializable;

/**
 * Interface that can be used to process the response of the request send at Worker class
 */
public interface RequestConnectionInterface {
    void processResponse(int idRequest, Serializable responseObject);

    void showProgressDialog(int idRequest);

    /**
     * errorCode is -1 for parse failures, otherwise the network exception's response code.
     */
    void showErrorMessage(int idRequest, String errorMesage, int errorCode);
}
