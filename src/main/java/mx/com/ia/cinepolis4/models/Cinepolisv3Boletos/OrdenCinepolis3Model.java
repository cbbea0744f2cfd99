package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A ticket purchase as the previous version of the app stored it in its "misCompras" JSON array,
 * read with Gson. Ids of movie, screen and cinema complex are numeric strings; the show date and
 * time are kept as that version formatted them. Field names follow the stored JSON (that
 * version's Orden as Gson wrote it).
 */
public class OrdenCinepolis3Model implements Serializable {

    private String idSesion;
    private String idPelicula;
    private String idPeliculaVista;
    private String idShowtime;
    private String nombrePelicula;
    private String rutaCartel;
    private String sala;
    private String fechaOriginal;
    private String horaFuncion;
    private String idConjunto;
    private String nombreConjunto;
    @SerializedName("VistaBookingNumber")
    private String vistaBookingNumber;
    @SerializedName("VistaBookingId")
    private String vistaBookingId;
    @SerializedName("VistaTransNumber")
    private String vistaTransNumber;
    private String tipoCompra;
    private Integer totalBoletos;
    /**
     * Total in cents.
     */
    private Integer totalCompra;
    private ArrayList<TicketType> boletos;
    /**
     * Seats chosen, by screen area.
     */
    public HashMap<String, BoletoArea> boletosArea = new HashMap<>();

    public String getIdSesion() {
        return idSesion;
    }

    public String getIdPelicula() {
        return idPelicula;
    }

    public String getIdPeliculaVista() {
        return idPeliculaVista;
    }

    public String getIdShowtime() {
        return idShowtime;
    }

    public String getNombrePelicula() {
        return nombrePelicula;
    }

    public String getRutaCartel() {
        return rutaCartel;
    }

    public String getSala() {
        return sala;
    }

    public String getFechaOriginal() {
        return fechaOriginal;
    }

    public String getHoraFuncion() {
        return horaFuncion;
    }

    public String getIdConjunto() {
        return idConjunto;
    }

    public String getNombreConjunto() {
        return nombreConjunto;
    }

    public String getVistaBookingNumber() {
        return vistaBookingNumber;
    }

    public String getVistaBookingId() {
        return vistaBookingId;
    }

    public String getVistaTransNumber() {
        return vistaTransNumber;
    }

    public String getTipoCompra() {
        return tipoCompra;
    }

    public Integer getTotalBoletos() {
        return totalBoletos;
    }

    public Integer getTotalCompra() {
        return totalCompra;
    }

    public ArrayList<TicketType> getBoletos() {
        return boletos;
    }
}
