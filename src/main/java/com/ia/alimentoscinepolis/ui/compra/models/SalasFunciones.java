package com.ia.alimentoscinepolis.ui.compra.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * The screen a showtime plays in, keyed by the showtime's Vista id.
 */
public class SalasFunciones extends BaseBean {

    private String idFuncion;
    private String sala;

    public SalasFunciones(String idFuncion, String sala) {
        this.idFuncion = idFuncion;
        this.sala = sala;
    }

    public String getIdFuncion() {
        return idFuncion;
    }

    public String getSala() {
        return sala;
    }
}
