/*
 * Carries a list of Transfer records plus a validity flag, page count text, status and messages.
 */
package com.ia.cinepolis.android.smartphone.data;

import java.util.ArrayList;

public class TransfersResult{
    public boolean valido;
    public String maxPages;
    public ArrayList<Transfer> transfers;

    public String status;

    public String errorMessage;
    public String mensaje;
}
