/*
 * Describes the delivery of a food order to a screening: cinema, movie, showtime, screen, seat,
 * delivery time and check-in, plus poster, length, format, seats, tickets and identifiers. Times
 * are stored as server-format strings, and getHoraFuncion and getHoraEntrega convert them for
 * display through DateUtil.getShowTime. The screen is stored without its "Sala " prefix, and
 * getSala adds it back. The copy constructor and DeliveryRequest read through the raw getters, so
 * copies keep the stored forms rather than the display forms.
 */
package mx.com.ia.cinepolis.core.models.api.requests.foodsorders;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.DateUtil;

public class Delivery extends BaseBean {
    @SerializedName("cinema_vista_id")
    private String idCinema;
    @SerializedName("cinema_name")
    private String nombreCinema;
    @SerializedName("movie_id")
    private String idPelicula;
    @SerializedName("movie_name")
    private String nombrePelicula;
    @SerializedName("showtime_vista_id")
    private String idFuncion;
    @SerializedName("showtime_datetime")
    private String horaFuncion;
    @SerializedName("screen_number")
    private String sala;
    @SerializedName("seat")
    private String asiento;
    @SerializedName("delivery_datetime")
    private String horaEntrega;
    private String bookingID;
    private String poster;
    private String length;
    private String format;
    private String asientos;
    private String tickets;
    @SerializedName("check_in")
    private Boolean chekIn;
    private String transactionNumber;
    private String typeOrder;

    /**
     * Starts every field at an empty string and chekIn at false, except bookingID, poster and
     * typeOrder, which stay null.
     */
    public Delivery() {
        this.idCinema = "";
        this.nombreCinema = "";
        this.idPelicula = "";
        this.nombrePelicula = "";
        this.idFuncion = "";
        this.horaFuncion = "";
        this.sala = "";
        this.asiento = "";
        this.horaEntrega = "";
        this.length = "";
        this.format = "";
        this.asientos = "";
        this.tickets = "";
        this.chekIn = false;
        this.transactionNumber = "";
    }

    /**
     * Copies through getHoraFuncionOriginalFormat, getHoraEntregaOriginalFormat and getNumeroSala,
     * not the display getters. This keeps times in server format and prevents "Sala " from being
     * prefixed twice. bookingID is not copied.
     */
    public Delivery(Delivery delivery) {
        this.idCinema = delivery.getIdCinema();
        this.nombreCinema = delivery.getNombreCinema();
        this.idPelicula = delivery.getIdPelicula();
        this.nombrePelicula = delivery.getNombrePelicula();
        this.idFuncion = delivery.getIdFuncion();
        this.horaFuncion = delivery.getHoraFuncionOriginalFormat();
        this.sala = delivery.getNumeroSala();
        this.asiento = delivery.getAsiento();
        this.horaEntrega = delivery.getHoraEntregaOriginalFormat();
        this.length = delivery.getLength();
        this.format = delivery.getFormat();
        this.asientos = delivery.getAsientos();
        this.tickets = delivery.getTickets();
        this.poster = delivery.getPoster();
        this.chekIn = delivery.getChekIn();
        this.typeOrder = delivery.getTypeOrder();
        this.transactionNumber = delivery.getTransactionNumber();
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getAsientos() {
        return asientos;
    }

    public void setAsientos(String asientos) {
        this.asientos = asientos;
    }

    public void setIdCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    public void setNombreCinema(String nombreCinema) {
        this.nombreCinema = nombreCinema;
    }

    public void setIdPelicula(String idPelicula) {
        this.idPelicula = idPelicula;
    }

    public void setNombrePelicula(String nombrePelicula) {
        this.nombrePelicula = nombrePelicula;
    }

    public void setIdFuncion(String idFuncion) {
        this.idFuncion = idFuncion;
    }

    /**
     * Converts the Date to a server-format string. Use setHoraFuncionServerFormat for a string
     * that is already in that format.
     */
    public void setHoraFuncion(Date date) {
        this.horaFuncion = DateUtil.getHoraServerFormat(date);
    }

    public void setHoraFuncionServerFormat(String horaFuncion) {
        this.horaFuncion = horaFuncion;
    }

    public void setSala(String sala) {
        // Removes every occurrence of "Sala ", so "Sala 5" is stored as "5". A null argument
        // throws.
        this.sala = sala.replace("Sala ", "");
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    public void setHoraEntrega(String horaEntrega) {
        // Stores the value returned by DateUtil.getHoraServerFormat, not the raw input.
        // getHoraEntregaOriginalFormat returns that converted value.
        this.horaEntrega = DateUtil.getHoraServerFormat(horaEntrega);
    }

    public String getHoraFuncion() {
        // Converts on each call and leaves the stored server-format string unchanged.
        return DateUtil.getShowTime(horaFuncion);
    }

    public String getDateDelivery() {
        // Returns the raw stored showtime string, the same value as getHoraFuncionOriginalFormat,
        // not the delivery time.
        return horaFuncion;
    }

    public String getIdCinema() {
        return idCinema;
    }

    public String getNombreCinema() {
        return nombreCinema;
    }

    public String getIdPelicula() {
        return idPelicula;
    }

    public String getNombrePelicula() {
        return nombrePelicula;
    }

    public String getIdFuncion() {
        return idFuncion;
    }

    public String getNumeroSala() {
        return sala;
    }

    public String getSala() {
        // Adds the prefix back, so a stored "5" gives "Sala 5". A null screen gives "Sala null".
        return String.format("Sala %s", sala);
    }

    public String getAsiento() {
        return asiento;
    }

    public String getHoraEntrega() {
        return DateUtil.getShowTime(horaEntrega);
    }

    public String getHoraEntregaOriginalFormat() {
        return horaEntrega;
    }

    public String getHoraFuncionOriginalFormat() {
        return horaFuncion;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Boolean getChekIn() {
        return chekIn;
    }

    public void setChekIn(Boolean chekIn) {
        this.chekIn = chekIn;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
