/*
 * Handles the start-checkout message from the page. It records the request's callback name on the
 * bridge, reads the payload from the request data and resets any active flow. It then asks the
 * bridge to finish the previous flow, after which StartCheckoutCallback builds the new session.
 */
package com.pelvinex.checkout;

import java.nio.charset.Charset;

import org.json.JSONObject;

final class StartCheckoutHandler
        implements CheckoutBridge.MessageHandler
{
    final CheckoutBridge2 outer;
    private static char[] cipherTable={};

    StartCheckoutHandler(CheckoutBridge2 outer)
    {
        this.outer = outer;
    }

    @Override
    public final void handle(JsRequest jsRequest, CheckoutBridge.ResponseCallback callback) throws Exception
    {
        JSONObject data = (JSONObject)jsRequest.getData();
        // The bridge's getJsCallbackName returns requestId, so replies sent after this point go to
        // this request's callback name.
        outer.requestId = jsRequest.getParam(decodeString(false, new int[]{}, "").intern());
        String payload = data.getString(decodeString(false, new int[]{}, "").intern());
        String label = outer.getSessionId();
        if (outer.flow != null) {
            outer.flow.reset();
        }
        outer.finishFlow(new StartCheckoutCallback(this, data, payload, label, callback));

    }


    // Decodes a string from the table: bit expansion, rotation, optional reversal and shift.
    private static String decodeString(boolean reversed, int[] layout, String flags)
    {
        byte[] flagBytes = flags != null ? flags.getBytes(Charset.forName("ISO-8859-1")) : null;
        int offset = layout[0];
        int length = layout[1];
        int shift = layout[2];
        int rotation = layout[3];
        char[] chars = new char[length];
        // The layout array holds offset, length, shift and rotation in that order; this copies
        // length chars starting at offset from the shared table.
        System.arraycopy(cipherTable, offset, chars, 0, length);

        if (flagBytes != null) {
            char[] expanded = new char[length];
            char previous = '\000';
            for (int i = 0; i < length; i++) {
                if (flagBytes[i] == 1) {
                    // Each output char is the doubled input plus the flag bit minus the previous
                    // output; e.g. input 5, flag 1, previous 3 gives 10 + 1 - 3 = 8.
                    expanded[i] = (char)((chars[i] << 1) + 1 - previous);
                } else {
                    expanded[i] = (char)((chars[i] << 1) - previous);
                }
                previous = expanded[i];
            }
            chars = expanded;
        }
        if (rotation > 0)
        {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation; with length 5 and rotation 2, abcde becomes cdeab.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        if (reversed) {
            char[] reversedChars = new char[length];
            for (int i = 0; i < length; i++) {
                reversedChars[i] = chars[(length - i - 1)];
            }
            chars = reversedChars;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= layout[2];
            }
        }
        return new String(chars);

    }
}
