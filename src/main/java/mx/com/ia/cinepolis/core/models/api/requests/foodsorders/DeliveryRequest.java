/*
 * Request-body form of a delivery that carries only the cinema, movie, showtime, screen, seat,
 * delivery time and check-in fields, each mapped to an API key. It follows the same conventions as
 * Delivery: times are kept in server format and shown through DateUtil.getShowTime, and the screen
 * is kept without its "Sala " prefix. OrderRequest builds one from a Delivery, or an empty one
 * when none is given.
 */
package mx.com.ia.cinepolis.core.models.api.requests.foodsorders;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.DateUtil;

public class DeliveryRequest extends BaseBean {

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
     * Fills every field with an empty string and chekIn with false, so no field starts null.
     */
    public DeliveryRequest(){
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
     * Copies raw values, not display strings, including chekIn.
     */
    public DeliveryRequest (Delivery delivery) {
        this.idCinema = delivery.getIdCinema();
        this.nombreCinema = delivery.getNombreCinema();
        this.idPelicula = delivery.getIdPelicula();
        this.nombrePelicula = delivery.getNombrePelicula();
        this.idFuncion = delivery.getIdFuncion();
        this.horaFuncion = delivery.getHoraFuncionOriginalFormat();
        this.sala = delivery.getNumeroSala();
        this.asiento = delivery.getAsiento();
        this.horaEntrega = delivery.getHoraEntregaOriginalFormat();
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
     * Unlike Delivery, this takes a String rather than a Date, and stores the result of
     * DateUtil.getHoraServerFormat.
     */
    public void setHoraFuncion(String horaFuncion) {
        this.horaFuncion = DateUtil.getHoraServerFormat(horaFuncion);
    }

    public void setHoraFuncionServerFormat(String horaFuncion){
        this.horaFuncion = horaFuncion;
    }

    public void setSala(String sala) {
        // "Sala 3" is stored as "3". A null argument throws.
        this.sala = sala.replace("Sala ", "");
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    public void setHoraEntrega(String horaEntrega) {
        this.horaEntrega = DateUtil.getHoraServerFormat(horaEntrega);
    }

    /**
     * Returns the display form. getHoraFuncionOriginalFormat returns the stored value.
     */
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

    public String getNumeroSala() {
        return  sala;
    }

    /**
     * A stored "3" gives "Sala 3". Use getNumeroSala for the bare value.
     */
    public String getSala() {
        return String.format( "Sala %s", sala);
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
