/*
 * Mutable bean holding the booked ticket part: booking id and number, subtotal and service charge
 * as doubles, the format names and icon, and a list of Boleto entries. Gson maps the snake_case
 * keys onto the camelCase fields, while subtotal and tickets keep their Java names. Values are set
 * one by one and read back unchanged; nothing here adds subtotal and service charge together.
 */
package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * The ticket part of a purchase of tickets and foods, kept until the food part is done.
 */
public class TransactionMix extends BaseBean {

    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("booking_number")
    private String bookingNumber;

    /**
     * Amounts are doubles, so decimal sums carry binary rounding; both start at 0.0 until set.
     */
    private double subtotal;

    @SerializedName("service_charge")
    private double serviceCharge;

    @SerializedName("icon_format")
    private String iconFormat;

    @SerializedName("format_name")
    private String formatName;

    @SerializedName("full_format_name")
    private String fullFormatName;

    /**
     * Null until setTickets runs; the setter stores the given list itself, so later changes to
     * that list show here.
     */
    private List<Boleto> tickets;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getIconFormat() {
        return iconFormat;
    }

    public void setIconFormat(String iconFormat) {
        this.iconFormat = iconFormat;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getFullFormatName() {
        return fullFormatName;
    }

    public void setFullFormatName(String fullFormatName) {
        this.fullFormatName = fullFormatName;
    }

    public List<Boleto> getTickets() {
        return tickets;
    }

    public void setTickets(List<Boleto> tickets) {
        this.tickets = tickets;
    }
}
