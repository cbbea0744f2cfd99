package mx.com.ia.cinepolis.core.models.api.responses.schedules;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * <p>
 * Clase que contiene los datos de la respuesta de los horarios de un cine(sin el ID este correponden
 * al mismo cine al que dimos peticion), del WS de "Obtención de Horarios / Itarios (Flujo 1)"
 * <p>
 * Teoricamente esta repuesta normalmente solo debe contener 1, pero como el array lo regresa a
 * nosotros nos preparamos para que exista mas de 1 incluyendo ID del cine
 */
@SuppressWarnings("unused")
public class ScheduleCinemaMovie extends BaseBean {

    /**
     * ID del cine, ejemplo 3802
     */
    @SerializedName("cinema_id")
    private int cinemaID;
    /**
     * ID de la ciudad, ejemplo 3982
     */
    @SerializedName("city_id")
    private int cityID;
    /**
     * ID de la pelicula, ejemplo 24231 (Esperamos que sea el mismo al enviado)
     */
    @SerializedName("movie_id")
    private int movieID;
    /**
     * Flag que determina si la pelicula involucrada esta en precio especial
     * ejemplo false
     */
    @SerializedName("is_special_prices")
    private boolean isSpecialPrices;


    /**
     * Fechas con sus horarios
     */
    private List<SchedulesDate> dates;


    /**
     * @see #movieID
     */
    public int getMovieID() {
        // There are no setters. These values come only from the deserialized response.
        return movieID;
    }

    /**
     * @see #cinemaID
     */
    public int getCinemaID() {
        return cinemaID;
    }

    /**
     * @see #cityID
     */
    public int getCityID() {
        return cityID;
    }

    /**
     * @see #isSpecialPrices
     */
    public boolean isSpecialPrices() {
        // The field name starts with "is", but the JSON key comes from @SerializedName.
        return isSpecialPrices;
    }

    /**
     * @see #dates
     */
    public List<SchedulesDate> getDates() {
        return dates;
    }


    // ________________________________________________________________________________
    // # Métodos de utilería
    // --------------------------------------------------------------------------------

    /**
     * Determina si alguna de las fechas contiene el horario indicado
     *
     * @param showtime el horario
     */
    public boolean containsShowtime(String showtime) {
        // dates must be non-null. An empty list gives false, and the loop stops at the first date
        // that has the showtime.
        for (SchedulesDate date : dates) {
            if (date.containsShowtime(showtime)) {
                return true;
            }
        }
        return false;
    }
}
