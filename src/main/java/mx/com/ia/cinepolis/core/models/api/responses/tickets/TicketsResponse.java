/*
 * Wraps the tickets answer for a showtime: session id, status code, a message and the list of
 * areas, each a TicketsArea holding its own tickets.
 */
package mx.com.ia.cinepolis.core.models.api.responses.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Ticket types of a showtime by area, and the order they are bought in.
 */
public class TicketsResponse extends BaseBean {

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("status_code")
    private int statusCode;

    /**
     * Filled from the "message" key; callers read it through getMesssage.
     */
    @SerializedName("message")
    private String messsage;

    /**
     * Null when the key is absent, since Gson leaves unset object fields null.
     */
    @SerializedName("ticket_areas")
    private List<TicketsArea> ticketAreas;

    public String getSessionId() {
        return sessionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMesssage() {
        return messsage;
    }

    public List<TicketsArea> getTicketAreas() {
        return ticketAreas;
    }
}
