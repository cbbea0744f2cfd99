/*
 * Gson-mapped billing contact; name is read from and written as the JSON key full_name.
 */
package com.ia.cinepolis.android.smartphone.compras;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillTo implements Serializable {

    @SerializedName("full_name")
    public String name;
    public String email;
}
