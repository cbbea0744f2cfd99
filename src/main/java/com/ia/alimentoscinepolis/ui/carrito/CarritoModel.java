/*
 * Holds the cart screen's presentation state for CarritoPresenter as plain mutable fields with no
 * logic of their own. Each getter returns exactly the reference its setter stored, so lists are
 * shared with whoever passed them, and every field starts as null or false until it is set.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.CinemaDataResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;

/**
 * State of the cart: the ticket purchase the food joins (when there is one), the delivery data
 * built from it and the cinema data fetched before the order is created.
 */
public class CarritoModel extends BaseBean {

    /**
     * Passed unchanged to the view by CarritoPresenter.getProductos, next to the Realm products.
     */
    private Boletos boletos;
    private List<TicketSelected> ticketsSelected;
    private TipoCompra tipoCompra;
    /**
     * Delivery entries for purchased tickets, kept as a list of Delivery objects. It is separate
     * from datosEntrega, which is the single delivery that goes into the order request.
     */
    private List<Delivery> boletosComprados;
    private boolean buyWithAnnualPass;
    private boolean zeroTicket;
    private boolean paseAnualActive;
    private TicketsSettingsResponse ticketsSettings;
    /**
     * Written by CarritoPresenter.setDatosEntrega and copied into the OrderRequest by
     * generarOrden, which then calls setChekIn on it. It must hold a non-null value before an
     * order is generated.
     */
    private Delivery datosEntrega;
    /**
     * Filled only by the success callback of the cinema data request. After an error it keeps its
     * previous value, which is null if no request has succeeded yet.
     */
    private CinemaDataResponse cinemaDataResponse;

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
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
        this.boletosComprados = boletosComprados;
    }

    public boolean isBuyWithAnnualPass() {
        return buyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        this.buyWithAnnualPass = buyWithAnnualPass;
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

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
    }

    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        this.datosEntrega = datosEntrega;
    }

    public CinemaDataResponse getCinemaDataResponse() {
        return cinemaDataResponse;
    }

    public void setCinemaDataResponse(CinemaDataResponse cinemaDataResponse) {
        this.cinemaDataResponse = cinemaDataResponse;
    }
}
