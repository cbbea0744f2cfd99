/*
 * Keeps the delivery data screen's state between presenter calls through plain accessors with no
 * checks. The presenter refills horarios on every schedules response and writes the chosen movie,
 * showtime, seat and cinema into datosEntrega. It reads both back when showtimes are picked and
 * when the order is made.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;

/**
 * State of the delivery data screen: the cinema, what is being bought, the showtimes read for
 * today keyed by movie id, and the delivery data being chosen.
 */
public class DatosEntregaModel extends BaseBean {

    private Cinema cinema;
    private Boletos boletos;
    /**
     * Null means no bought tickets are listed; the presenter shows them only when this is set.
     */
    private List<Delivery> boletosComprados;
    private TipoCompra tipoCompra;
    /**
     * Null until the buyer picks one. When set, its seat replaces the one chosen on screen when
     * the order is made.
     */
    private Delivery boletoSeleccionado;
    /**
     * Starts as an empty Delivery, so the presenter can fill it without a null check.
     * setDatosEntrega swaps in another object, and later writes go to that one.
     */
    private Delivery datosEntrega = new Delivery();
    /**
     * Created once and has no setter: callers clear and refill this same map, and the getter
     * returns it, not a copy.
     */
    private HashMap<Integer, ArrayList<HorariosPelicula>> horarios = new HashMap<>();

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    /**
     * The bought ticket the food goes with, when the buyer picked one.
     */
    public Delivery getBoletoSeleccionado() {
        return boletoSeleccionado;
    }

    public void setBoletoSeleccionado(Delivery boletoSeleccionado) {
        this.boletoSeleccionado = boletoSeleccionado;
    }

    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        this.datosEntrega = datosEntrega;
    }

    public HashMap<Integer, ArrayList<HorariosPelicula>> getHorarios() {
        return horarios;
    }
}
