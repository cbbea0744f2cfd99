/*
 * Mutable ingredient with nine fields, filled in one of three ways: by Gson from JSON, by copying
 * another Ingrediente, or from its stored Realm form. Both copy constructors move every field,
 * selected included, so a copy starts with the same selection and can then be changed on its own.
 * The price is a primitive double exposed as a boxed Double.
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.IngredienteRealm;

/**
 * An ingredient of a category of a food product (for example a flavour), with its price (cents).
 */
public class Ingrediente extends BaseBean {

    /**
     * The ids are ints, so a missing JSON key leaves 0.
     */
    @SerializedName("id_ingrediente")
    private int idIngrediente;

    @SerializedName("id_categoria_ingrediente")
    private int idCategoriaIngrediente;

    private String nombre;

    private String icono;

    private String color;

    private int orden;

    private double precio;

    @SerializedName("is_default")
    private boolean isDefault;

    /**
     * selected has no SerializedName, so its JSON key is "selected"; both copy constructors carry
     * it like every other field.
     */
    private boolean selected;

    public Ingrediente() {
    }

    /**
     * Copies field by field: primitives are duplicated and the String fields point to the same
     * immutable text, so changing the copy never alters the source.
     */
    public Ingrediente(Ingrediente ingrediente) {
        this.idIngrediente = ingrediente.idIngrediente;
        this.idCategoriaIngrediente = ingrediente.idCategoriaIngrediente;
        this.nombre = ingrediente.nombre;
        this.icono = ingrediente.icono;
        this.color = ingrediente.color;
        this.orden = ingrediente.orden;
        this.precio = ingrediente.precio;
        this.isDefault = ingrediente.isDefault;
        this.selected = ingrediente.selected;
    }

    /**
     * Reads the same nine fields through the stored object's getters, making a plain object out of
     * a stored one.
     */
    public Ingrediente(IngredienteRealm ingrediente) {
        this.idIngrediente = ingrediente.getIdIngrediente();
        this.idCategoriaIngrediente = ingrediente.getIdCategoriaIngrediente();
        this.nombre = ingrediente.getNombre();
        this.icono = ingrediente.getIcono();
        this.color = ingrediente.getColor();
        this.orden = ingrediente.getOrden();
        this.precio = ingrediente.getPrecio();
        this.isDefault = ingrediente.isDefault();
        this.selected = ingrediente.isSelected();
    }

    public int getIdIngrediente() {
        return idIngrediente;
    }

    public void setIdIngrediente(int idIngrediente) {
        this.idIngrediente = idIngrediente;
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    /**
     * Boxes the primitive price, so the result is never null.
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
