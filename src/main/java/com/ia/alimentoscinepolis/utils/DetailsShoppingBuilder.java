/*
 * Renders a purchased product as a vertical stack of title/content rows inside a ViewGroup that
 * the caller supplies. createDetails is the entry point: it picks either the product itself or
 * each of its sub-products. getFullDescription then appends rows in a fixed order by calling the
 * section helpers: description, ingredients, size, features, extras, complements, comments and a
 * blank footer. Every row comes from getView, which inflates one item_description_shopping layout.
 * The helpers keep no state between calls and only ever add views, so calling createDetails twice
 * on one container appends a second copy rather than replacing the first.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

public class DetailsShoppingBuilder {

    /**
     * Inflates one row, passing the parent for layout parameters but with attachToRoot false. The
     * row therefore comes back unattached, and each caller adds it with addView. Adding a row that
     * was already attached would throw, since a view can have only one parent.
     */
    private static View getView(Context context, ViewGroup  view, String title, String content) {
        LayoutInflater inflater = (LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View contentView = inflater.inflate(R.layout.item_description_shopping, view, false);

        TextView titleTxt = contentView.findViewById(R.id.tv_item_title_product);
        TextView contentTxt = contentView.findViewById(R.id.tv_item_content_product);

        titleTxt.setText(title.replaceAll("", ""));
        contentTxt.setText(content);

        return contentView;
    }

    /**
     * The heading is the description when it is non-empty, otherwise the full name. getDescripcion
     * must not return null, because isEmpty is called on it directly. If the description is empty
     * and getNombre is null, the heading row is still added, with an empty title.
     */
    private static void getFullDescription(Context context, Producto producto, ViewGroup  view) {
        String description = "";
        if(!producto.getDescripcion().isEmpty())
            description = producto.getDescripcion();
        else if(producto.getNombre() != null) {
            description = producto.getNombreCompleto();
        }
        View descriptionView = getView(context, view, description, "");
        view.addView(descriptionView);

        getIngredientString(context, producto, view);

        // A row needs both a selected size and a non-empty size name, so a size with an empty name
        // produces no row.
        if(producto.getTamanioSeleccionado()!=null&&!producto.getTamanioSeleccionado().getNombre().isEmpty()) {
            view.addView(getView(context, view, "Tamaño:", producto.getTamanioSeleccionado().getNombre()));
        }

        getFeaturesString(context, producto, view);
        getExtrasString(context, producto, view);
        getComplementosString(context, producto, view);

        // The comment is shown whenever it is non-null, so an empty comment still yields a
        // "Comentarios:" row with empty content.
        if(producto.getComentarios()!=null)
            view.addView(getView(context, view, "Comentarios:", producto.getComentarios()));

        //footer
        view.addView(getView(context, view,"","" ));
    }

    /**
     * With no sub-products, the product itself is described. Otherwise only the sub-products are,
     * one block each with its own footer row, and the parent's own description never appears.
     * getProductos must return a non-null list.
     */
    public static void createDetails(Context context, Producto producto, ViewGroup  view) {
        if(producto.getProductos().isEmpty()){
            getFullDescription(context, producto, view);
        }else{
            for (Producto p: producto.getProductos()) {
                getFullDescription(context, p, view);
            }
        }
    }

    /**
     * Joins the names of every selected ingredient across all ingredient categories into one
     * comma-separated line under "Ingredientes:". The row is added whenever the product has any
     * ingredient category, even if nothing in it is selected; in that case the content is empty.
     */
    private static void getIngredientString(Context context, Producto producto, ViewGroup  view) {
        String ingredientes = "";
        String preciosIngrediente = "";
        if (!producto.getCategoriasIngredientes().isEmpty()) {
            for (CategoriaIngrediente categoriaIng : producto.getCategoriasIngredientes()) {
                for (Ingrediente ing : categoriaIng.getIngredientesSeleccionados()) {
                    ingredientes += String.format("%s, ", ing.getNombre());
                    preciosIngrediente += String.format("%s, ", CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloat(ing.getPrecio().doubleValue())));
                }
            }
            String descIng = ingredientes;
            if(!ingredientes.isEmpty()){
                // Each name was appended as "name, ", so the last comma is always the trailing
                // separator. For "Queso, Chile, " the last comma is at index 12, and substring(0,
                // 12) gives "Queso, Chile".
                int ingDesLastIndex = ingredientes.lastIndexOf(",");
                int ingPreciosLastIndex = preciosIngrediente.lastIndexOf(",");
                descIng = ingredientes.substring(0, ingDesLastIndex);
                preciosIngrediente.substring(0, ingPreciosLastIndex);
            }

            view.addView(getView(context, view, "Ingredientes:", descIng));
        }
    }

    /**
     * Joins names the same way as the ingredient section, but over the feature categories. The
     * joined names become the row's title, with empty content and no label. If the categories hold
     * no selections, the row is still added with an empty title.
     */
    private static void getFeaturesString(Context context, Producto producto, ViewGroup  view) {
        String caracteristicas = "";
        String preciosCaracteristicas = "";
        if (!producto.getCategoriasFeatures().isEmpty()) {
            for (CategoriaIngrediente categoriaFea : producto.getCategoriasFeatures()) {
                for (Ingrediente ing : categoriaFea.getIngredientesSeleccionados()) {
                    caracteristicas += String.format("%s, ", ing.getNombre());
                    preciosCaracteristicas += String.format("%s, ", CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloat(ing.getPrecio().doubleValue())));
                }
            }

            if(!caracteristicas.isEmpty()){
                int feaDesLastIndex = caracteristicas.lastIndexOf(",");
                int feaPreciosLastIndex = preciosCaracteristicas.lastIndexOf(",");
                caracteristicas = caracteristicas.substring(0, feaDesLastIndex);
                preciosCaracteristicas.substring(0, feaPreciosLastIndex);
            }


            view.addView(getView(context, view, caracteristicas, ""));
        }
    }

    /**
     * Adds one row per complement category that has at least one selection; the row is titled with
     * the category name followed by ": ".
     */
    private static void getComplementosString(Context context, Producto producto, ViewGroup  view) {
        String complementosString = "";

        if (!producto.getCategoriasComplementos().isEmpty()) {
            for (CategoriaIngrediente categoriaComp : producto.getCategoriasComplementos()) {
                if(categoriaComp.getIngredientesSeleccionados()!=null&&categoriaComp.getIngredientesSeleccionados().size()>0){
                    complementosString = complementosString.concat(String.format("%s: ", categoriaComp.getNombre()));
                    String nombreComp = "";
                    // only the last selected complement of the category is shown
                    for (Ingrediente ing : categoriaComp.getIngredientesSeleccionados()) {
                        nombreComp = ing.getNombre();
                    }

                    view.addView(getView(context, view, complementosString, nombreComp));
                    // Reset so that the next category's title starts fresh instead of accumulating
                    // earlier category names.
                    complementosString = "";
                }
            }
        }
    }

    /**
     * Joins the name of every selected extra with ", " under "Extras: ". getExtrasSelected must
     * return a non-null list.
     */
    private static void getExtrasString(Context context, Producto producto, ViewGroup  view) {
        String extras = "";
        if (!producto.getExtrasSelected().isEmpty()) {
            for (ExtraAlimentos extra : producto.getExtrasSelected()) {
                extras = extras.concat(String.format("%s, ", extra.getNombre()));
            }
            // Dropping the last two characters removes the ", " appended after the final name. The
            // list is known to be non-empty here, so there are always at least two characters to
            // drop. For extras A and B, "A, B, " becomes "A, B".
            extras = extras.substring(0, extras.length() - 2);

            view.addView(getView(context, view, "Extras: ", extras));
        }
    }
}
