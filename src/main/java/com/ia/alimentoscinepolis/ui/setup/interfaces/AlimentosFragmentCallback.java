package com.ia.alimentoscinepolis.ui.setup.interfaces;

/**
 * Implemented by the screen that hosts the food tab.
 */
public interface AlimentosFragmentCallback {

    /**
     * The cinema list is shown, so the cart shortcut of the host has nothing to open.
     */
    void onHideCart();
}
