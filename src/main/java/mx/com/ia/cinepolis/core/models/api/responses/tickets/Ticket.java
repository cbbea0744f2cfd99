/*
 * Holds one ticket type as Gson reads it from an API response. @SerializedName maps JSON keys such
 * as description, code and max_quantity onto fields with different names. Next to the server data
 * it carries cantidadSeleccionada, a count that starts at 0 and changes only through its setter.
 * Images nests a holder for the large image.
 */
package mx.com.ia.cinepolis.core.models.api.responses.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class Ticket extends BaseBean {

    /**
     * The JSON key description fills typeTicket and code fills codeTicket, so callers read these
     * values through getTypeTicket and getCodeTicket, not through names matching the keys.
     */
    @SerializedName("description")
    private String typeTicket;

    @SerializedName("code")
    private String codeTicket;

    private int price;
    private String color;
    private Images images;
    private String message;

    @SerializedName("ho_code")
    private String hoCode;

    @SerializedName("recognition_id")
    private String recognitionId;

    /**
     * Kept as the raw JSON string rather than a boolean, so callers have to compare text;
     * is_third_party_member_ticket below is handled the same way.
     */
    @SerializedName("is_package")
    private String isPackaged;

    /**
     * The spelling oder is shared by the JSON key, the field and its accessors, so renaming any
     * one of them alone breaks the mapping.
     */
    @SerializedName("oder")
    private int oder;

    @SerializedName("is_third_party_member_ticket")
    private String isThirdpartyMemberTicket;

    @SerializedName("max_quantity")
    private int cantidadMaxima = 10;
    /**
     * Nothing in this class keeps cantidadSeleccionada between 0 and cantidadMaxima;
     * setCantidadSeleccionada stores any int it is given.
     */
    private int cantidadSeleccionada = 0;
    private String hopk;

    private String areaName;
    private String type;
    private List<ProductsTicket> products;

    @SerializedName("folio")
    private String folio;

    @SerializedName("is_folio")
    private boolean isFolio;

    /**
     * Sets only these four fields and overwrites the default of 10 with the given limit; every
     * other field stays null, 0 or false until a setter runs.
     */
    public Ticket(String typeTicket, String codeTicket, int price, int cantidadMaxima) {
        this.price = price;
        this.typeTicket = typeTicket;
        this.codeTicket = codeTicket;
        this.cantidadMaxima = cantidadMaxima;
    }

    public void setTypeTicket(String typeTicket) {
        this.typeTicket = typeTicket;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHoCode() {
        return hoCode;
    }

    public void setHoCode(String hoCode) {
        this.hoCode = hoCode;
    }

    public String getRecognitionId() {
        return recognitionId;
    }

    public void setRecognitionId(String recognitionId) {
        this.recognitionId = recognitionId;
    }

    public String getIsPackaged() {
        return isPackaged;
    }

    public void setIsPackaged(String isPackaged) {
        this.isPackaged = isPackaged;
    }

    public int getOder() {
        return oder;
    }

    public void setOder(int oder) {
        this.oder = oder;
    }

    public String getIsThirdpartyMemberTicket() {
        return isThirdpartyMemberTicket;
    }

    public void setIsThirdpartyMemberTicket(String isThirdpartyMemberTicket) {
        this.isThirdpartyMemberTicket = isThirdpartyMemberTicket;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public boolean isFolio() {
        return isFolio;
    }

    /**
     * Overloads setFolio(String) by parameter type: a boolean argument sets the is_folio flag,
     * while a String argument sets the folio text.
     */
    public void setFolio(boolean folio) {
        isFolio = folio;
    }

    public String getTypeTicket() {
        return typeTicket;
    }

    public String getCodeTicket() {
        return codeTicket;
    }

    public void setCodeTicket(String codeTicket) {
        this.codeTicket = codeTicket;
    }

    public int getPrice() {
        return price;
    }

    public int getCantidadMaxima() {
        return cantidadMaxima;
    }

    public void setCantidadMaxima(int cantidadMaxima) {
        this.cantidadMaxima = cantidadMaxima;
    }

    public int getCantidadSeleccionada() {
        return cantidadSeleccionada;
    }

    public void setCantidadSeleccionada(int cantidadSeleccionada) {
        this.cantidadSeleccionada = cantidadSeleccionada;
    }

    public Ticket.Images getImages() {
        return images;
    }

    public String getColor() {
        return color;
    }

    public String getHopk() {
        return hopk;
    }

    public void setHopk(String hopk) {
        this.hopk = hopk;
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

    /**
     * This is a non-static inner class, so each Images instance is bound to an enclosing Ticket.
     * It has no setter, so large is filled only by reflection-based mapping of the JSON key.
     */
    public class Images extends BaseBean {
        private String large;

        public String getLarge() {
            return large;
        }
    }
}
