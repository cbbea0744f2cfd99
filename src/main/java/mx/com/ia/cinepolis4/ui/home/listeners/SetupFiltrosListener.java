package mx.com.ia.cinepolis4.ui.home.listeners;

import java.util.List;

import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;

/**
 * Receives the billboard filters that apply to the loaded movies. The list is never null.
 */
public interface SetupFiltrosListener {
    void onGetFiltros(List<ItemFilter> items);
}
