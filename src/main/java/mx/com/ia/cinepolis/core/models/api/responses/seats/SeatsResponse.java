/*
 * Gson-mapped seats response for one showtime: the session ID, cinema and showtime identifiers,
 * two seating flags, the seat layout and concession data. Every field carries Expose, so all of
 * them are read even when Gson honours only exposed fields. The nested layout supplies the areas
 * and area categories that SeatsLayout.findArea searches.
 */
package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * <D>
 * SeatsResponse
 * <p>
 * Clase que representa la información de cierta poltrona [compra] de la respuesta del WS de "Obtención de Seats (Flujo 1)"
 * <p>
 * Description: La información seats
 */

@SuppressWarnings("unused")
public class SeatsResponse extends BaseBean
{
    /**
    * ID de sesión web para x peticion
    * */
    @Expose
    @SerializedName("session_id")
    private String sessionID;

    /**
     * ID del Cine
     */
    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;


    /**
     * Bound to the JSON key spelled allocate_seatting; changing that key string would leave the
     * flag at false on every response.
     */
    @Expose
    @SerializedName("allocate_seatting")
    private boolean allocateSeating;


    /**
     * Read from seats_allocated; no logic here ties it to allocateSeating.
     */
    @Expose
    @SerializedName("seats_allocated")
    private boolean seatsAllocated;


    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    /**
     * Nested layout object, which is null when the key is absent, so callers of getSeatsLayout
     * must check it before calling findArea on it.
     */
    @Expose
    @SerializedName("seat_layout_data")
    private SeatsLayout seatsLayout;

    /**
     * Concession data from the concessions_data key, deserialized into ConcessionDataResponse.
     */
    @Expose
    @SerializedName("concessions_data")
    private ConcessionDataResponse concessionData;

    // --------------------------------------------------------------------------------
    // [methodos]_ Gets && sets ____________________________________________[inicio]___

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public String getCinemaId()
    {
        return cinemaId;
    }

    /**
     * Receives the cinema ID under the parameter name entity_vista_id and stores it in cinemaId,
     * which maps to the cinema_vista_id key.
     */
    public void setCinemaId(String entity_vista_id)
    {
        this.cinemaId = entity_vista_id;
    }

    public boolean isAllocateSeating()
    {
        return allocateSeating;
    }

    public void setAllocateSeating(boolean allocateSeating)
    {
        this.allocateSeating = allocateSeating;
    }

    public boolean isSeatsAllocated()
    {
        return seatsAllocated;
    }

    public void setSeatsAllocated(boolean seatsAllocated)
    {
        this.seatsAllocated = seatsAllocated;
    }

    public String getShowtimeId()
    {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId)
    {
        this.showtimeId = showtimeId;
    }

    public SeatsLayout getSeatsLayout()
    {
        return seatsLayout;
    }

    public void setSeatsLayout(SeatsLayout seatsLayout)
    {
        this.seatsLayout = seatsLayout;
    }

    public ConcessionDataResponse getConcessionData() {
        return concessionData;
    }

    public void setConcessionData(ConcessionDataResponse concessionData) {
        this.concessionData = concessionData;
    }
}
