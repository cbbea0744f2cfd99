/*
 * Mutable bean for one ticket type line, with its type text, count and price plus area and format
 * data, serialized by Gson with snake_case keys for every field but tipo, cantidad and precio.
 * Fields are set one by one and read back unchanged; the class does not derive the price from the
 * count.
 */
package mx.com.ia.cinepolis.core.models.compra.boletos;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A ticket type of a purchase: its name, how many and their total price (cents).
 */
public class TipoBoleto extends BaseBean {

    private String tipo;

    private int cantidad;

    /**
     * A float, so integer cent totals above 16,777,216 cannot all be held exactly.
     */
    private float precio;

    @SerializedName("area_name")
    private String areaName;

    @SerializedName("format_name")
    private String formatName;

    @SerializedName("full_format_name")
    private String fullFormatName;

    @SerializedName("icon_format")
    private String iconFormat;

    /**
     * Kept apart from tipo; both are plain strings and nothing here keeps them in step.
     */
    @SerializedName("ticket_type")
    private String ticketType;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public float getPrecio() {
        return precio;
    }

    public void setPrecio(float precio) {
        this.precio = precio;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getIconFormat() {
        return iconFormat;
    }

    public void setIconFormat(String iconFormat) {
        this.iconFormat = iconFormat;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
