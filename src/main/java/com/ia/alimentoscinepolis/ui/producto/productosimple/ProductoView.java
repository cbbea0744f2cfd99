package com.ia.alimentoscinepolis.ui.producto.productosimple;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * The product detail as its presenter sees it.
 */
public interface ProductoView extends BaseMvpView {

    /**
     * The product read from the catalogue, with its sizes, ingredients, features, complements and
     * extras.
     */
    void showProducto(Producto producto);

    /**
     * The product went into the cart; the detail closes.
     */
    void onProductoAgregado();

    /**
     * The product went into the cart and the suggestions to go with it were opened.
     */
    void onProductoAgregadoACompra();
}
