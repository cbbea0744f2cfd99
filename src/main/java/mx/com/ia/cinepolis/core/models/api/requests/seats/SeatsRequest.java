package mx.com.ia.cinepolis.core.models.api.requests.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Request body for reserving seats with tickets. All fields are set through the constructor, which
 * has no no-argument form.
 */
public class SeatsRequest extends BaseBean {
    @Expose
    @SerializedName("session_id")
    private String sessionID;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    /**
     * Serialized as auto_allocate_seats; a false value is still written because primitives are
     * never null.
     */
    @Expose
    @SerializedName("auto_allocate_seats")
    private boolean allocateSeating;

    /**
     * Set only by the constructor; there is no getter or setter for addTickets.
     */
    @Expose
    @SerializedName("add_tickets")
    private boolean addTickets;

    @Expose
    private List<TicketSelected> tickets;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * Default constructor to set all the parameters of the request
     *
     * @param sessionID:      id of the session.
     * @param countryCode:    code of the country.
     * @param cinemaId:       id of the cinema
     * @param showtimeId:     is the id for showtime
     * @param allocateSeating flag to auto allocate the seats
     * @param addTickets      flag to add tickets.
     * @param tickets         list of the select tickets to buy.
     * @param appDynamics     AppDynamics data of the request
     */
    public SeatsRequest(final String sessionID, final String countryCode, final String cinemaId,
                        final String showtimeId, final boolean allocateSeating, final boolean addTickets,
                        final List<TicketSelected> tickets, AppDynamics appDynamics) {
        this.sessionID = sessionID;
        this.countryCode = countryCode;
        this.cinemaId = cinemaId;
        this.showtimeId = showtimeId;
        this.allocateSeating = allocateSeating;
        this.addTickets = addTickets;
        // Stores the caller's list itself, not a copy. Later changes to that list show up in the
        // serialized request.
        this.tickets = tickets;
        this.appDynamics = appDynamics;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }

    /**
     * Boolean getter uses the is prefix for allocateSeating.
     */
    public boolean isAllocateSeating() {
        return allocateSeating;
    }

    public void setAllocateSeating(boolean allocateSeating) {
        this.allocateSeating = allocateSeating;
    }

    public List<TicketSelected> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketSelected> tickets) {
        this.tickets = tickets;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }
}
