package com.ia.cinepolis.android.smartphone.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

/**
 * Shows a bitmap in an ImageView with its corners rounded by a fixed radius in pixels.
 */
public class RoundedBitmapDisplayer {

    private final int roundPixels;

    public RoundedBitmapDisplayer(int roundPixels) {
        this.roundPixels = roundPixels;
    }

    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(roundCorners(bitmap, roundPixels));
    }

    /**
     * A new bitmap of the same size where everything outside the rounded rectangle is transparent.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int roundPixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, roundPixels, roundPixels, paint);
        return output;
    }
}
