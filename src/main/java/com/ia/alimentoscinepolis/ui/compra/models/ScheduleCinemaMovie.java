/*
 * Holds one movie's schedule by date. It is the top of the tree movie, then dates, then formats,
 * then showtimes, and containsShowtime searches down through these levels.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class ScheduleCinemaMovie extends BaseBean {

    @SerializedName("movie_id")
    private int movieID;
    private List<SchedulesDate> dates;

    public int getMovieID() {
        return movieID;
    }

    public List<SchedulesDate> getDates() {
        return dates;
    }

    /**
     * Stops at the first date whose formats contain the id. A null dates list throws
     * NullPointerException.
     */
    public boolean containsShowtime(String showtimeVistaID){
        for (SchedulesDate schedules : dates){
            if(schedules.containsShowtime(showtimeVistaID)){
                return true;
            }
        }
        return false;
    }
}
