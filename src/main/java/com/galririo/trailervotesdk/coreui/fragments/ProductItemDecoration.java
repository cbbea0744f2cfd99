/*
 * Gives SpacingDecoration the product list's spacing, reading the tv_product_spacing dimension
 * from the fragment's resources each time offsets are asked for.
 */
package com.galririo.trailervotesdk.coreui.fragments;

import com.galririo.trailervotesdk.R;

/**
 * Spacing of the horizontal product list.
 */
final class ProductItemDecoration extends SpacingDecoration {

    private final ProductFragment fragment;

    ProductItemDecoration(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    int spacingPixels() {
        return fragment.getResources().getDimensionPixelSize(R.dimen.tv_product_spacing);
    }
}
