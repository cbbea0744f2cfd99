package mx.com.ia.cinepolis.core.models.api.requests.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Request body sending the seats picked by the user for a showtime.
 */
public class SeatsSelectRequest extends BaseBean {

    @Expose
    @SerializedName("session_id")
    private String sessionID;

    /**
     * Goes out under cinema_vista_id, the same key SeatsRequest uses for its cinemaId.
     */
    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaVistaID;

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeVistaID;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    /**
     * Each SeatSelected adds area_category_code to the fields it inherits from SeatPosition.
     */
    @Expose
    @SerializedName("selected_seats")
    private List<SeatSelected> seatsSelected;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * Default constructor to set all the parameters of the request
     *
     * @param sessionID       id of the session.
     * @param cinemaVistaID   vista id of the cinema.
     * @param showtimeVistaID vista id of the showtime.
     * @param countryCode     code of the country.
     * @param seatsSelected   list of the seats user select to purchase.
     * @param appDynamics     AppDynamics data of the request
     */
    public SeatsSelectRequest(final String sessionID, final String cinemaVistaID,
                              final String showtimeVistaID, final String countryCode,
                              final List<SeatSelected> seatsSelected, AppDynamics appDynamics) {
        this.sessionID = sessionID;
        this.cinemaVistaID = cinemaVistaID;
        this.showtimeVistaID = showtimeVistaID;
        this.countryCode = countryCode;
        // Keeps a reference to the caller's list, not a copy. Edits made afterwards change what is
        // sent.
        this.seatsSelected = seatsSelected;
        this.appDynamics = appDynamics;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCinemaVistaID() {
        return cinemaVistaID;
    }

    public void setCinemaVistaID(String cinemaVistaID) {
        this.cinemaVistaID = cinemaVistaID;
    }

    public String getShowtimeVistaID() {
        return showtimeVistaID;
    }

    public void setShowtimeVistaID(String showtimeVistaID) {
        this.showtimeVistaID = showtimeVistaID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<SeatSelected> getSeatsSelected() {
        return seatsSelected;
    }

    public void setSeatsSelected(List<SeatSelected> seatsSelected) {
        this.seatsSelected = seatsSelected;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

}
