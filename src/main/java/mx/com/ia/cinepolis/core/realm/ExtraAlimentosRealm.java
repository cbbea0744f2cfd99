/*
 * Stores one food extra for Realm, with its id, name and price, either copied from an
 * ExtraAlimentos model or set field by field.
 */
package mx.com.ia.cinepolis.core.realm;

import mx.com.ia.cinepolis.core.models.ExtraAlimentos;

import io.realm.RealmObject;

import java.io.Serializable;

public class ExtraAlimentosRealm extends RealmObject implements Serializable {

    private int id;
    private String nombre;
    private double precio;

    public ExtraAlimentosRealm() {

    }

    public ExtraAlimentosRealm(ExtraAlimentos extra) {
        setId(extra.getId());
        setNombre(extra.getNombre());
        setPrecio(extra.getPrecio());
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
     * Boxes the primitive price, so the result is never null and an unset price is 0.0.
     */
    public Double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }
}
