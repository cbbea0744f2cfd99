/*
 * Handles a bridge message that stores one value. It reads an entries object and an options
 * object, then converts the entry's value into a Serializable: JSON objects and arrays are wrapped
 * in SecureStore holders, and a missing value or JSON null becomes null. The value is written
 * through the outer view's SecureStore with flags built from the options, and then success is
 * reported.
 */
package com.pelvinex.checkout;

import java.io.Serializable;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONObject;

final class StoreValueHandler implements CheckoutBridge.MessageHandler {
    private static long xorKey = 451412255294278241L;
    private CheckoutWebView outer;

    StoreValueHandler(CheckoutWebView outerVal) {
        outer = outerVal;
    }

    @Override
    public final void handle(MessageParams params, CheckoutBridge.ResponseCallback callback) throws Exception {
        JSONObject jsonEntries = params.getObject(decodeLiteral("").intern());
        JSONObject jsonOptions = params.getOptions(decodeLiteral("").intern());

        // getString throws JSONException when the key is absent, and that exception propagates out
        // of handle.
        String key = jsonEntries.getString(decodeLiteral("").intern());
        Serializable value;
        Object object = jsonEntries.opt(decodeLiteral("").intern());
        if (object instanceof JSONObject) {
            value = new SecureStore.JsonObjectHolder((JSONObject) object);
        } else if (object instanceof JSONArray) {
            value = new SecureStore.JsonArrayHolder((JSONArray) object);
        } else if (object == null || object == JSONObject.NULL) {
            value = null;
        } else {
            value = (Serializable) object;
        }
        String storageOptionStr = jsonEntries.optString(decodeLiteral("").intern());
        EnumSet<StorageOption> storageOptions = EnumSet.noneOf(StorageOption.class);
        // Without options, the value is stored with an empty flag set.
        if (jsonOptions == null) {
            outer.bridge.put(key, value, storageOptions, storageOptionStr);
            callback.onSuccess(null);
            return;
        }

        // Only the presence of the option key matters, so even a false value sets the flag.
        if (jsonOptions.has(decodeLiteral("").intern())) {
            storageOptions.add(StorageOption.ENCRYPTED);

        }

        if (jsonOptions.has(decodeLiteral("").intern())) {
            storageOptions.add(StorageOption.PERSISTENT);
        }
        outer.bridge.put(key, value, storageOptions, storageOptionStr);
        callback.onSuccess(null);
    }

    /**
     * Decodes a literal whose first character seeds the XOR applied to the rest.
     */
    private static String decodeLiteral(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // The XOR with the long key yields a long; casting to int and then char keeps its low
            // 16 bits. The output is one character shorter than the input, and an empty input
            // throws at chars[0].
            decoded[i - 1] = (char) (int) (chars[i] ^ i * seed ^ xorKey);
        }
        return new String(decoded);
    }
}
