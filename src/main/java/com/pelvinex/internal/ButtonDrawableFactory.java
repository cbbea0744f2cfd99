package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.pelvinex.checkout.utils.DensityUtils;

import de.greenrobot.event.EventBus;

/**
 * Draws the payment button from the card art of the sticky CardArtEvent, scaled to the button.
 */
public final class ButtonDrawableFactory {

    private ButtonDrawableFactory() {
    }

    /**
     * Null when there is no card art or the size is empty; the button then composes its own
     * background.
     */
    public static BitmapDrawable createButtonDrawable(Context context, int widthDp, int heightDp) {
        CardArtEvent event = EventBus.getDefault().getStickyEvent(CardArtEvent.class);
        if (event == null || event.getCardArt() == null) {
            return null;
        }
        int width = (int) DensityUtils.dpToPx(context, widthDp);
        int height = (int) DensityUtils.dpToPx(context, heightDp);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(event.getCardArt(), width, height, true);
        return new BitmapDrawable(context.getResources(), scaled);
    }
}
