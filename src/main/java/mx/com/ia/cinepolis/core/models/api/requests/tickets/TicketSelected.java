/*
 * Data for one chosen ticket type: code, quantity, description, price, area, hopk, format names,
 * format icon and language, all fixed by the constructor, plus a seat number and seat type that
 * can be set later. Gson maps it using snake_case keys. Two fields use keys unlike their names:
 * typeTicket goes out as description and languageFunction as language.
 */
package mx.com.ia.cinepolis.core.models.api.requests.tickets;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A ticket type the user picked and how many.
 */
public class TicketSelected extends BaseBean {

    @SerializedName("ticket_type_code")
    private String ticketTypeCode;

    /**
     * Primitive int taken from the constructor, with no check against zero or negative values.
     */
    private int quantity;

    /**
     * Java name typeTicket, wire key description, so renaming the field does not change the JSON.
     */
    @SerializedName("description")
    private String typeTicket;

    private int price;

    @SerializedName("area_name")
    private String areaName;

    /**
     * No annotation, so hopk keeps its own name as the key.
     */
    private String hopk;

    @SerializedName("format_name")
    private String formatName;

    @SerializedName("full_format_name")
    private String fullFormatName;

    @SerializedName("icon_format")
    private String iconFormat;

    /**
     * Java name languageFunction, wire key language.
     */
    @SerializedName("language")
    private String languageFunction;

    /**
     * seatNumber and seatType are the only fields with setters and stay null until those setters
     * run.
     */
    @SerializedName("seat_number")
    private String seatNumber;

    @SerializedName("seat_type")
    private String seatType;

    /**
     * Takes ten values and assigns them to fields in the order they are declared. The seat fields
     * are not parameters, so a selection made without seats leaves them unset.
     */
    public TicketSelected(String ticketTypeCode, int quantity, String typeTicket, int price, String areaName,
                          String hopk, String formatName, String fullFormatName, String iconFormat,
                          String languageFunction) {
        this.ticketTypeCode = ticketTypeCode;
        this.quantity = quantity;
        this.typeTicket = typeTicket;
        this.price = price;
        this.areaName = areaName;
        this.hopk = hopk;
        this.formatName = formatName;
        this.fullFormatName = fullFormatName;
        this.iconFormat = iconFormat;
        this.languageFunction = languageFunction;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTypeTicket() {
        return typeTicket;
    }

    public int getPrice() {
        return price;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getHopk() {
        return hopk;
    }

    public String getFormatName() {
        return formatName;
    }

    public String getFullFormatName() {
        return fullFormatName;
    }

    public String getIconFormat() {
        return iconFormat;
    }

    public String getLanguageFunction() {
        return languageFunction;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    /**
     * Sets a value after construction, so it can be filled once a seat is chosen without
     * rebuilding the object.
     */
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }
}
