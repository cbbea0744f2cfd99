/*
 * Builds the multi-line text shown for a food product or combo from the selections stored on a
 * Producto. getFullDescription joins, in a fixed order, the selected ingredients, the size, the
 * features, the extras, the complements and any comment. Each list section joins names with ", "
 * and ends in a newline, and empty sections add nothing. getComboDescription applies this to each
 * sub-product, and getNameIngredietesString gives a one-line ingredient list. Size and comment
 * text come from string resources read through App's application context, so App must already be
 * set up.
 */
package mx.com.ia.cinepolis.core.utils;

import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;

import java.util.List;

public class ProductosUtils {



     /**
      * Each sub-product becomes its full name, then ": " plus its description when that is not
      * empty, then a newline. Because descriptions already end in a newline, an item with
      * selections is followed by a blank line, e.g. "Palomitas: Mantequilla\n\n". The description
      * is built twice per item.
      */
     public static String getComboDescription(Producto producto){
        String comboDescription = "";

        for(Producto item : producto.getProductos()){

            String itemString = item.getNombreCompleto();

            if(!getFullDescription(item).isEmpty()) {
                itemString = itemString.concat(": " + getFullDescription(item) + "\n");
            } else {
                itemString = itemString.concat("\n");
            }

            comboDescription = comboDescription.concat(itemString);

        }
        return comboDescription;
    }

    /**
     * The order of sections here is the display order. The ingredient, feature, complement and
     * extras lists must be non-null because each helper calls isEmpty on them; size and comments
     * are optional.
     */
    public static String getFullDescription(Producto producto){
        String descripcion = "";
        descripcion = descripcion.concat(getIngredientString(producto));

        if(producto.getTamanioSeleccionado()!=null) {
            descripcion = descripcion.concat(String.format(App.getInstance().getApplicationContext().getString(R.string.tamanio_producto), producto.getTamanioSeleccionado().getNombre()));
        }

        descripcion = descripcion.concat(getFeaturesString(producto));

        descripcion = descripcion.concat(getExtrasString(producto));

        descripcion = descripcion.concat(getComplementosString(producto));

        if(producto.getComentarios()!=null) {
            descripcion = descripcion.concat(String.format(App.getInstance().getApplicationContext().getString(R.string.comentarios_producto), producto.getComentarios()));
        }

        return descripcion;
    }

    private static String getIngredientString(Producto producto){
        String ingredientesString = "";

        if(!producto.getCategoriasIngredientes().isEmpty()){

            List<CategoriaIngrediente> ingredientesSeleccionadosList = producto.getCategoriasIngredientes();

            for (CategoriaIngrediente categoriaIngrediente: ingredientesSeleccionadosList) {
                List<Ingrediente> lista = categoriaIngrediente.getIngredientesSeleccionados();

                // Each name is appended as "name, ", so the last comma is always the trailing
                // separator. For example, Queso and Jalapeño give "Queso, Jalapeño, ", which is
                // cut to "Queso, Jalapeño\n". Each category's selected list must be non-null.
                for(Ingrediente ingrediente: lista){
                    ingredientesString = ingredientesString.concat(String.format("%s, ",ingrediente.getNombre()));
                }
            }

            if(!ingredientesString.isEmpty()) {
                int lastComa = ingredientesString.lastIndexOf(",");
                ingredientesString = ingredientesString.substring(0,lastComa).concat("\n");
            }
        }

        return ingredientesString;
    }

    private static String getFeaturesString(Producto producto) {
        String featuresString = "";

        if(!producto.getCategoriasFeatures().isEmpty()){

            List<CategoriaIngrediente> ingredientesSeleccionadosList = producto.getCategoriasFeatures();

            // Same joining as for ingredients, over the feature categories, so all features share
            // one line.
            for (CategoriaIngrediente categoriaIngrediente: ingredientesSeleccionadosList) {
                List<Ingrediente> lista = categoriaIngrediente.getIngredientesSeleccionados();

                for(Ingrediente ingrediente: lista){
                    featuresString = featuresString.concat(String.format("%s, ",ingrediente.getNombre()));
                }
            }
            if(!featuresString.isEmpty()) {
                int lastComa = featuresString.lastIndexOf(",");
                featuresString = featuresString.substring(0, lastComa).concat("\n");
            }
        }

        return featuresString;
    }

    public static String getComplementosString(Producto producto){
        String complementosString = "";

        if(!producto.getCategoriasComplementos().isEmpty()){

            List<CategoriaIngrediente> ingredientesSeleccionadosList = producto.getCategoriasComplementos();

            for (CategoriaIngrediente categoriaIngrediente: ingredientesSeleccionadosList) {
                // Unlike ingredients and features, each complement category gets its own line
                // prefixed by its name, and a category with a null or empty selection is skipped,
                // e.g. "Salsas: Queso, Chile\n".
                if(categoriaIngrediente.getIngredientesSeleccionados() != null && categoriaIngrediente.getIngredientesSeleccionados().size() > 0) {
                    complementosString = complementosString.concat(String.format("%s: ", categoriaIngrediente.getNombre()));
                    List<Ingrediente> lista = categoriaIngrediente.getIngredientesSeleccionados();

                    for (Ingrediente ingrediente : lista) {
                        complementosString = complementosString.concat(String.format("%s, ", ingrediente.getNombre()));
                    }
                    // The string already holds earlier finished lines, but the last comma is the
                    // one just appended for this category, so only its trailing separator is
                    // removed.
                    if (!complementosString.isEmpty()) {
                        int lastComa = complementosString.lastIndexOf(",");
                        complementosString = complementosString.substring(0, lastComa).concat("\n");
                    }
                }
            }

        }

        return complementosString;
    }

    public static String getExtrasString(Producto producto) {
        String extrasString = "";

        if(!producto.getExtrasSelected().isEmpty()){
            extrasString = "Extras: ";
            List<ExtraAlimentos> ingredientesSeleccionadosList = producto.getExtrasSelected();
            for(ExtraAlimentos extra: ingredientesSeleccionadosList){
                extrasString = extrasString.concat(String.format("%s, ",extra.getNombre()));
            }
            // A non-empty selection always adds at least one ", ", so a comma is found; two extras
            // give "Extras: Tocino, Queso\n".
            int lastComa = extrasString.lastIndexOf(",");
            extrasString = extrasString.substring(0,lastComa).concat("\n");

        }
        return extrasString;
    }

    public static String getNameIngredietesString(Producto productoItem) {
        String ingredietes = "";

        // A null product gives an empty string. Otherwise names from all categories are joined on
        // one line with no trailing newline, unlike getIngredientString.
        if (productoItem != null) {
            List<CategoriaIngrediente> ingredientesSeleccionadosList = productoItem.getCategoriasIngredientes();

            for (CategoriaIngrediente categoriaIngrediente : ingredientesSeleccionadosList) {
                List<Ingrediente> lista = categoriaIngrediente.getIngredientesSeleccionados();

                for (Ingrediente ingrediente : lista) {
                    ingredietes = ingredietes.concat(String.format("%s, ", ingrediente.getNombre()));
                }
            }
            if (!TextUtils.isEmpty(ingredietes)) {
                int lastComa = ingredietes.lastIndexOf(",");
                ingredietes = ingredietes.substring(0, lastComa);
            }
        }

        return ingredietes;
    }
}
