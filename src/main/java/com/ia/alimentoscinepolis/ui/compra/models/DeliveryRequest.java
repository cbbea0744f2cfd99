/*
 * A payload with the same ten JSON keys as Delivery and none of its extra display fields (poster,
 * length, format, asientos, tickets, bookingID). Its times and screen number follow the same
 * storage rules as Delivery: server-format strings converted for display by getHoraFuncion and
 * getHoraEntrega, and a bare screen number wrapped by getSala.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.DateUtil;

public class DeliveryRequest extends BaseBean{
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

    /**
     * String fields start empty and chekIn starts as false.
     */
    public DeliveryRequest() {
        this.idCinema = "";
        this.nombreCinema = "";
        this.idPelicula = "";
        this.nombrePelicula = "";
        this.idFuncion = "";
        this.horaFuncion = "";
        this.sala = "";
        this.asiento = "";
        this.horaEntrega = "";
        this.chekIn = false;
    }

    /**
     * Copies the nine fields other than chekIn. It uses the raw OriginalFormat getters and
     * getNumeroSala so that no time or screen value is converted a second time. chekIn is not
     * assigned here and keeps its default until setChekIn is called.
     */
    public DeliveryRequest(Delivery delivery) {
        this.idCinema = delivery.getIdCinema();
        this.nombreCinema = delivery.getNombreCinema();
        this.idPelicula = delivery.getIdPelicula();
        this.nombrePelicula = delivery.getNombrePelicula();
        this.idFuncion = delivery.getIdFuncion();
        this.horaFuncion = delivery.getHoraFuncionOriginalFormat();
        this.sala = delivery.getNumeroSala();
        this.asiento = delivery.getAsiento();
        this.horaEntrega = delivery.getHoraEntregaOriginalFormat();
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
     * Unlike Delivery.setHoraFuncion, this takes a String and converts it with
     * getHoraServerFormat.
     */
    public void setHoraFuncion(String horaFuncion) {
        this.horaFuncion = DateUtil.getHoraServerFormat(horaFuncion);
    }

    public void setHoraFuncionServerFormat(String horaFuncion) {
        this.horaFuncion = horaFuncion;
    }

    /**
     * Strips every "Sala " occurrence, for example "Sala 3" becomes "3". A null argument throws
     * NullPointerException.
     */
    public void setSala(String sala) {
        this.sala = sala.replace("Sala ", "");
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    /**
     * Stores the delivery time in the server format; getHoraEntregaOriginalFormat returns it
     * unchanged.
     */
    public void setHoraEntrega(String horaEntrega) {
        this.horaEntrega = DateUtil.getHoraServerFormat(horaEntrega);
    }

    public String getHoraFuncion() {
        return DateUtil.getShowTime(horaFuncion);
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

    public String getNumeroSala(){
        return sala;
    }

    /**
     * Formats the bare number with R.string.format_sala through the App context.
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

    public Boolean getChekIn() {
        return chekIn;
    }

    public void setChekIn(Boolean chekIn) {
        this.chekIn = chekIn;
    }
}
