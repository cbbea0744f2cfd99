/*
 * Groups the tickets of one screen area as read from JSON; the code and list are public fields
 * read directly, while only the name has a getter.
 */
package mx.com.ia.cinepolis.core.models.api.responses.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Ticket types of an area of the screen.
 */
public class TicketsArea extends BaseBean {

    @SerializedName("area_code")
    public String areaCode;

    @SerializedName("area_name")
    public String areaName;

    public List<Ticket> tickets;

    public String getAreaName() {
        return areaName;
    }
}
