/*
 * Holds the mutable state of a food purchase as a bean: payment method, card data, delivery data,
 * the order response, one request object per payment channel, user data, totals and several mode
 * flags. Most members are plain accessors that store and return references as given. A few keep
 * stricter rules: the promotion folio is never null, getTcc turns a null into an empty string, and
 * setDatosEntrega stores a new Delivery built from its argument instead of the argument itself.
 * The remaining fields start as null, false or 0 until their setters are called.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.clubcinepolis.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;

public class CompraAlimentosModel extends BaseBean {
    /**
     * Delivery entries kept as a list of purchased items, stored by reference through
     * setBoletosComprados.
     */
    private List<Delivery> boletosComprados;
    private MetodoPago medioPago;
    private TarjetaCredito datosPago;
    private Delivery datosEntrega;
    private OrderResponse orderResponse;
    /**
     * One request object per payment channel; each stays null until its setter is called, so
     * readers must check for null before using one.
     */
    private PaymentVisaCheckoutRequest paymentVisaCheckoutRequest;
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    private CompraKueskiRequest compraKueskiRequest;
    private CompraPayPalRequest compraPayPalRequest;
    private DatosUsuarioNew datosUsuario;
    private Boletos boletos;
    private TipoCompra tipoCompra;
    /**
     * Primitive float, so it reads 0 until setTotalOrden is called and cannot tell "unset" apart
     * from a zero total.
     */
    private float totalOrden;
    private boolean isCheckIn;
    private String cyberSourceFingerprint;
    private ConcessionDataResponse concessions;
    /**
     * Starts as an empty string, and the setter maps null to an empty string, so getFolioPromocion
     * never returns null.
     */
    private String folioPromocion = "";
    private CompraClubCinepolisRequest compraClubCinepolisRequest;
    /**
     * Boxed Double, so it is null until set; unboxing the getter's result into a double before it
     * is set throws NullPointerException.
     */
    private Double totalOrdenPuntosAdditionalPayment;
    private boolean pagoPuntosParcial;
    private String detailBuy;
    private TicketsSettingsResponse ticketsSettings;
    private boolean showMasterCardAnimation;
    private boolean isZeroTicket;
    private boolean isPaseAnualActive;
    private boolean isBuyWithAnnualPass;
    private String tcc;
    private String bookingId;
    private List<TicketSelected> ticketsSelected;
    private String idCinema;
    private CinemaDataResponse cinemaDataResponse;
    private int scheduleId;


    /**
     * Replaces null with "" before storing, which keeps the non-null rule that the field
     * initializer starts.
     */
    public void setFolioPromocion(String folioPromocion){
        if (folioPromocion == null)
            folioPromocion = "";
        this.folioPromocion = folioPromocion;
    }

    public String getFolioPromocion(){
        return this.folioPromocion;
    }

    /**
     * Leaves every field at its default: references null, booleans false, totalOrden 0 and
     * folioPromocion "".
     */
    public CompraAlimentosModel(){
    }

    public boolean isPaseAnualActive() {
        return isPaseAnualActive;
    }

    /**
     * The setter name drops the "is" prefix of the field, which matters to callers and to any
     * tooling that maps properties by name.
     */
    public void setPaseAnualActive(boolean paseAnualActive) {
        isPaseAnualActive = paseAnualActive;
    }

    public boolean isZeroTicket() {
        return isZeroTicket;
    }

    public void setZeroTicket(boolean zeroTicket) {
        isZeroTicket = zeroTicket;
    }

    /**
     * The field itself may hold null, because setTcc stores null as given; only this getter turns
     * it into "".
     */
    public String getTcc() {
        return tcc == null ? "" : tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public MetodoPago getMedioPago() {
        return medioPago;
    }

    public void setMedioPago(MetodoPago medioPago) {
        this.medioPago = medioPago;
    }

    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        // Null stays null; any other value is replaced by a new Delivery built from it, so the
        // field is never the same object the caller passed in.
        this.datosEntrega = datosEntrega == null? null : new Delivery(datosEntrega);
    }

    public TarjetaCredito getDatosPago() {
        return datosPago;
    }

    public void setDatosPago(TarjetaCredito datosPago) {
        // Card data is kept by reference, so later changes the caller makes to the TarjetaCredito
        // object show up here.
        this.datosPago = datosPago;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        // Stored by reference without a copy, unlike setDatosEntrega.
        this.boletosComprados = boletosComprados;
    }

    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    public void setOrderResponse(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraPayPalRequest;
    }

    public void setCompraPayPalRequest(CompraPayPalRequest compraPayPalRequest) {
        this.compraPayPalRequest = compraPayPalRequest;
    }

    public CompraKueskiRequest getCompraKueskiRequest() {
        return compraKueskiRequest;
    }

    public void setCompraKueskiRequest(CompraKueskiRequest compraKueskiRequest) {
        this.compraKueskiRequest = compraKueskiRequest;
    }

    public PaymentVisaCheckoutRequest getPaymentVisaCheckoutRequest() {
        return paymentVisaCheckoutRequest;
    }

    public void setPaymentVisaCheckoutRequest(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        this.paymentVisaCheckoutRequest = paymentVisaCheckoutRequest;
    }

    public PaymentSpreedlyRequest getPaymentSpreedlyRequest() {
        return paymentSpreedlyRequest;
    }

    public void setPaymentSpreedlyRequest(PaymentSpreedlyRequest paymentSpreedlyRequest) {
        this.paymentSpreedlyRequest = paymentSpreedlyRequest;
    }

    public String getCyberSourceFingerprint() {
        return cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
    }

    public DatosUsuarioNew getDatosUsuario() {
        return datosUsuario;
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        this.datosUsuario = datosUsuario;
    }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
    }

    public float getTotalOrden() {
        return totalOrden;
    }

    /**
     * Stores the float as given; no rounding or sign check is done here.
     */
    public void setTotalOrden(float totalOrden) {
        this.totalOrden = totalOrden;
    }

    /**
     Indica si la compra de las concessions es en modo CheckIn
     */
    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public ConcessionDataResponse getConcessions() {
        return concessions;
    }

    public void setConcessions(ConcessionDataResponse concessions) {
        this.concessions = concessions;
    }

    public CompraClubCinepolisRequest getCompraClubCinepolisRequest() {
        return compraClubCinepolisRequest;
    }

    /**
     * Like the other payment request setters, this replaces any earlier value and accepts null.
     */
    public void setCompraClubCinepolisRequest(CompraClubCinepolisRequest compraClubCinepolisRequest) {
        this.compraClubCinepolisRequest = compraClubCinepolisRequest;
    }

    public Double getTotalOrdenPuntosAdditionalPayment() {
        return totalOrdenPuntosAdditionalPayment;
    }

    /**
     * Accepts null, which returns the getter to its unset state.
     */
    public void setTotalOrdenPuntosAdditionalPayment(Double totalOrdenPuntosAdditionalPayment) {
        this.totalOrdenPuntosAdditionalPayment = totalOrdenPuntosAdditionalPayment;
    }

    public boolean isPagoPuntosParcial() {
        return pagoPuntosParcial;
    }

    /**
     * Flag read together with totalOrdenPuntosAdditionalPayment; the two are set independently and
     * nothing here keeps them consistent.
     */
    public void setPagoPuntosParcial(boolean pagoPuntosParcial) {
        this.pagoPuntosParcial = pagoPuntosParcial;
    }

    public String getDetailBuy() {
        return detailBuy;
    }

    public void setDetailBuy(String detailBuy) {
        this.detailBuy = detailBuy;
    }

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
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

    /**
     * Booking id kept as given, null included.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    /**
     * List of selected tickets stored by reference.
     */
    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public String getIdCinema() {
        return idCinema;
    }

    public void setIdCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    public CinemaDataResponse getCinemaDataResponse() {
        return cinemaDataResponse;
    }

    /**
     * Cinema data response stored by reference; idCinema is a separate field that is not derived
     * from it.
     */
    public void setCinemaDataResponse(CinemaDataResponse cinemaDataResponse) {
        this.cinemaDataResponse = cinemaDataResponse;
    }
}
