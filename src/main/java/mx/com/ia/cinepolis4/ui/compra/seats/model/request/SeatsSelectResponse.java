/*
 * Carries the result of a seat selection: session, cinema and showtime ids, the money totals and
 * the chosen tickets, mapped to JSON names through Gson annotations. Most fields start with
 * non-null defaults, and the two getters without a default map null to 0.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class SeatsSelectResponse extends BaseBean {

    @Expose
    @SerializedName("session_id")
    private String sessionID = "";

    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaVistaID = "";

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeVistaID = "";

    @Expose
    @SerializedName("total_value")
    private Integer totalValue = 0;

    @Expose
    @SerializedName("total_order_count")
    private Integer totalOrderCount = 0;

    /**
     * The JSON name is the field name itself, "tickets". The field starts as an empty list, but
     * setTickets accepts null.
     */
    @Expose
    private List<SeatSelected> tickets = new ArrayList<>();

    @SerializedName("booking_fee_value")
    private Integer bookingFeeValue;

    @SerializedName("subtotal_value")
    private Integer subtotalValue;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCinemaVistaID() {
        return cinemaVistaID;
    }

    public void setCinemaVistaID(String cinemaVistaID) {
        this.cinemaVistaID = cinemaVistaID;
    }

    public String getShowtimeVistaID() {
        return showtimeVistaID;
    }

    public void setShowtimeVistaID(String showtimeVistaID) {
        this.showtimeVistaID = showtimeVistaID;
    }

    public Integer getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Integer totalValue) {
        this.totalValue = totalValue;
    }

    public Integer getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(Integer totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public List<SeatSelected> getTickets() {
        return tickets;
    }

    public void setTickets(List<SeatSelected> tickets) {
        this.tickets = tickets;
    }

    public Integer getBookingFeeValue() {
        // A null fee reads as 0, so callers can add it to other totals without unboxing a null.
        return bookingFeeValue != null ? bookingFeeValue : 0;
    }

    public void setBookingFeeValue(Integer bookingFeeValue) {
        this.bookingFeeValue = bookingFeeValue;
    }

    public Integer getSubtotalValue() {
        // Same rule as the booking fee: a null subtotal reads as 0.
        return subtotalValue != null ? subtotalValue : 0;
    }

    public void setSubtotalValue(Integer subtotalValue) {
        this.subtotalValue = subtotalValue;
    }
}
