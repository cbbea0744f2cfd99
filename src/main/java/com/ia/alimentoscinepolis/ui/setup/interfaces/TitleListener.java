package com.ia.alimentoscinepolis.ui.setup.interfaces;

/**
 * Asks the host to refresh its title for the food tab (the selected cinema's name).
 */
public interface TitleListener {

    void updateTitleAlimentos();
}
