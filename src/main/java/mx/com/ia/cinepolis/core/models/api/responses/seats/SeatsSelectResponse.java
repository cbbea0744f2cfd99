/*
 * Gson-mapped result of a seat selection: session, cinema and showtime IDs, the total value and
 * order count, and the selected tickets as SeatSelected items. Strings default to empty, totals to
 * 0 and tickets to an empty list. Subtotal and booking fee have no default and are guarded in
 * their getters instead. dummy builds an instance with every value set to 1 or "1" and one dummy
 * ticket.
 */
package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * <D>
 * SeatsSelectResponse
 * <p>
 * Clase que representa la respuesta de la seleccion de asientos, con los boletos seleccionados y sus totales
 */

@SuppressWarnings("unused")
public class SeatsSelectResponse extends BaseBean {

    // --------------------------------------------------------------------------------
    @Expose
    @SerializedName("session_id")
    private String sessionID = "";

    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaVistaID = "";

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeVistaID = "";

    /**
     * The default of 0 gives a non-null total when the key is missing from the payload, because
     * the field initializers run before Gson fills the object.
     */
    @Expose
    @SerializedName("total_value")
    private Integer totalValue = 0;

    @Expose
    @SerializedName("total_order_count")
    private Integer totalOrderCount = 0;

    /**
     * The only field here without SerializedName, so its JSON key is the field name tickets.
     */
    @Expose
    private List<SeatSelected> tickets = new ArrayList<>();


    /**
     * This field and bookingFeeValue lack Expose, so they stay null when Gson runs with
     * excludeFieldsWithoutExposeAnnotation; the getters below cover that case.
     */
    @SerializedName("subtotal_value")
    private Integer subtotalValue;

    @SerializedName("booking_fee_value")
    private Integer bookingFeeValue;




    // --------------------------------------------------------------------------------
    // # Getter            * Methods
    // --------------------------------------------------------------------------------
    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public String getCinemaVistaID()
    {
        return cinemaVistaID;
    }

    public void setCinemaVistaID(String cinemaVistaID)
    {
        this.cinemaVistaID = cinemaVistaID;
    }

    public String getShowtimeVistaID()
    {
        return showtimeVistaID;
    }

    public void setShowtimeVistaID(String showtimeVistaID)
    {
        this.showtimeVistaID = showtimeVistaID;
    }

    public Integer getTotalValue()
    {
        return totalValue;
    }

    public void setTotalValue(Integer totalValue)
    {
        this.totalValue = totalValue;
    }

    public Integer getTotalOrderCount()
    {
        return totalOrderCount;
    }

    public void setTotalOrderCount(Integer totalOrderCount)
    {
        this.totalOrderCount = totalOrderCount;
    }

    public List<SeatSelected> getTickets()
    {
        return tickets;
    }

    public void setTickets(List<SeatSelected> tickets)
    {
        this.tickets = tickets;
    }

    /**
     * Reports 0 instead of null; for example, a payload without booking_fee_value gives 0, while
     * the setter still accepts and stores null.
     */
    public Integer getBookingFeeValue()
    {
        return (bookingFeeValue != null)?bookingFeeValue:0;
    }

    public void setBookingFeeValue(Integer bookingFeeValue)
    {
        this.bookingFeeValue = bookingFeeValue;
    }

    /**
     * Same null-to-0 guard for the subtotal.
     */
    public Integer getSubtotalValue()
    {
        return (subtotalValue != null)?subtotalValue:0;
    }

    public void setSubtotalValue(Integer subtotalValue)
    {
        this.subtotalValue = subtotalValue;
    }


    // --------------------------------------------------------------------------------
    public static SeatsSelectResponse dummy()
    {
        // Every field is set through its setter, so the two guarded values hold a real 1 rather
        // than relying on the getter fallback.
        SeatsSelectResponse ssr = new SeatsSelectResponse();
        ssr.setSessionID("1");
        ssr.setCinemaVistaID("1");
        ssr.setShowtimeVistaID("1");
        ssr.setTotalValue(1);
        ssr.setTotalOrderCount(1);
        ssr.setBookingFeeValue(1);
        ssr.setSubtotalValue(1);

        // A single ticket built by SeatSelected.dummy; setTickets replaces the default empty list.
        List<SeatSelected> ticket = new ArrayList<>();
        ticket.add(SeatSelected.dummy());

        ssr.setTickets(ticket);
        return ssr;
    }

}
