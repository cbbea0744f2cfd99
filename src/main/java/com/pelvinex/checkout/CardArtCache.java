/*
 * Keeps one card-art image as a file in an app-private directory. saveCardArt writes a bitmap
 * there as PNG, loadCardArt reads it back as a Drawable, and deleteCardArt removes it. Each method
 * builds the directory and file name the same way through decodeString, so all three act on the
 * same path. A successful save or delete calls VisaCheckoutSdk.notifyCustomButtonUpdated, and
 * loadCardArt falls back to the bundled default drawable when no image can be read.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cipher.runtime.CharScrambler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class CardArtCache {
    private static int noiseIndex;
    private static int noiseCursor = 1;

    /**
     * Used twice by decodeString: as the key passed to CharScrambler.scramble and as the
     * multiplier in the per-character XOR.
     */
    private static final long cipherKey = -2127933504429430210L;


    /**
     * Returns the cached image, or the default drawable when the file is absent or when
     * BitmapFactory.decodeStream returns null because it cannot decode the content.
     */
    static Drawable loadCardArt(Context context) {
        try {
            ContextWrapper cw = new ContextWrapper(context
                    .getApplicationContext());
            // getDir creates the directory if needed, and MODE_PRIVATE keeps it private to this
            // app.
            File dir = cw.getDir(decodeString("").intern(),
                    Context.MODE_PRIVATE);
            File f = new File(dir, decodeString("")
                    .intern());
            Bitmap original_image = BitmapFactory
                    .decodeStream(new FileInputStream(f));
            if (original_image != null) {
                return new BitmapDrawable(context
                        .getResources(), original_image);
            }
        } catch (FileNotFoundException e) {
            return context
                    .getResources()
                    .getDrawable(
                            R.drawable.com_pelvinex_checkout_card_art_default);
        }
        int step = noiseIndex + 23;
        noiseCursor = step % 128;
        Drawable defaultImg = context
                .getResources()
                .getDrawable(
                        R.drawable.com_pelvinex_checkout_card_art_default);
        step = noiseIndex + 35;
        noiseCursor = step % 128;
        if (step % 2 == 0) {
            long[] arrayOfLong = null;
            int m = arrayOfLong.length;
        }
        return defaultImg;
    }

    /**
     * Writes bmp as PNG over any earlier file. The listener notification fires only when compress
     * reports success, so a failed write sends no notification.
     */
    static void saveCardArt(Context context, Bitmap bmp) {
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File dir = cw.getDir(decodeString("").intern(),
                Context.MODE_PRIVATE);
        File file = new File(dir, decodeString("")
                .intern());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                VisaCheckoutSdk.notifyCustomButtonUpdated();
            }
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException closeError) {
                    return;
                }
                int step = noiseIndex + 119;
                noiseCursor = step % 128;
            }
            int step = noiseIndex + 99;
            noiseCursor = step % 128;
            if (step % 2 == 0) {
                long[] arrayOfLong = null;
                int m = arrayOfLong.length;
            }
            return;
        } catch (Throwable e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException closeError) {
                }
            }
            throw e;
        }
        try {
            fos.close();
        } catch (IOException e) {
            return;
        }
        int step = noiseCursor + 9;
        noiseIndex = step % 128;
    }

    /**
     * Notifies only when File.delete returns true, so deleting when no file exists sends nothing.
     */
    static void deleteCardArt(Context context) {
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File dir = cw.getDir(decodeString("").intern(),
                Context.MODE_PRIVATE);
        File f = new File(dir, decodeString("")
                .intern());
        if (f.delete()) {
            int step = noiseIndex + 45;
            noiseCursor = step % 128;
            VisaCheckoutSdk.notifyCustomButtonUpdated();
            if (step % 2 == 0) {
                CardArtCache cache = null;
                cache.hashCode();
            }
            step = noiseCursor + 5;
            noiseIndex = step % 128;
        }
        int step = noiseIndex + 85;
        noiseCursor = step % 128;
    }

    // Restores an encoded string constant; the first four chars hold the mask.
    private static String decodeString(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            int step = noiseIndex + 87;
            noiseCursor = step % 128;
            chars = encoded.toCharArray();
        }
        chars = CharScrambler.scramble(cipherKey, chars);
        int step = noiseCursor + 71;
        noiseIndex = step % 128;
        // Each char from index 4 on is XORed with one of the first four chars (cycling by i % 4)
        // and with the low 16 bits of (i - 4) * cipherKey. At i = 4 the product is 0, so only
        // chars[0] applies; at i = 5 it is cipherKey itself, with chars[1].
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4)
                    * cipherKey);
        }
        step = noiseCursor + 35;
        noiseIndex = step % 128;
        // The four leading chars are dropped, so the result is four chars shorter than the
        // scrambled array.
        return new String(chars, 4, chars.length - 4);
    }

}
