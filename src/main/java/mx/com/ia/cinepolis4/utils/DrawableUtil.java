/*
 * Downloads an image with Glide as a Bitmap and puts it in an ImageView, with rounded corners when
 * a radius is given. On failure it starts a fresh request for the same URL until the retry count
 * reaches zero. Both public overloads end in the same request path.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads images from the web into views.
 */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * Loads the image at url into the view, trying again up to retries times when the download
     * fails.
     */
    public static void setDrawableURL(String url, ImageView imageView, int retries, Context context) {
        // Radius 0 selects the plain bitmap path in onResourceReady.
        setDrawableURL(url, imageView, retries, context, 0);
    }

    /**
     * Same as above, with the image's corners rounded by cornerRadiusDp.
     */
    public static void setDrawableURL(String url, ImageView imageView, int retries, Context context, int cornerRadiusDp) {
        // A null or empty URL returns early, leaving whatever the view already shows.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Converts dp to pixels: 8 dp on a screen with density 2.0 gives 16 px, and 0 or a
        // negative value gives no rounding.
        float radius = cornerRadiusDp * context.getResources().getDisplayMetrics().density;
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (radius > 0) {
                            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            rounded.setCornerRadius(radius);
                            imageView.setImageDrawable(rounded);
                        } else {
                            // The default target sets the bitmap on the view unchanged.
                            super.onResourceReady(resource, glideAnimation);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Each failure starts a new load with one retry fewer, so retries 2 allows
                        // at most three downloads, and 0 or a negative count stops after the first
                        // failure.
                        if (retries > 0) {
                            setDrawableURL(url, imageView, retries - 1, context, cornerRadiusDp);
                        }
                    }
                });
    }
}
