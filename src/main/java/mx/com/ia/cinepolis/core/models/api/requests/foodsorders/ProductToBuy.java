/*
 * Turns a Producto into one order line. It copies the id, quantity, truncated price and selected
 * size. It flattens the selected ingredient ids into ingredients and the selected feature ids into
 * mixers, and builds a comment string. It wraps the extras with the product's quantity and
 * converts sub-products recursively. All list fields end non-null, empty when the source has
 * nothing.
 */
package mx.com.ia.cinepolis.core.models.api.requests.foodsorders;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.ProductosUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductToBuy extends BaseBean{
    @SerializedName("product_id")
    private int productID;
    private int quantity;
    private int price;
    @SerializedName("size_id")
    private int sizeID;
    private String description;
    private String name;
    private List<Integer> ingredients;
    private List<Integer> mixers;
    private String comments;
    private List<ExtraToBuy> extras;
    private List<ProductToBuy> products;

    public ProductToBuy(Producto producto) {
        this.productID = producto.getId();
        this.quantity = producto.getCantidad();
        // intValue drops any fractional part of a floating or decimal price, for example 45.9
        // becomes 45.
        this.price = producto.getPrecio().intValue();

        // With no selected size, sizeID keeps its default of 0.
        if(producto.getTamanioSeleccionado() != null){
            this.sizeID = producto.getTamanioSeleccionado().getId();
        }

        this.description = producto.getDescripcion();
        this.name =  producto.getNombreCompleto();

        // Adds the selected ingredient ids from every category in order into one flat list.
        if(producto.getCategoriasIngredientes() != null){
            this.ingredients = new ArrayList<>();
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()){
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()){
                    this.ingredients.add(ingrediente.getIdIngrediente());
                }
            }
        } else {
            this.ingredients = new ArrayList<>();
        }

        if(producto.getCategoriasFeatures() != null){
            this.mixers = new ArrayList<>();
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasFeatures()){
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()){
                    this.mixers.add(ingrediente.getIdIngrediente());
                }
            }
        } else {
            this.mixers = new ArrayList<>();
        }

        // The complements text and the free comments are joined directly with no separator, for
        // example "A" and "B" give "AB".
        if(producto.getCategoriasComplementos() != null){
            this.comments = ProductosUtils.getComplementosString(producto);
            if(producto.getComentarios() != null) {
                this.comments = comments.concat(producto.getComentarios());
            }
        } else {
            this.comments = producto.getComentarios();
        }
        if(this.comments == null){
            this.comments = "";
        }

        // Each extra's quantity is overwritten with the product's own quantity.
        if(producto.getExtrasSelected() != null) {
            this.extras = new ArrayList<>();
            for (ExtraAlimentos extra : producto.getExtrasSelected()){
                ExtraToBuy extraToBuy = new ExtraToBuy(extra);
                extraToBuy.setQuantity(producto.getCantidad());
                this.extras.add(extraToBuy);
            }
        } else {
            this.extras = new ArrayList<>();
        }

        // Clears the comments of products whose name contains "combo" in any case, before any
        // combo description is appended.
        clearComments();

        if(producto.getProductos() != null){
            this.products = new ArrayList<>();
            for (Producto productoCombo : producto.getProductos()){
                // Each sub-product builds its own full line, including its own ingredients, extras
                // and nested products.
                ProductToBuy productToBuy = new ProductToBuy(productoCombo);
                this.products.add(productToBuy);
            }
            // A name containing "combo" gets empty comments; any other product with sub-products
            // gets the combo description appended to its comments.
            if(this.name.toLowerCase().contains("combo")){
                this.comments = "";
            } else {
                this.comments = this.comments.concat(ProductosUtils.getComboDescription(producto));
            }
        } else {
            this.products = new ArrayList<>();
        }

    }

    /**
     * Price of the line (whole units), as sent in the order.
     */
    public int getPrice() {
        return price;
    }

    /**
     * Calls toLowerCase on name, so a null name throws NullPointerException.
     */
    public void clearComments(){
        if(this.name.toLowerCase().contains("combo")){
            this.comments = "";
        }
    }

}
