/*
 * Hides the loading indicator, hands a loaded list to the adapter, and sets the reload button's
 * visibility from what came back.
 */
package com.galririo.trailervotesdk.coreui.fragments;

import android.support.annotation.Nullable;
import android.view.View;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.Trailer;

import java.util.List;

/**
 * Shows the loaded products; a failed or empty load offers the reload button.
 */
final class ProductListCallback implements ResultCallback<List<Trailer>> {

    private final ProductFragment fragment;

    ProductListCallback(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(@Nullable List<Trailer> products) {
        if (fragment.productLoadingIndicator != null) {
            fragment.productLoadingIndicator.setVisibility(View.GONE);
        }
        if (products != null) {
            // A null result skips this, so the adapter keeps whatever items it already showed.
            fragment.productAdapter.setItems(products);
        }
        if (fragment.productReloadButton != null) {
            // Null and empty results both show the button; any non-empty list hides it.
            fragment.productReloadButton.setVisibility(products == null || products.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
