/*
 * Groups the format showtime lists for one date string. It sits between ScheduleCinemaMovie and
 * FormatShowTimes in the search.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class SchedulesDate extends BaseBean {
    private String date;
    private List<FormatShowTimes> formats;

    public List<FormatShowTimes> getFormats() {
        return formats;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns true as soon as any format holds the showtime, and false when the list is empty.
     */
    public boolean containsShowtime(String showtimeVistaID){
        for (FormatShowTimes formatShowTimes : formats){
            if(formatShowTimes.containsShowtime(showtimeVistaID)){
                return true;
            }
        }
        return false;
    }
}
