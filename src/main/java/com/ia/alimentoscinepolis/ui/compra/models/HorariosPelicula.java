package com.ia.alimentoscinepolis.ui.compra.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * One showtime of a movie in the delivery data screen: its Vista id, the screen, the time shown
 * to the user (for example "18:30") and the date-time in server format.
 */
public class HorariosPelicula extends BaseBean {

    private String idFuncion;
    private String sala;
    private String horaFuncion;
    private String fechaHoraServidor;

    public HorariosPelicula(String idFuncion, String sala, String horaFuncion, String fechaHoraServidor) {
        this.idFuncion = idFuncion;
        this.sala = sala;
        this.horaFuncion = horaFuncion;
        this.fechaHoraServidor = fechaHoraServidor;
    }

    public String getIdFuncion() {
        return idFuncion;
    }

    public String getSala() {
        return sala;
    }

    public String getHoraFuncion() {
        return horaFuncion;
    }

    public String getFechaHoraServidor() {
        return fechaHoraServidor;
    }

    /**
     * The spinner shows the time.
     */
    @Override
    public String toString() {
        return horaFuncion;
    }
}
