/*
 * Handles a bridge message that carries card artwork. It reads a Base64 parameter from the request
 * and decodes it into a bitmap. A readable image is saved to CardArtCache for the outer view's
 * activity, and undecodable bytes delete the cached art instead. The callback gets success with no
 * payload once the cache has been updated.
 */
package com.pelvinex.checkout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.codec.cipher.PairCipher;

  final class CardArtHandler implements CheckoutBridge.MessageHandler {
    private static char cipherKey1 = '\u4175';
    private static char cipherKey2 = '\ufebb';
    private static char cipherKey3 = '\uffb0';
    private static char cipherKey4 = '\ueedf';
    private CheckoutWebView outer;

    CardArtHandler(CheckoutWebView outerVal) {
        outer = outerVal;
    }

    @Override
    public final void handle(JsRequest jsRequest, CheckoutBridge.ResponseCallback callback) throws Exception {

        byte[] content = Base64.decode(jsRequest.getParam(decodeLiteral("").intern()), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
        // BitmapFactory.decodeByteArray returns null for empty or unsupported bytes, so bad art
        // clears the cache rather than failing the request.
        if (bitmap == null) {
            CardArtCache.deleteCardArt(outer.getActivity());
        } else {
            CardArtCache.saveCardArt(outer.getActivity(), bitmap);
        }
        callback.onSuccess(null);

    }

    /**
     * Deciphers a literal two characters at a time; the first deciphered character holds its length.
     */
    private static String decodeLiteral(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        // The input must have an even length, because each step reads index i + 1; each pair is
        // deciphered together using the four static keys.
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            PairCipher.decipher(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        char length = decoded[0];
        // The first deciphered character is the count of characters that follow it, and it must
        // not exceed the array length minus one.
        return new String(decoded, 1, length);
    }
}
