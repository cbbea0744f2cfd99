/*
 * Mutable extra of a food product, filled from JSON or from its stored Realm copy; the price is
 * kept as a double and returned boxed.
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.ExtraAlimentosRealm;

/**
 * An extra of a food product (for example an extra sauce), with its price (cents).
 */
public class ExtraAlimentos extends BaseBean {

    private int id;

    private String nombre;

    private double precio;

    @SerializedName("is_default")
    private boolean isDefault;

    public ExtraAlimentos() {
    }

    /**
     * Copies id, nombre and precio from the stored object; isDefault is not read and stays false.
     */
    public ExtraAlimentos(ExtraAlimentosRealm extra) {
        this.id = extra.getId();
        this.nombre = extra.getNombre();
        this.precio = extra.getPrecio();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Boxes the primitive field, so the result is never null; a price missing from the JSON reads
     * as 0.0.
     */
    public Double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
