/*
 * Holds one projection format's showtimes as deserialized by Gson, with format_id and vista_id
 * mapped explicitly. It is the bottom level searched by SchedulesDate.containsShowtime.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class FormatShowTimes extends BaseBean {

    @SerializedName("format_id")
    private int formatID;
    @SerializedName("vista_id")
    private String vistaID;
    private List<Showtime> showtimes;

    public int getFormatID() {
        return formatID;
    }

    public String getVistaID() {
        return vistaID;
    }

    public List<Showtime> getShowtimes() {
        return showtimes;
    }

    /**
     * Scans the list linearly and returns true at the first showtime whose vista id equals the
     * argument. A null list or a null id on a scanned showtime throws NullPointerException.
     */
    public boolean containsShowtime(String showtimeVistaID){
        for (Showtime showtime : showtimes){
            if(showtime.getVistaId().equals(showtimeVistaID)){
                return true;
            }
        }
        return false;
    }
}
