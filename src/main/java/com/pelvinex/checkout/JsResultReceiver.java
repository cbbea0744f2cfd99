/*
 * Listens for the local broadcasts that CheckoutBridge subscribes it to and passes one string
 * extra from each intent to CheckoutBridge.forwardResult, which evaluates it in the bridge's
 * WebView. The extra's key is built at call time by decode from static numbers and the byte table.
 * The flow counters decide only which of two parameter sets onReceive hands to decode.
 */
package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class JsResultReceiver extends BroadcastReceiver {
    // Control-flow counters
    private static int flowState = 1;
    /**
     * Added to lengthOffset to give the decoded length: onReceive passes -70 or 15, giving 14 or
     * 99.
     */
    private static int baseShift = 84;
    private static int charBase = -492370224;
    /**
     * Cancels the index argument, 306835195 + -306835195 = 0, so table positions are measured from
     * zero.
     */
    private static int indexBase = -306835195;
    private static int flowCounter;
    private static byte[] encoded = {};
    /**
     * The bridge that created this receiver with itself; results go back to its WebView.
     */
    private CheckoutBridge bridge;

    JsResultReceiver(CheckoutBridge checkoutBridge) {
        this.bridge = checkoutBridge;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int next = flowCounter + 29;
        flowState = next % 128;
        int shift;
        int xorKey;
        int lengthOffset;
        // The counter's parity picks the shift, XOR key and length offset together, so the two
        // sets must stay matched.
        if (next % 2 != 0) {
            shift = 49;
            xorKey = 110;
            lengthOffset = -70;
        } else {
            shift = 101;
            xorKey = 121;
            lengthOffset = 15;
        }
        // getStringExtra yields null when the intent lacks this extra, and that null is forwarded
        // unchanged.
        String stringExtra = intent.getStringExtra(
                decode(492370338, (short) shift, (byte) xorKey, 306835195, lengthOffset).intern());
        CheckoutBridge.forwardResult(bridge, stringExtra);
        int after = flowState + 27;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string constant from the encoded table
    private static String decode(int charOffset, short shift, byte xorKey, int index, int lengthOffset) {
        StringBuilder stringBuilder = new StringBuilder();
        int base = baseShift;
        int length = lengthOffset + base;
        int extra = 0;
        int position = 1;
        int lookup;
        // Only a computed length of -1 reads the length from the table; neither of onReceive's
        // sets reaches -1.
        if (length == -1) {
            int next = flowCounter + 61;
            int state = next % 128;
            flowState = state;
            if (next % 2 != 0) {
                lookup = 1;
            } else {
                lookup = 0;
            }
            state += 19;
            flowCounter = state % 128;
            int parity = state % 2;
        } else {
            lookup = 0;
        }
        if (lookup != 0) {
            byte[] data = encoded;
            if (data != null) {
                length = (byte) (data[indexBase + index] + base);
            } else {
                length = (short) (((short[]) null)[indexBase + index] + base);
            }
        }
        // A length of zero or less skips every append and returns an empty string.
        if (length > 0) {
            int next = flowState + 69;
            flowCounter = next % 128;
            int start;
            if (next % 2 != 0) {
                start = (index >>> length >>> 3) + indexBase;
                if (lookup != 0) {
                    extra = 1;
                }
            } else {
                // For length 14, start is 306835195 + 14 - 2 - 306835195 = 12, and the cursor
                // walks down from there.
                start = index + length - 2 + indexBase;
                if (lookup != 0) {
                    extra = 1;
                }
            }
            int cursor = start + extra;
            // The first char comes from charOffset plus charBase; each later char adds (byte +
            // shift) ^ xorKey to the one before, so the output is a running sum.
            char c = (char) (charOffset + charBase);
            stringBuilder.append(c);
            for (; position < length; position++) {
                int step = flowState + 25;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    byte[] data = encoded;
                    ((JsResultReceiver) null).superHashCode();
                    if (data == null) {
                        c += (short) (((short[]) null)[cursor] + shift) ^ xorKey;
                        cursor--;
                    } else {
                        c += (byte) (encoded[cursor] + shift) ^ xorKey;
                        cursor--;
                    }
                } else if (encoded == null) {
                    c += (short) (((short[]) null)[cursor] + shift) ^ xorKey;
                    cursor--;
                } else {
                    c += (byte) (encoded[cursor] + shift) ^ xorKey;
                    cursor--;
                }
                stringBuilder.append(c);
            }
        }
        String result = stringBuilder.toString();
        int after = flowCounter + 57;
        flowState = after % 128;
        if (after % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
