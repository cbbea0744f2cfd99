/*
 * Describes one ticket type, filled by Gson from JSON or built by hand with the four-argument
 * constructor. It keeps both the maximum quantity from the data and the count currently selected.
 * The selected count changes only through its setter.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.tickets.ProductsTicket;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class Ticket extends BaseBean{
    @SerializedName("description")
    private String typeTicket;
    /**
     * Fields without SerializedName (price, images, color, areaName, message, type and products)
     * are matched by their Java names.
     */
    @SerializedName("code")
    private String codeTicket;
    private int price;
    /**
     * The constructor overwrites this initial 10 with its cantidadMaxima argument.
     */
    @SerializedName("max_quantity")
    private int cantidadMaxima = 10;
    /**
     * Has no SerializedName, so Gson fills it only from a key spelled cantidadSeleccionada;
     * otherwise it changes only through its setter.
     */
    private int cantidadSeleccionada = 0;
    private Images images;
    private String color;
    private String areaName;
    @SerializedName("is_folio")
    private boolean isFolio;
    private String message;
    private String type;
    private List<ProductsTicket> products;

    /**
     * A non-static inner class holding only the large image value, which is read through getLarge.
     */
    public class Images extends BaseBean{
        private String large;

        public String getLarge() {
            return large;
        }
    }

    /**
     * Leaves images, color, areaName, message, type and products null and isFolio false.
     */
    public Ticket(final String typeTicket, final String codeTicket,
                  final int price, final int cantidadMaxima) {
        this.price = price;
        this.typeTicket = typeTicket;
        this.codeTicket = codeTicket;
        this.cantidadMaxima = cantidadMaxima;
    }

    public boolean isFolio() {
        return isFolio;
    }

    public void setFolio(boolean folio) {
        isFolio = folio;
    }

    public String getTypeTicket() {
        return typeTicket;
    }

    public String getCodeTicket() {
        return codeTicket;
    }

    public void setCodeTicket(final String codeTicket) {
        this.codeTicket = codeTicket;
    }

    public int getPrice() {
        return price;
    }

    public int getCantidadMaxima() {
        return cantidadMaxima;
    }

    public void setCantidadMaxima(final int cantidadMaxima) {
        this.cantidadMaxima = cantidadMaxima;
    }

    public int getCantidadSeleccionada() {
        return cantidadSeleccionada;
    }

    public void setCantidadSeleccionada(int cantidadSeleccionada) {
        this.cantidadSeleccionada = cantidadSeleccionada;
    }

    public Images getImages() {
        return images;
    }

    public String getColor() {
        return color;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ProductsTicket> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsTicket> products) {
        this.products = products;
    }
}
