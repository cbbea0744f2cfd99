/*
 * Stores one size option of a product as a Realm object, copied from a Tamanio model;
 * ProductoRealm uses its price and default flag.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmObject;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.models.Tamanio;

public class TamanioRealm extends RealmObject implements Serializable {

    private int Id;
    private int IdUpsale;
    private String upsaleCopy;
    private String nombre;
    private double precio;
    private boolean esDefault;

    public TamanioRealm() {
    }

    /**
     * Field-by-field copy of the model; a null tamanio throws NullPointerException.
     */
    public TamanioRealm(Tamanio tamanio) {
        this.Id = tamanio.getId();
        this.IdUpsale = tamanio.getIdUpsale();
        this.upsaleCopy = tamanio.getUpsaleCopy();
        this.nombre = tamanio.getNombre();
        this.precio = tamanio.getPrecio();
        this.esDefault = tamanio.isEsDefault();
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
    public int getIdUpsale() {
        return IdUpsale;
    }

    public void setIdUpsale(int idUpsale) {
        IdUpsale = idUpsale;
    }
    public String getUpsaleCopy() {
        return upsaleCopy;
    }

    public void setUpsaleCopy(String upsaleCopy) {
        this.upsaleCopy = upsaleCopy;
    }


    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * The stored primitive is boxed on return, so it is never null.
     */
    public Double getPrecio() {
        return precio;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    /**
     * setTamanios in ProductoRealm makes the last size with this flag set its selected size.
     */
    public boolean isEsDefault() {
        return esDefault;
    }

    public void setEsDefault(boolean esDefault) {
        this.esDefault = esDefault;
    }

}
