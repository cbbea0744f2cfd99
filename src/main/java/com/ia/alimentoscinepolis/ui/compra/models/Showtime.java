package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * One showtime of a schedules response format: its Vista id.
 */
public class Showtime extends BaseBean {

    @SerializedName("vista_id")
    private String vistaId;

    public String getVistaId() {
        return vistaId;
    }
}
