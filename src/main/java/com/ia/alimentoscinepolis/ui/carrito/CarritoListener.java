package com.ia.alimentoscinepolis.ui.carrito;

/**
 * Told when the number of products in the cart changes, so a host can refresh its cart badge.
 */
public interface CarritoListener {

    void onCarritoUpdated(int numeroProductos);
}
