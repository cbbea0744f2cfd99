/*
 * Request body for a ticket request tied to a showtime, cinema, country and session, also carrying
 * a folio object, a cinema type and AppDynamics data; callers set each value and Gson serializes
 * the bean.
 */
package mx.com.ia.cinepolis.core.models.api.requests.tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class TicketsRequest extends BaseBean {

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionId;

    /**
     * folio holds a Folios object, so Gson nests it as a JSON object under folio instead of
     * writing a plain string.
     */
    @Expose
    @SerializedName("folio")
    private Folios folio;

    @Expose
    @SerializedName("cinema_type")
    private String cinemaType;

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Folios getFolio() {
        return folio;
    }

    public void setFolio(Folios folio) {
        this.folio = folio;
    }

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
