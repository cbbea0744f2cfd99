/*
 * Holds the one DatosUsuarioNew that the presenter reads and writes. It stays null until
 * setDatosUsuario is called, and the presenter checks for that before using it.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;

/**
 * The buyer's data typed on the screen.
 */
public class DatosUsuarioModel extends BaseBean {

    private DatosUsuarioNew datosUsuario;

    public DatosUsuarioNew getDatosUsuario() {
        return datosUsuario;
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        this.datosUsuario = datosUsuario;
    }
}
