/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.ia.cinepolis.android.smartphone.compras;

public interface EnabledButtonListener {
    public void onEnabledButtonListener();
}
