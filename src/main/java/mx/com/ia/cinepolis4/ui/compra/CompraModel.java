/*
 * Mutable holder for the state of one purchase: the seat-layout and seat-selection responses, user
 * data, show details, the chosen payment method, one request object per payment route, the
 * purchase response or error, invoicing, loyalty points and a set of flags. Apart from
 * setFolioPromocion and getTcc, every accessor reads or writes its field directly. Object fields
 * stay null, and primitives stay at false, 0 or 0f, until some caller sets them. Later writes
 * replace earlier ones. folioPromocion and tcc are normalized so that their reads never give null.
 */
package mx.com.ia.cinepolis4.ui.compra;

import java.util.List;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.Invoicing;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.cinecash.CompraCinecashRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.reserva.ReservaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.tarjeta.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visanet.PaymentVisanetRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.ErrorCompra;
import mx.com.ia.cinepolis.core.models.movie.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethodObject;

public class CompraModel extends BaseBean {

    private SeatsResponse seatsResponse;
    /**
     * Backs both the getDatosUsuarioNew/setDatosUsuarioNew pair and the getUserData/setUserData
     * pair, so a write through either pair is seen by both.
     */
    private DatosUsuarioNew datosUsuarioNew;
    /**
     * Stored as given, possibly null; getTcc reports null as an empty string, but getTccPin does
     * no such mapping for the companion field.
     */
    private String tcc;
    private String tccPin;
    private ShowtimeDetails showtimeDetails;
    private PaymentMethodObject paymentMethod;
    /**
     * Exposed through getCompraConTarjetaRequest and setCompraConTarjetaRequest rather than
     * through accessors named after the field.
     */
    private CompraConTarjetaRequest compraRequest;
    private ReservaRequest reservaRequest;
    private CompraResponse compraResponse;
    /**
     * isBuyWithAnnualPass and isPaseAnualActive are independent flags; setting one does not change
     * the other.
     */
    private boolean isBuyWithAnnualPass;
    private String cybersourceFingerprint;
    private TicketsSettingsResponse ticketsSettings;
    private CompraPayPalRequest compraPayPalRequest;
    private PaymentVisaCheckoutRequest paymentVisaCheckoutRequest;
    private boolean isPaseAnualActive;
    private CompraClubCinepolisRequest compraClubCinepolisRequest;
    private PaymentVisanetRequest paymentVisanetRequest;
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    private String detailBuy;
    private ExtraCompras extrasCompras;
    private String sessionID;
    private boolean inPause;
    /**
     * Exposed through getCinecashPurchaseRequest and setCinecashPurchaseRequest.
     */
    private CompraCinecashRequest compraCinecashRequest;
    private ErrorCompra error;
    private Invoicing invoicing;
    private boolean isZeroTicket;
    private boolean isPaymentMethodLoyalty;
    private String messageMenuAlimentos;
    private String titleMenuAlimentos;
    /**
     * totalPoints and userLoyaltyPoints are separate floats starting at 0f; nothing here relates
     * or compares them.
     */
    private float totalPoints;
    /**
     * Set through setTicketsDetails and read through getTicketsSelected; the list reference is
     * stored as passed, so later changes callers make to that list show up here.
     */
    private List<TicketSelected> ticketsSelected;

    private List<TicketAlert> ticketAlerts;

    private boolean saveData;
    private boolean showMasterCardAnimation;

    private int scheduleId;
    private String bookingId;
    /**
     * Filled through setSeatsSelectResponse, separate from seatsResponse; writing one leaves the
     * other untouched.
     */
    private SeatsSelectResponse seatsSelectResponse;
    /**
     * Starts as "" rather than null, so getFolioPromocion never returns null, even before the
     * setter runs.
     */
    private String folioPromocion = "";
    private float userLoyaltyPoints;
    private CompraKueskiRequest compraKueskiRequest;
    /**
     * Exposed through setRefoundRequestData and getRefoundRequestData.
     */
    private RefoundKueskiRequest refoundKueskiRequest;

    /**
     * Leaves every field at its initializer or Java default; nothing is validated or required at
     * construction.
     */
    public CompraModel() {
    }

    /**
     * Maps null to "" to keep folioPromocion non-null; for example, setFolioPromocion(null)
     * followed by getFolioPromocion() gives "", while any non-null value, including "", is stored
     * as given.
     */
    public void setFolioPromocion(final String folioPromocion) {
        if (folioPromocion != null) {
            this.folioPromocion = folioPromocion;
        } else {
            this.folioPromocion = "";
        }
    }

    public String getFolioPromocion() {
        return folioPromocion;
    }

    /**
     * The getters and setters for isPaseAnualActive, isZeroTicket, isBuyWithAnnualPass and
     * isPaymentMethodLoyalty follow the boolean convention of dropping the field's "is" prefix.
     */
    public boolean isPaseAnualActive() {
        return isPaseAnualActive;
    }

    public void setPaseAnualActive(boolean paseAnualActive) {
        isPaseAnualActive = paseAnualActive;
    }

    public boolean isZeroTicket() {
        return isZeroTicket;
    }

    public void setZeroTicket(boolean zeroTicket) {
        isZeroTicket = zeroTicket;
    }

    public CompraConTarjetaRequest getCompraConTarjetaRequest() {
        return compraRequest;
    }

    public void setCompraConTarjetaRequest(CompraConTarjetaRequest compraRequest) {
        this.compraRequest = compraRequest;
    }

    public ReservaRequest getReservaRequest() {
        return reservaRequest;
    }

    public void setReservaRequest(ReservaRequest reservaRequest) {
        this.reservaRequest = reservaRequest;
    }

    public void setCinecashPurchaseRequest(CompraCinecashRequest compraCinecashRequest) {
        this.compraCinecashRequest = compraCinecashRequest;
    }

    public CompraCinecashRequest getCinecashPurchaseRequest() {
        return compraCinecashRequest;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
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

    public void setSeatsSelectResponse(SeatsSelectResponse selectSeatsResponse) {
        this.seatsSelectResponse = selectSeatsResponse;
    }

    public DatosUsuarioNew getDatosUsuarioNew() {
        return datosUsuarioNew;
    }

    public void setDatosUsuarioNew(DatosUsuarioNew datosUsuarioNew) {
        this.datosUsuarioNew = datosUsuarioNew;
    }

    /**
     * Returns "" when tcc was never set or was set to null; a non-null value such as "1234" comes
     * back unchanged.
     */
    public String getTcc() {
        return tcc == null ? "" : tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    /**
     * Unlike getTcc, returns null when the pin was never set.
     */
    public String getTccPin() {
        return tccPin;
    }

    public void setTccPin(String tccPin) {
        this.tccPin = tccPin;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public PaymentMethodObject getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethodObject paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Stores the list under ticketsSelected; read it back with getTicketsSelected.
     */
    public void setTicketsDetails(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public List<TicketAlert> getTicketAlerts() {
        return ticketAlerts;
    }

    public void setTicketAlerts(List<TicketAlert> ticketAlerts) {
        this.ticketAlerts = ticketAlerts;
    }

    /**
     * Holds the last response stored by callers; it is not cleared when setError stores an error.
     */
    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
    }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
    }

    /**
     * Alias of getDatosUsuarioNew; it returns the same field.
     */
    public DatosUsuarioNew getUserData() {
        return datosUsuarioNew;
    }

    /**
     * Alias of setDatosUsuarioNew; a later call to either setter overwrites the value the other
     * one wrote.
     */
    public void setUserData(DatosUsuarioNew userData) {
        this.datosUsuarioNew = userData;
    }

    public void setSaveData(boolean saveData) {
        this.saveData = saveData;
    }

    public boolean isSaveData() {
        return saveData;
    }

    public String getCybersourceFingerprint() {
        return cybersourceFingerprint;
    }

    /**
     * Stored verbatim with no check; null is accepted.
     */
    public void setCybersourceFingerprint(String cybersourceFingerprint) {
        this.cybersourceFingerprint = cybersourceFingerprint;
    }

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraPayPalRequest;
    }

    public void setCompraPayPalRequest(CompraPayPalRequest compraPayPalRequest) {
        this.compraPayPalRequest = compraPayPalRequest;
    }

    public PaymentVisaCheckoutRequest getPaymentVisaCheckoutRequest() {
        return paymentVisaCheckoutRequest;
    }

    public void setPaymentVisaCheckoutRequest(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        this.paymentVisaCheckoutRequest = paymentVisaCheckoutRequest;
    }

    public CompraClubCinepolisRequest getCompraClubCinepolisRequest() {
        return compraClubCinepolisRequest;
    }

    public void setCompraClubCinepolisRequest(CompraClubCinepolisRequest compraClubCinepolisRequest) {
        this.compraClubCinepolisRequest = compraClubCinepolisRequest;
    }

    public PaymentVisanetRequest getPaymentVisanetRequest() {
        return paymentVisanetRequest;
    }

    public void setPaymentVisanetRequest(PaymentVisanetRequest paymentCyberSourceRequest) {
        this.paymentVisanetRequest = paymentCyberSourceRequest;
    }

    public PaymentSpreedlyRequest getPaymentSpreedlyRequest() {
        return paymentSpreedlyRequest;
    }

    public void setPaymentSpreedlyRequest(PaymentSpreedlyRequest paymentSpreedlyRequest) {
        this.paymentSpreedlyRequest = paymentSpreedlyRequest;
    }

    public String getDetailBuy() {
        return detailBuy;
    }

    public void setDetailBuy(String detailBuy) {
        this.detailBuy = detailBuy;
    }

    public ExtraCompras getExtrasCompras() {
        return extrasCompras;
    }

    public void setExtrasCompras(ExtraCompras extrasCompras) {
        this.extrasCompras = extrasCompras;
    }

    /**
     * A plain flag that affects no other field; callers decide when to set and clear it.
     */
    public void setInPause(boolean inPause) {
        this.inPause = inPause;
    }

    public boolean isInPause() {
        return inPause;
    }

    /**
     * Null until setError runs; an error and a response can both be held at the same time.
     */
    public ErrorCompra getError() {
        return error;
    }

    public void setError(ErrorCompra error) {
        this.error = error;
    }

    public Invoicing getInvoicing() {
        return invoicing;
    }

    public void setInvoicing(Invoicing invoicing) {
        this.invoicing = invoicing;
    }

    public String getMessageMenuAlimentos() {
        return messageMenuAlimentos;
    }

    public void setMessageMenuAlimentos(String messageMenuAlimentos) {
        this.messageMenuAlimentos = messageMenuAlimentos;
    }

    public String getTitleMenuAlimentos() {
        return titleMenuAlimentos;
    }

    public void setTitleMenuAlimentos(String titleMenuAlimentos) {
        this.titleMenuAlimentos = titleMenuAlimentos;
    }

    public boolean isShowMasterCardAnimation() {
        return showMasterCardAnimation;
    }

    public void setShowMasterCardAnimation(boolean showMasterCardAnimation) {
        this.showMasterCardAnimation = showMasterCardAnimation;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public float getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(float totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Separate from paymentMethod; changing the stored PaymentMethodObject does not update this
     * flag.
     */
    public boolean isPaymentMethodLoyalty() {
        return isPaymentMethodLoyalty;
    }

    public void setPaymentMethodLoyalty(final boolean paymentMethodLoyalty) {
        isPaymentMethodLoyalty = paymentMethodLoyalty;
    }

    public float getUserLoyaltyPoints() {
        return userLoyaltyPoints;
    }

    /**
     * Stored as given; no check here keeps it non-negative or ties it to totalPoints.
     */
    public void setUserLoyaltyPoints(float userLoyaltyPoints) {
        this.userLoyaltyPoints = userLoyaltyPoints;
    }

    public CompraKueskiRequest getCompraKueskiRequest() {
        return compraKueskiRequest;
    }

    public void setCompraKueskiRequest(final CompraKueskiRequest compraKueskiRequest) {
        this.compraKueskiRequest = compraKueskiRequest;
    }

    /**
     * Stores the refund request in refoundKueskiRequest, which only getRefoundRequestData reads.
     */
    public void setRefoundRequestData(final RefoundKueskiRequest refoundKueskiRequest) {
        this.refoundKueskiRequest = refoundKueskiRequest;
    }

    public RefoundKueskiRequest getRefoundRequestData() {
        return refoundKueskiRequest;
    }
}
