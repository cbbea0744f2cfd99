/*
 * Gson maps the JSON keys card and bill_to onto this response bean's card and billTo fields.
 */
package com.ia.cinepolis.android.smartphone.compras;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.base.BaseBean;

public class DecryptVisaCheckoutResponse extends BaseBean {
    @SerializedName("card")
    public CardVisaCheckout card;
    @SerializedName("bill_to")
    public BillTo billTo;
}
