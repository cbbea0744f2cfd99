/*
 * Models one ingredient category: all of its ingredients, the subset the customer chose, and the
 * price of that subset under several pricing rules. An instance can be built empty, from a
 * CategoriaIngredienteRealm record, or as a copy of another instance. Both copying constructors
 * wrap every item in a new Ingrediente. setIngredientes also appends default ingredients to the
 * selected list, so that list must already exist. Every pricing method reads only
 * ingredientesSeleccionados and returns 0 when it is null or empty.
 */
package mx.com.ia.cinepolis.core.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.CategoriaIngredienteRealm;
import mx.com.ia.cinepolis.core.realm.IngredienteRealm;

public class CategoriaIngrediente extends BaseBean {
    private int cantidad;
    private String descripcion;
    private int idCategoriaIngrediente;
    private String nombre;
    private List<Ingrediente> ingredientesSeleccionados;
    private List<Ingrediente> ingredientes;

    /**
     * Only the selected list is created here; ingredientes stays null until setIngredientes is
     * called, and setIngredientes depends on this list being non-null.
     */
    public CategoriaIngrediente() {
        ingredientesSeleccionados = new ArrayList<>();
    }

    /**
     * Both Realm lists must be non-null because the for-each loops dereference them. cantidad is
     * not read from the record, so it stays 0.
     */
    public CategoriaIngrediente(CategoriaIngredienteRealm data) {
        setIdCategoriaIngrediente(data.getIdCategoriaIngrediente());
        setNombre(data.getNombre());
        setDescripcion(data.getDescripcion());
        ingredientes = new ArrayList<>();
        for (IngredienteRealm item : data.getIngredientes()) {
            Ingrediente ingrediente = new Ingrediente(item);
            ingredientes.add(ingrediente);
        }
        ingredientesSeleccionados = new ArrayList<>();
        for (IngredienteRealm item : data.getIngredientesSeleccionados()) {
            Ingrediente ingrediente = new Ingrediente(item);
            ingredientesSeleccionados.add(ingrediente);
        }
    }

    /**
     * Each source item is wrapped in a new Ingrediente, so the new lists do not hold the same
     * element objects as the source. cantidad is not copied and starts at 0.
     */
    public CategoriaIngrediente(CategoriaIngrediente data) {
        setIdCategoriaIngrediente(data.getIdCategoriaIngrediente());
        setNombre(data.getNombre());
        setDescripcion(data.getDescripcion());
        ingredientes = new ArrayList<>();
        for (Ingrediente item : data.getIngredientes()) {
            Ingrediente ingrediente = new Ingrediente(item);
            ingredientes.add(ingrediente);
        }
        ingredientesSeleccionados = new ArrayList<>();
        for (Ingrediente item : data.getIngredientesSeleccionados()) {
            Ingrediente ingrediente = new Ingrediente(item);
            ingredientesSeleccionados.add(ingrediente);
        }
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
     * Stores the given list itself, not a copy, and appends each default ingredient to the current
     * selected list. Calling this twice adds the defaults again: with two defaults, two calls
     * leave four entries. It fails if the selected list was set to null.
     */
    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
        for (Ingrediente ingrediente : ingredientes) {
            if (ingrediente.isDefault()) {
                ingredientesSeleccionados.add(ingrediente);
            }
        }
    }

    public List<Ingrediente> getIngredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    // Orders the selected ingredients from the highest to the lowest price
    public void sortSelectedIngredients(){
        // The comparator compares o2 to o1, so prices must be non-null. After sorting, the
        // priciest item is at index 0, and getPrecioParaAgregarCrepaDulce then treats that item as
        // the free one.
        Collections.sort(ingredientesSeleccionados, (o1, o2) -> o2.getPrecio().compareTo(o1.getPrecio()));
    }

    public void setIngredientesSeleccionados(List<Ingrediente> ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }

    /**
     * Sums every selected price. For example, 10 and 15 give 25.
     */
    public Double getPrecioParaAgregar() {
        Double precio = 0D;
        if (ingredientesSeleccionados != null) {
            for (Ingrediente ingrediente : ingredientesSeleccionados) {
                precio += ingrediente.getPrecio();
            }
        }
        return precio;
    }

    /**
     * Sums the selected prices, then multiplies the sum by size. Prices 10 and 15 with size 2 give
     * 50, and size 0 gives 0.
     */
    public Double getPrecioParaAgregarDeal(int size) {
        Double precio = 0D;
        if (ingredientesSeleccionados != null) {
            for (Ingrediente ingrediente : ingredientesSeleccionados) {
                precio += ingrediente.getPrecio();
            }
        }

        return size * precio;
    }

    // Only the most expensive selected ingredient is charged
    public Double getPrecioParaAgregarPalomitas() {
        Double precio = 0D;
        Double precioIngrediente;
        if (ingredientesSeleccionados != null) {
            for (int i = 0; i < ingredientesSeleccionados.size(); i++) {
                precioIngrediente = ingredientesSeleccionados.get(i).getPrecio();
                // Keeps the running maximum, starting from 0. Prices 20, 35 and 30 give 35, and an
                // empty list gives 0.
                precio = precioIngrediente >= precio ? precioIngrediente : precio;
            }
        }

        return precio;
    }

    // The first selected ingredient is included; only the rest are charged
    public Double getPrecioParaAgregarCrepaDulce() {
        Double precio = 0D;
        if (ingredientesSeleccionados != null) {
            // The sum starts at index 1, so the result depends on list order. Prices 12, 8 and 5
            // give 13, and lists of zero or one item give 0.
            if (ingredientesSeleccionados.size() > 1)
                for (int i = 1; i < ingredientesSeleccionados.size(); i++) {
                    precio += ingredientesSeleccionados.get(i).getPrecio();
                }
        }

        return precio;
    }

}
