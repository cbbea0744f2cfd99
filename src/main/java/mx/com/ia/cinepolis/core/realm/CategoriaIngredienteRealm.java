/*
 * Stores an ingredient category for Realm, with its full ingredient list and the subset the user
 * selected. It is either copied from a CategoriaIngrediente model or filled through setters, and
 * getPrecioParaAgregar adds up the prices of the selected ingredients.
 */
package mx.com.ia.cinepolis.core.realm;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.Ingrediente;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class CategoriaIngredienteRealm extends RealmObject implements Serializable {

    private int idCategoriaIngrediente;
    private String nombre;
    private int cantidad;
    private String descripcion;
    private RealmList<IngredienteRealm> ingredientes;
    private RealmList<IngredienteRealm> ingredientesSeleccionados;

    /**
     * Realm needs a no-argument constructor. Creating the selected list here lets setIngredientes
     * append default ingredients to it without a null check.
     */
    public CategoriaIngredienteRealm() {
        ingredientesSeleccionados = new RealmList<>();
    }

    /**
     * Copies id, name and description but not cantidad, which stays 0. Both lists are converted
     * item by item, so selected entries are objects distinct from those in ingredientes. Assigning
     * the fields directly instead of calling setIngredientes keeps defaults from being added on
     * top of the copied selection.
     */
    public CategoriaIngredienteRealm(CategoriaIngrediente categoriaIngrediente) {

        setIdCategoriaIngrediente(categoriaIngrediente.getIdCategoriaIngrediente());
        setNombre(categoriaIngrediente.getNombre());
        setDescripcion(categoriaIngrediente.getDescripcion());

        ingredientes = new RealmList<>();
        for (Ingrediente ingrediente : categoriaIngrediente.getIngredientes()) {
            IngredienteRealm ingredienteRealm = new IngredienteRealm(ingrediente);
            getIngredientes().add(ingredienteRealm);
        }

        ingredientesSeleccionados = new RealmList<IngredienteRealm>();
        for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
            IngredienteRealm ingredienteRealm = new IngredienteRealm(ingrediente);
            getIngredientesSeleccionados().add(ingredienteRealm);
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

    public List<IngredienteRealm> getIngredientes() {
        return ingredientes;
    }

    /**
     * Also appends each ingredient whose isDefault is true to the selection without clearing it,
     * so setting the same list twice adds its defaults twice. The selection must be non-null when
     * this runs.
     */
    public void setIngredientes(RealmList<IngredienteRealm> ingredientes) {
        this.ingredientes = ingredientes;

        for (IngredienteRealm ingrediente : ingredientes) {
            if (ingrediente.isDefault())
                getIngredientesSeleccionados().add(ingrediente);
        }
    }

    public List<IngredienteRealm> getIngredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    public void setIngredientesSeleccionados(RealmList<IngredienteRealm> ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }

    /**
     * Sums getPrecio over the selected ingredients and returns 0 when the selection is null or
     * empty. For example, two selected items priced 12.5 and 7 give 19.5.
     */
    public Double getPrecioParaAgregar() {
        Double precioParaAgregar = 0D;

        if (ingredientesSeleccionados != null) {
            for (IngredienteRealm ingredienteRealm:ingredientesSeleccionados) {
                precioParaAgregar+=ingredienteRealm.getPrecio();
            }
        }

        return precioParaAgregar;
    }
}
