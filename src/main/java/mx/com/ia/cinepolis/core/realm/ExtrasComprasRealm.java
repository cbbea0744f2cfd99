/*
 * Stores the record of a purchase of extras for Realm: id, order number, user name, pan, date and
 * time, authorized amount and the extras themselves, all as text. A record is built empty, from
 * seven values passed one by one, or copied from an ExtraCompras model. Both filling constructors
 * go through the same setters.
 */
package mx.com.ia.cinepolis.core.realm;

import mx.com.ia.cinepolis.core.models.ExtraCompras;

import io.realm.RealmObject;

public class ExtrasComprasRealm extends RealmObject {

    private String id;
    private String numeroOrden;
    private String nombreUsuario;
    private String pan;
    private String fechaYHora;
    /**
     * The authorized amount is kept as a string, so any arithmetic must parse it first.
     */
    private String importeAutorizado;
    /**
     * Extras are held as a single string rather than a list.
     */
    private String extras;

    public ExtrasComprasRealm() {

    }

    /**
     * Arguments are stored as given, without parsing or checks. Their order must match the
     * parameter list, since all seven are strings and a swapped pair still compiles.
     */
    public ExtrasComprasRealm(String id, String numeroOrden, String nombreUsuario, String pan, String fechaYHora, String importeAutorizado, String extras) {

        setId(id);
        setNumeroOrden(numeroOrden);
        setNombreUsuario(nombreUsuario);
        setPan(pan);
        setFechaYHora(fechaYHora);
        setImporteAutorizado(importeAutorizado);
        setExtras(extras);
    }

    public ExtrasComprasRealm(ExtraCompras extrasCompras) {
        setId(extrasCompras.getId());
        setNumeroOrden(extrasCompras.getNumeroOrden());
        setNombreUsuario(extrasCompras.getNombreUsuario());
        setPan(extrasCompras.getPan());
        setFechaYHora(extrasCompras.getFechaYHora());
        setImporteAutorizado(extrasCompras.getImporteAutorizado());
        setExtras(extrasCompras.getExtras());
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
