/*
 * Two static helpers that share no state. encodeAsBitmap has ZXing lay the text out as a
 * BitMatrix, paints each module into a row-major ARGB pixel array and copies that array into a new
 * bitmap. getBitmap returns a bitmap drawable's own bitmap when it has one; otherwise it draws the
 * drawable onto a canvas of its intrinsic size.
 */
package mx.com.ia.cinepolis.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Bitmaps of codes and drawables.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The text drawn as a code of the given format: its modules in the given colour on a white
     * background, width x height pixels.
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int color, int width, int height)
            throws WriterException {
        // A null text gives null instead of an exception, so callers must check the result.
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps the quiet zone around the
        // code narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The writer may return a matrix larger than width x height when the code needs more
            // modules, so the bitmap below is sized from the matrix, not from the arguments.
            matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException e) {
            // unsupported contents for the format
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Rows are stored one after another: in a 200-wide matrix, module (3, 2) lands at
            // index 2 * 200 + 3 = 403.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /**
     * A drawable resource (bitmap or vector) as a bitmap of its own size.
     */
    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap throws on sizes below 1,
        // so both sides are clamped to at least one pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw nothing, so it is stretched over the whole
        // canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
