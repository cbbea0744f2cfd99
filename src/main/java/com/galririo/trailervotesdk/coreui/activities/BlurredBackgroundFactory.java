/*
 * Supplies each image view the background switcher asks for, sized to fill its parent and
 * center-cropped so the image covers the whole area without bars.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

/**
 * Makes the image views of the blurred background switcher: full size, cropped to fill.
 */
final class BlurredBackgroundFactory implements ViewSwitcher.ViewFactory {

    /**
     * The activity serves only as the Context for new views.
     */
    private final RecognitionActivity activity;

    BlurredBackgroundFactory(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // FrameLayout parameters fit because a ViewSwitcher is itself a FrameLayout.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
