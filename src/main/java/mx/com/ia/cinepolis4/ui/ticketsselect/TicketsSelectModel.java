/*
 * Holds the ticket selection screen's data as plain fields with a getter and setter each; no
 * setter checks or copies its argument, so callers share the objects they pass in. Until set,
 * object fields read null, scheduleId reads 0 and every flag reads false. isJunior is the only
 * derived value, computed on each call from the showtime's movie format name. The class extends
 * BaseBean and adds nothing beyond these accessors.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.paseanual.PaseAnual;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;

/**
 * State of the ticket selection screen: the showtime, the last tickets request and the responses
 * it produced (original, with folio, settings, seats), plus the folio, club and annual-pass flags.
 */
public class TicketsSelectModel extends BaseBean {

    /**
     * The only field any method reads besides its own getter; isJunior walks through it.
     */
    private ShowtimeDetails showtimeDetails;
    /**
     * A primitive int, so an unset schedule cannot be told apart from an id of 0.
     */
    private int scheduleId;
    private PaseAnual anualPass;
    /**
     * Kept apart from paseAnualActive; the two flags are set independently.
     */
    private boolean buyWithAnnualPass;

    private TicketsRequest ticketsRequest;
    private boolean requestFolio;
    private TicketsResponse ticketsResponse;
    /**
     * Three separate TicketsResponse slots; setting one leaves the other two unchanged.
     */
    private TicketsResponse ticketsResponseOriginal;
    private TicketsResponse ticketsResponseFolio;
    private TicketsSettingsResponse ticketsSettings;
    private List<TicketSelected> ticketsSelected;

    /**
     * Both seat responses start null and change only through their setters.
     */
    private SeatsResponse seatsResponse;
    private SeatsSelectResponse seatsSelectResponse;

    /**
     * Null until a message is set; nothing in this class clears it between requests.
     */
    private String errorMessage;
    private String titleMenuAlimentos;
    private String messageMenuAlimentos;

    /**
     * Each flag is an independent primitive and nothing here keeps them consistent, so for example
     * clubCinepolisActive and autoTCC can both be true or both false.
     */
    private boolean autoTCC;
    private boolean clubCinepolisActive;
    private boolean zeroTicket;
    private boolean paseAnualActive;
    private FoliosRedemptionResponse previousFoliosRedemptionSelect;

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public PaseAnual getAnualPass() {
        return anualPass;
    }

    public void setAnualPass(PaseAnual anualPass) {
        this.anualPass = anualPass;
    }

    public boolean isBuyWithAnnualPass() {
        return buyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        this.buyWithAnnualPass = buyWithAnnualPass;
    }

    /**
     * A junior room is told by the format name of the showtime's movie.
     */
    public boolean isJunior() {
        // Example: format name "Junior 2D" lowercases to "junior 2d", which contains "junior", so
        // the result is true; "Jr", or a null showtime, movie or format name, gives false.
        // toLowerCase uses the device's default locale.
        return showtimeDetails != null && showtimeDetails.getMovie() != null
                && showtimeDetails.getMovie().getFormatName() != null
                && showtimeDetails.getMovie().getFormatName().toLowerCase().contains("junior");
    }

    public TicketsRequest getTicketsRequest() {
        return ticketsRequest;
    }

    public void setTicketsRequest(TicketsRequest ticketsRequest) {
        this.ticketsRequest = ticketsRequest;
    }

    public boolean isRequestFolio() {
        return requestFolio;
    }

    public void setRequestFolio(boolean requestFolio) {
        this.requestFolio = requestFolio;
    }

    public TicketsResponse getTicketsResponse() {
        return ticketsResponse;
    }

    /**
     * Replaces only the current response; the original and folio responses stay as they were.
     */
    public void setTicketsResponse(TicketsResponse ticketsResponse) {
        this.ticketsResponse = ticketsResponse;
    }

    public TicketsResponse getTicketsResponseOriginal() {
        return ticketsResponseOriginal;
    }

    public void setTicketsResponseOriginal(TicketsResponse ticketsResponseOriginal) {
        this.ticketsResponseOriginal = ticketsResponseOriginal;
    }

    public TicketsResponse getTicketsResponseFolio() {
        return ticketsResponseFolio;
    }

    public void setTicketsResponseFolio(TicketsResponse ticketsResponseFolio) {
        this.ticketsResponseFolio = ticketsResponseFolio;
    }

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing tickets through it changes
     * the model.
     */
    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes to it show through
     * getTicketsSelected.
     */
    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public SeatsResponse getSeatsResponse() {
        return seatsResponse;
    }

    public void setSeatsResponse(SeatsResponse seatsResponse) {
        this.seatsResponse = seatsResponse;
    }

    public SeatsSelectResponse getSeatsSelectResponse() {
        return seatsSelectResponse;
    }

    public void setSeatsSelectResponse(SeatsSelectResponse seatsSelectResponse) {
        this.seatsSelectResponse = seatsSelectResponse;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getTitleMenuAlimentos() {
        return titleMenuAlimentos;
    }

    public void setTitleMenuAlimentos(String titleMenuAlimentos) {
        this.titleMenuAlimentos = titleMenuAlimentos;
    }

    public String getMessageMenuAlimentos() {
        return messageMenuAlimentos;
    }

    public void setMessageMenuAlimentos(String messageMenuAlimentos) {
        this.messageMenuAlimentos = messageMenuAlimentos;
    }

    public boolean isAutoTCC() {
        return autoTCC;
    }

    public void setAutoTCC(boolean autoTCC) {
        this.autoTCC = autoTCC;
    }

    /**
     * Unlike the other flags, this one is read through a get-prefixed method, so call sites use
     * getClubCinepolisActive.
     */
    public boolean getClubCinepolisActive() {
        return clubCinepolisActive;
    }

    public void setClubCinepolisActive(boolean clubCinepolisActive) {
        this.clubCinepolisActive = clubCinepolisActive;
    }

    public boolean isZeroTicket() {
        return zeroTicket;
    }

    public void setZeroTicket(boolean zeroTicket) {
        this.zeroTicket = zeroTicket;
    }

    public boolean isPaseAnualActive() {
        return paseAnualActive;
    }

    public void setPaseAnualActive(boolean paseAnualActive) {
        this.paseAnualActive = paseAnualActive;
    }

    public FoliosRedemptionResponse getPreviousFoliosRedemptionSelect() {
        return previousFoliosRedemptionSelect;
    }

    public void setPreviousFoliosRedemptionSelect(FoliosRedemptionResponse previousFoliosRedemptionSelect) {
        this.previousFoliosRedemptionSelect = previousFoliosRedemptionSelect;
    }
}
