/*
 * Supplies the poster switcher's image views, each filling its parent and scaled with FIT_CENTER
 * so the whole poster shows without cropping, unlike the center-cropped background.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

/**
 * Makes the image views of a card's poster switcher: full size, the whole poster shown.
 */
final class PosterViewFactory implements ViewSwitcher.ViewFactory {

    private final RecognitionActivity activity;

    PosterViewFactory(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
