package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;

/**
 * Told when the buyer saved new data for later purchases, so other screens can show them.
 */
public interface UpdateUserDataListener {

    void onUpdate(DatosUsuarioNew datosUsuario);
}
