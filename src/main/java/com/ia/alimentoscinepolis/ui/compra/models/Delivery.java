/*
 * Holds one food-delivery booking tied to a cinema showtime. Gson maps the annotated fields to
 * snake_case JSON keys and uses the plain field names for poster, length, format, asientos,
 * tickets and bookingID. Both times are stored as strings in the server format: the setters
 * convert through DateUtil.getHoraServerFormat, getHoraFuncion and getHoraEntrega convert back
 * through DateUtil.getShowTime for display, and the OriginalFormat getters return the stored
 * string unchanged. The screen is stored as a bare number, and getSala wraps it again with a
 * string resource.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.DateUtil;

import java.util.Date;

public class Delivery extends BaseBean{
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
    @SerializedName("check_in")
    private Boolean chekIn;
    private String poster;
    private String length;
    private String format;
    private String asientos;
    private String tickets;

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


    private String bookingID;

    /**
     * Every field except poster and bookingID starts as an empty string, and chekIn starts as
     * false, so a fresh object has no null values there; poster and bookingID stay null.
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
    }

    /**
     * Copies every field except bookingID, which stays null. It reads the OriginalFormat getters
     * and getNumeroSala rather than getHoraFuncion, getHoraEntrega and getSala, so the copy keeps
     * raw server-format times and the bare screen number instead of display strings. A null
     * argument throws NullPointerException.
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
     * Takes a Date and stores it converted to the server string format; use
     * setHoraFuncionServerFormat when the string is already in that format.
     */
    public void setHoraFuncion(Date horaFuncion) {
        this.horaFuncion = DateUtil.getHoraServerFormat(horaFuncion);
    }

    public void setHoraFuncionServerFormat(String horaFuncion) {
        this.horaFuncion = horaFuncion;
    }

    /**
     * Removes every occurrence of "Sala ", so "Sala 7" is stored as "7". A null argument throws
     * NullPointerException.
     */
    public void setSala(String sala) {
        this.sala = sala.replace("Sala ", "");
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    /**
     * Unlike setHoraFuncion, this takes a String and passes it through the String overload of
     * getHoraServerFormat.
     */
    public void setHoraEntrega(String horaEntrega) {
        this.horaEntrega = DateUtil.getHoraServerFormat(horaEntrega);
    }

    public String getHoraFuncion() {
        return DateUtil.getShowTime(horaFuncion);
    }

    /**
     * Returns the stored showtime string, the same value as getHoraFuncionOriginalFormat, not
     * horaEntrega.
     */
    public String getDateDelivery(){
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

    /**
     * Returns the stored number with no prefix, for example "7".
     */
    public String getNumeroSala(){
        return sala;
    }

    /**
     * Inserts the stored number into the R.string.format_sala pattern. This needs the App instance
     * to be available to resolve the resource.
     */
    public String getSala() {
        return String.format(App.getInstance().getApplicationContext().getString(R.string.format_sala), this.sala);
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
}
