/*
 * Holds the data of one ticket purchase: session id, seats, ticket types, the showtime in
 * DetalleFuncion, the movie in Pelicula, the complex and the amounts. Callers fill most fields
 * through setters, while the two nested classes take their values in constructors. The booking fee
 * and subtotal are stored as nullable Integer values and read back as numbers, with null read as
 * zero. Only the booking fee passes through CurrencyUtils; the subtotal is returned as stored.
 */
package mx.com.ia.cinepolis.core.models.compra.boletos;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

import java.util.List;

@SuppressWarnings("unused")
public class Boletos extends BaseBean {

    private String idSesion;
    private String asientos;
    /**
     * The setter and getter pass the same list reference, so changes a caller makes to the list
     * show here.
     */
    private List<TipoBoleto> tiposBoletos;
    private DetalleFuncion detalleFuncion;
    private Pelicula pelicula;
    private String complejo;
    private String idVistaComplejo;
    /**
     * Set directly and never derived from subTotal or the booking fee in this class, so nothing
     * here keeps the three amounts consistent.
     */
    private double total;
    /**
     * Null means no fee was set; the getters below read it as zero.
     */
    private Integer bookingFeeValue;
    /**
     * The setter stores any Integer, null included; getSubTotal reads null as 0.0f.
     */
    private Integer subTotal;

    public String getIdSesion() {
        return idSesion;
    }

    public void setIdSesion(String idSesion) {
        this.idSesion = idSesion;
    }

    public String getAsientos() {
        return asientos;
    }

    public void setAsientos(String asientos) {
        this.asientos = asientos;
    }

    public List<TipoBoleto> getTiposBoletos() {
        return tiposBoletos;
    }

    public void setTiposBoletos(List<TipoBoleto> tiposBoletos) {
        this.tiposBoletos = tiposBoletos;
    }

    public DetalleFuncion getDetalleFuncion() {
        return detalleFuncion;
    }

    public void setDetalleFuncion(DetalleFuncion detalleFuncion) {
        this.detalleFuncion = detalleFuncion;
    }

    public Pelicula getPelicula() {
        return pelicula;
    }

    public void setPelicula(Pelicula pelicula) {
        this.pelicula = pelicula;
    }

    public String getComplejo() {
        return complejo;
    }

    public void setComplejo(String complejo) {
        this.complejo = complejo;
    }

    public String getIdVistaComplejo() {
        return idVistaComplejo;
    }

    public void setIdVistaComplejo(String idVistaComplejo) {
        this.idVistaComplejo = idVistaComplejo;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Null gives 0.0f; otherwise the raw integer goes through CurrencyUtils.getTotalFloat.
     */
    public float getBookingFeeValue() {
        // The null check comes first so the Integer is unboxed only when present; a stored 0 still
        // goes through CurrencyUtils rather than taking the 0.0f branch.
        return bookingFeeValue != null ? CurrencyUtils.getTotalFloat( bookingFeeValue ) : 0.0f;
    }

    /**
     * Same stored integer with no currency conversion, 0 when unset.
     */
    public int getRawBookingFeeValue() {
        // Unboxing happens only after the null check, so an unset fee gives 0 instead of throwing.
        return bookingFeeValue != null ? bookingFeeValue : 0;
    }

    public void setBookingFeeValue(Integer bookingFeeValue) {
        this.bookingFeeValue = bookingFeeValue;
    }

    /**
     * Widens the stored integer to float as is, without the CurrencyUtils step used for the
     * booking fee; null gives 0.0f.
     */
    public float getSubTotal() {
        // For example, a stored 150 gives 150.0f. Values above 16,777,216 may round, since float
        // holds only 24 bits of precision.
        return subTotal != null ? subTotal : 0.0f;
    }

    public void setSubTotal(Integer subTotal) {
        this.subTotal = subTotal;
    }


    /**
     * The movie of the tickets.
     */
    public static class Pelicula extends BaseBean {

        private int idPelicula;
        private String nombrePelicula;
        private String poster;
        /**
         * Length of the movie as the billboard gives it.
         */
        private String duracion;

        /**
         * Leaves duracion null until setDuracion or the four-argument constructor sets it.
         */
        public Pelicula(int idPelicula, String nombrePelicula, String poster) {
            this.idPelicula = idPelicula;
            this.nombrePelicula = nombrePelicula;
            this.poster = poster;
        }

        public Pelicula(int idPelicula, String nombrePelicula, String poster, String duracion) {
            // Delegates to the three-argument constructor so the shared fields are assigned in one
            // place.
            this(idPelicula, nombrePelicula, poster);
            this.duracion = duracion;
        }

        public int getIdPelicula() {
            return idPelicula;
        }

        /**
         * Same as getIdPelicula.
         */
        public int getId() {
            return idPelicula;
        }

        public String getDuracion() {
            return duracion;
        }

        public void setDuracion(String duracion) {
            this.duracion = duracion;
        }

        public String getNombrePelicula() {
            return nombrePelicula;
        }

        public String getPoster() {
            return poster;
        }
    }

    /**
     * The showtime of the tickets: its id, date and time, and screen.
     */
    public static class DetalleFuncion extends BaseBean {

        private String idFuncion;
        /**
         * Kept as the string it was given; this class does no date parsing.
         */
        private String fechaHora;
        private int sala;

        /**
         * DetalleFuncion has no setters, so its values can only be set in this constructor.
         */
        public DetalleFuncion(String idFuncion, String fechaHora, int sala) {
            this.idFuncion = idFuncion;
            this.fechaHora = fechaHora;
            this.sala = sala;
        }

        public String getIdFuncion() {
            return idFuncion;
        }

        public String getFechaHora() {
            return fechaHora;
        }

        public int getSala() {
            return sala;
        }
    }
}
