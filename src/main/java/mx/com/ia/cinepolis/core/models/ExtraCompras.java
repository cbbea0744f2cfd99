/*
 * Holds one extras purchase record as plain strings: an id, order number, user name, pan, date and
 * time, authorized amount and an extras text. A record can be built from a stored
 * ExtrasComprasRealm or from the seven values directly. Neither path converts or checks any value.
 */
package mx.com.ia.cinepolis.core.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.ExtrasComprasRealm;

/**
 * There is no no-argument constructor, so every instance needs either a Realm record or all seven
 * values.
 */
public class ExtraCompras extends BaseBean {

    private String id;
    private String numeroOrden;
    private String nombreUsuario;
    private String pan;
    private String fechaYHora;
    private String importeAutorizado;
    private String extras;

    /**
     * Each value is read from the Realm object and stored unchanged, including nulls.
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
     * All seven parameters are Strings and are assigned by position, so passing them in the wrong
     * order still compiles.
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

    /**
     * The parameter is named concepto, but it is stored as the order number.
     */
    public void setNumeroOrden(String concepto) {
        this.numeroOrden = concepto;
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
