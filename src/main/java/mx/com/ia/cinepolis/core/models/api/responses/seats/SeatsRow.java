package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A row of an area of the seat map, with its name ("F") and seats.
 */
public class SeatsRow extends BaseBean {

    @SerializedName("physical_name")
    private String physicalName;

    private List<Seat> seats;

    public String getPhysicalName() {
        return physicalName;
    }

    public List<Seat> getSeats() {
        return seats;
    }
}
