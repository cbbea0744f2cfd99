/*
 * Plain record of one money transfer, with public String fields and an int type, and three named
 * int constants with the values 1, 2 and 3 declared alongside.
 */
package com.ia.cinepolis.android.smartphone.data;

public class Transfer {
    public static final int COMPRA = 1;
    public static final int RECARGA_BANCO = 2;
    public static final int RECARGA_CINECASH = 3;
    public String transactionId;
    public String operationType;
    public String transferDate;
    public String amount;
    public String confirmationCode;
    public String descripcion;
    public String channelId;
    public String cardNumber;
    public String cinepolisId;

    public int type;
}
