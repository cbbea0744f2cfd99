/*
 * Copies an Ingrediente into an object Realm can store. The copying constructor reads each field
 * from the model, and the getters read the values back. The class itself declares no setters.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.RealmObject;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.models.Ingrediente;

/**
 * Stored copy of an Ingrediente of a product in the cart.
 */
public class IngredienteRealm extends RealmObject implements Serializable {

    private int idIngrediente;
    private int idCategoriaIngrediente;
    private String nombre;
    private String icono;
    private String color;
    private int orden;
    private double precio;
    private boolean isDefault;
    private boolean selected;

    /**
     * Realm needs a public no-argument constructor to build stored instances. Fields left unset
     * keep their Java defaults: 0, null or false.
     */
    public IngredienteRealm() {
    }

    /**
     * ingrediente must not be null. Its getters are called directly, so a null argument throws
     * NullPointerException before any field is set.
     */
    public IngredienteRealm(Ingrediente ingrediente) {
        this.idIngrediente = ingrediente.getIdIngrediente();
        this.idCategoriaIngrediente = ingrediente.getIdCategoriaIngrediente();
        this.nombre = ingrediente.getNombre();
        this.icono = ingrediente.getIcono();
        this.color = ingrediente.getColor();
        this.orden = ingrediente.getOrden();
        // getPrecio can return null. Unboxing null into the primitive field would throw, so a
        // missing price is stored as 0.0 instead.
        this.precio = ingrediente.getPrecio() != null ? ingrediente.getPrecio() : 0;
        this.isDefault = ingrediente.isDefault();
        this.selected = ingrediente.isSelected();
    }

    public int getIdIngrediente() {
        return idIngrediente;
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public String getNombre() {
        return nombre;
    }

    public String getIcono() {
        return icono;
    }

    public String getColor() {
        return color;
    }

    public int getOrden() {
        return orden;
    }

    public double getPrecio() {
        return precio;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }
}
