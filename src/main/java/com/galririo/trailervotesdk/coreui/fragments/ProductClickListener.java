package com.galririo.trailervotesdk.coreui.fragments;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.models.Trailer;
import com.galririo.trailervotesdk.ui.adapters.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the tapped movie's trailer, with the rest of the list after it in the player.
 */
final class ProductClickListener implements ProductAdapter.Listener {

    private final ProductFragment fragment;

    ProductClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductSelected(List<Trailer> products, int position) {
        if (fragment.getContext() == null) {
            return;
        }
        GalriRioSdk.instance().openPlayer(fragment.getContext(), new ArrayList<>(products), position);
    }
}
