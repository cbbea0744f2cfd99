/*
 * Holds one purchase record of extras as seven plain strings, including order number, user name,
 * date and authorized amount, built either from its stored Realm form or from separate values.
 * Nothing is parsed or validated, so the date and amount stay text.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.ExtrasComprasRealm;

public class ExtraCompras extends BaseBean {
    private String id;
    private String numeroOrden;
    private String nombreUsuario;
    private String pan;
    private String fechaYHora;
    private String importeAutorizado;
    private String extras;

    /**
     * Copies the seven values out of the stored record; later setter calls change only this
     * object, not the record.
     */
    public ExtraCompras(ExtrasComprasRealm extrasComprasRealm) {
        this.id = extrasComprasRealm.getId();
        this.numeroOrden = extrasComprasRealm.getNumeroOrden();
        this.nombreUsuario = extrasComprasRealm.getNombreUsuario();
        this.pan = extrasComprasRealm.getPan();
        this.fechaYHora = extrasComprasRealm.getFechaYHora();
        this.importeAutorizado = extrasComprasRealm.getImporteAutorizado();
        this.extras = extrasComprasRealm.getExtras();
    }

    /**
     * Takes the values as given, in the same order as the fields; null arguments are kept as null.
     */
    public ExtraCompras(String id, String numeroOrden, String nombreUsuario, String pan, String fechaYHora, String importeAutorizado, String extras) {
        this.id = id;
        this.numeroOrden = numeroOrden;
        this.nombreUsuario = nombreUsuario;
        this.pan = pan;
        this.fechaYHora = fechaYHora;
        this.importeAutorizado = importeAutorizado;
        this.extras = extras;
    }

    public String getNumeroOrden() {
        return numeroOrden;
    }

    public void setNumeroOrden(String numeroOrden) {
        this.numeroOrden = numeroOrden;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getFechaYHora() {
        return fechaYHora;
    }

    public void setFechaYHora(String fechaYHora) {
        this.fechaYHora = fechaYHora;
    }

    /**
     * Returned as text exactly as stored; callers need to parse it before any arithmetic.
     */
    public String getImporteAutorizado() {
        return importeAutorizado;
    }

    public void setImporteAutorizado(String importeAutorizado) {
        this.importeAutorizado = importeAutorizado;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
