package com.ia.alimentoscinepolis.ui.carrito;

import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * The shopping cart screen as its presenter sees it.
 */
public interface CarritoView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    /**
     * The products stored in the cart, and the tickets of the purchase they join (null when the
     * order is food only).
     */
    void showProductos(List<Producto> productos, Boletos boletos);

    void onGetCinemaData();

    void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn);
}
