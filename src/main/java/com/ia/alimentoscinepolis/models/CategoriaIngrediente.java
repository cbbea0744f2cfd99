/*
 * Models one ingredient category of a product: the ingredients on offer and the ones the customer
 * selected, and prices those selections by one of three rules: a plain sum, the single highest
 * price, or a sum that skips the first entry. The last rule depends on list order, which
 * sortSelectedIngredients sets to most expensive first; the caller, such as Producto, decides
 * which rule applies.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.CategoriaIngredienteRealm;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.realm.IngredienteRealm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoriaIngrediente extends BaseBean {

    private int idCategoriaIngrediente;
    private String nombre;
    /**
     * Not filled by the Realm-based constructor and not read by any price method here, so it stays
     * 0 unless set.
     */
    private int cantidad;
    private String descripcion;
    private List<Ingrediente> ingredientes;
    private List<Ingrediente> ingredientesSeleccionados;

    /**
     * Leaves ingredientes null but creates the selection list, which setIngredientes needs because
     * it appends to it.
     */
    public CategoriaIngrediente() {
        ingredientesSeleccionados = new ArrayList<>();
    }


    /**
     * Converts both stored lists into new Ingrediente objects separately, so a selected ingredient
     * is never the same object as its entry in ingredientes, and identity comparisons between the
     * two lists fail.
     */
    public CategoriaIngrediente(CategoriaIngredienteRealm categoriaIngrediente) {
        setIdCategoriaIngrediente(categoriaIngrediente.getIdCategoriaIngrediente());
        setNombre(categoriaIngrediente.getNombre());
        setDescripcion(categoriaIngrediente.getDescripcion());

        ingredientes = new ArrayList<>();
        for (IngredienteRealm ingredienteRealm : categoriaIngrediente.getIngredientes()) {
            Ingrediente ingrediente = new Ingrediente(ingredienteRealm);
            ingredientes.add(ingrediente);
        }

        ingredientesSeleccionados = new ArrayList<>();
        for (IngredienteRealm ingredienteRealm : categoriaIngrediente.getIngredientesSeleccionados()) {
            Ingrediente ingrediente = new Ingrediente(ingredienteRealm);
            ingredientesSeleccionados.add(ingrediente);
        }
    }

    // region GET - SET ============================================================================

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

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }

    /**
     * Besides storing the list, appends each ingredient marked default to the current selection;
     * earlier selections are kept, so calling it twice adds the defaults twice.
     */
    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
        for (Ingrediente ingrediente:ingredientes) {
            if(ingrediente.isDefault()){
                ingredientesSeleccionados.add(ingrediente);
            }
        }
    }

    public List<Ingrediente> getIngredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    /**
     * Orders by price from highest to lowest, e.g. 10, 30, 20 becomes 30, 20, 10, which makes the
     * first entry the one getPrecioParaAgregarCrepaDulce leaves out.
     */
    public void sortSelectedIngredients() {
        Collections.sort(ingredientesSeleccionados, (o1, o2) -> o2.getPrecio().compareTo(o1.getPrecio()));
    }

    public void setIngredientesSeleccionados(List<Ingrediente> ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }

    /**
     * Sum of every selected price; 0.0 when the selection is null or empty.
     */
    public Double getPrecioParaAgregar(){
        Double precio = 0.0;
        if(ingredientesSeleccionados != null){
            for(Ingrediente ingrediente:ingredientesSeleccionados){
                precio += ingrediente.getPrecio();
            }
        }

        return precio;
    }

    /**
     * Highest selected price only, e.g. 10, 25, 15 gives 25; starting from 0.0 means the result is
     * never below zero, and an empty selection gives 0.0.
     */
    public Double getPrecioParaAgregarPalomitas() {
        Double biggerPrice = 0.0;
        if (ingredientesSeleccionados != null) {
            for (int i = 0; i < ingredientesSeleccionados.size(); i++) {
                Double currentPrice = ingredientesSeleccionados.get(i).getPrecio();
                if (currentPrice >= biggerPrice) {
                    biggerPrice = currentPrice;
                }
            }
        }

        return biggerPrice;
    }

    /**
     * Adds every selected price except the one at index 0, e.g. 30, 20, 10 gives 30; with fewer
     * than two selections it returns 0.0.
     */
    public Double getPrecioParaAgregarCrepaDulce() {
        Double precio = 0.0;
        if (ingredientesSeleccionados != null && ingredientesSeleccionados.size() > 1) {
            for (int i = 1; i < ingredientesSeleccionados.size(); i++) {
                precio += ingredientesSeleccionados.get(i).getPrecio();
            }
        }

        return precio;
    }

    // endregion ===================================================================================


}
