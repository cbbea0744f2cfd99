package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.ComboSize;
import com.ia.alimentoscinepolis.ui.carrito.CarritoListener;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.CrossSaleModel;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.Tamanio;
import mx.com.ia.cinepolis.core.realm.RealmHelper;

/**
 * Presenter of the product detail. The product comes from the cinema's catalogue database; a
 * product chosen inside a combo offers only the sizes the combo allows. Adding puts the product in
 * the Realm cart and, when the catalogue suggests other products to go with it, opens them.
 */
public class ProductoPresenter extends SimpleDroidMVPPresenter<ProductoView, ProductoModel> {

    private final DBHelper dbHelper;
    private final RealmHelper realmHelper;

    @Inject
    public ProductoPresenter() {
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        realmHelper = App.getInstance().getRealmHelper();
    }

    /**
     * Reads the product. comboSizes, when given, are the sizes of the combo: only those of this
     * product are offered, and the one the combo marks as default starts selected.
     */
    public void getProducto(int idProducto, List<ComboSize> comboSizes) {
        Producto producto = dbHelper.getProducto(idProducto);
        producto.setClaveCategoria(dbHelper.getClaveCategoriaProducto(producto.getIdCategoria()));
        producto.setTamanios(getTamanios(idProducto, comboSizes));
        producto.setCategoriasIngredientes(dbHelper.getIngredientes(idProducto));
        producto.setCategoriasFeatures(dbHelper.getFeatures(idProducto));
        producto.setCategoriasComplementos(dbHelper.getComplementos(idProducto));
        producto.setExtras(dbHelper.getExtras(idProducto));
        if (getMvpView() != null) {
            getMvpView().showProducto(producto);
        }
    }

    private List<Tamanio> getTamanios(int idProducto, List<ComboSize> comboSizes) {
        List<Tamanio> tamanios = dbHelper.getTamanios(idProducto);
        if (comboSizes == null || comboSizes.isEmpty()) {
            return tamanios;
        }
        List<Tamanio> delCombo = new ArrayList<>();
        for (Tamanio tamanio : tamanios) {
            for (ComboSize comboSize : comboSizes) {
                if (comboSize.getIdProduct() == idProducto && comboSize.getIdSize() == tamanio.getId()) {
                    tamanio.setEsDefault(comboSize.getDefaultSelected() == 1);
                    delCombo.add(tamanio);
                    break;
                }
            }
        }
        return delCombo.isEmpty() ? tamanios : delCombo;
    }

    /**
     * Deal promotions already applied to this product by the products in the cart.
     */
    public int getPromotionsApplied(Producto producto) {
        int promotions = 0;
        for (Producto enCarrito : realmHelper.getProductos()) {
            if (enCarrito.hasDeal() && (enCarrito.getId() == producto.getId() || enCarrito.getOriginalId() == producto.getId())) {
                promotions += enCarrito.getPromotionsApplied();
            }
        }
        return promotions;
    }

    /**
     * Puts the product in the cart. A product the catalogue has suggestions for (and that is not a
     * deal) opens them; otherwise the detail closes.
     */
    public void agregarProductoACarrito(Activity activity, Producto producto) {
        realmHelper.saveProducto(producto);
        CarritoListener carritoListener = App.getInstance().getCarritoListener();
        if (carritoListener != null) {
            carritoListener.onCarritoUpdated(realmHelper.getNumeroProductos());
        }
        if (activity instanceof ProductoActivity && !producto.hasDeal()) {
            List<Producto> sugerencias = getSugerencias(producto.getId());
            if (!sugerencias.isEmpty()) {
                ((ProductoActivity) activity).startSugerencias(producto, sugerencias);
                if (getMvpView() != null) {
                    getMvpView().onProductoAgregadoACompra();
                }
                return;
            }
        }
        if (getMvpView() != null) {
            getMvpView().onProductoAgregado();
        }
    }

    /**
     * The suggested products, each with the size, ingredient and price the suggestion sets.
     */
    private List<Producto> getSugerencias(int idProducto) {
        List<Producto> sugerencias = new ArrayList<>();
        for (CrossSaleModel crossSale : dbHelper.getSuggestions(idProducto)) {
            Producto sugerido = dbHelper.getProducto(crossSale.getProductSuggestionId());
            if (sugerido.getId() == 0) {
                continue;
            }
            sugerido.setClaveCategoria(dbHelper.getClaveCategoriaProducto(sugerido.getIdCategoria()));
            sugerido.setTamanios(dbHelper.getTamanios(sugerido.getId()));
            Tamanio tamanioSugerido = null;
            for (Tamanio tamanio : sugerido.getTamanios()) {
                if (tamanio.getId() == crossSale.getSizeId()) {
                    tamanioSugerido = tamanio;
                }
            }
            if (tamanioSugerido != null) {
                tamanioSugerido.setPrecio(crossSale.getPrice());
                sugerido.setTamanioSeleccionado(tamanioSugerido);
            } else {
                sugerido.setPrecio(crossSale.getPrice());
            }
            List<CategoriaIngrediente> categorias = dbHelper.getIngredientes(sugerido.getId());
            for (CategoriaIngrediente categoria : categorias) {
                List<Ingrediente> seleccionados = new ArrayList<>();
                for (Ingrediente ingrediente : categoria.getIngredientes()) {
                    if (ingrediente.getIdIngrediente() == crossSale.getIngredientId()) {
                        seleccionados.add(ingrediente);
                    }
                }
                if (!seleccionados.isEmpty()) {
                    categoria.setIngredientesSeleccionados(seleccionados);
                }
            }
            sugerido.setCategoriasIngredientes(categorias);
            sugerencias.add(sugerido);
        }
        return sugerencias;
    }
}
