/*
 * Wraps either a text or an arbitrary payload and turns it, together with a call id, into a JSON
 * string. ofText and ofPayload each return an anonymous subclass. The first answers getText with
 * the given text and leaves payload null; the second stores the payload and answers getText with
 * null. toJson writes four entries whose keys come from unscramble. Because org.json drops a key
 * whose put value is null, a text envelope has no payload entry and a payload envelope has no text
 * entry.
 */
package com.pelvinex.checkout;

import com.shared.text.CharPairTransform;

import org.json.JSONException;
import org.json.JSONObject;

abstract class JsonEnvelope {
    /**
     * Shared static counters, advanced modulo 128 by the factories, toJson and unscramble.
     */
    private static int counterA = 1;
    private static int counterB = 0;

    private static char key4 = 45620;
    private static char key2 = 43428;
    private static char key3 = 23150;
    private Object payload;
    private static char key1 = 11665;

    public static JsonEnvelope ofText(final String text) {

        JsonEnvelope envelope = new JsonEnvelope() {
            @Override
            public final String getText() {
                return text;
            }
        };

        int computed = (counterA + 1) % 128;
        counterB = computed;
        if (computed % 2 != 0) {
            int unused = 8 / 0;
        }
        return envelope;
    }

    public static JsonEnvelope ofPayload(final Object payload) {
        JsonEnvelope envelope = new JsonEnvelope() {
            @Override
            public final String getText() {
                return null;
            }
        };
        envelope.payload = payload;
        int computed = (counterA + 35) % 128;
        counterB = computed;
        return envelope;
    }

    public final String toJson(String callId) {
        JSONObject json = new JSONObject();
        // A JSONException is swallowed, so the entries put before it are still returned in the
        // string.
        try {
            json.put(unscramble("").intern(), unscramble("").intern());
            json.put(unscramble("").intern(), callId);
            json.put(unscramble("").intern(), getText());
            json.put(unscramble("").intern(), payload);
        } catch (JSONException ignored) {
        }
        String result = json.toString();
        int computed = (counterA + 53) % 128;
        counterB = computed;
        return result;
    }

    /**
     * Decodes an obfuscated string pair by pair; the first decoded char holds the length.
     */
    private static String unscramble(String edgyWord) {
        char[] chars = null;
        int computed = (counterB + 45) % 128;
        counterA = computed;
        if (edgyWord != null) {
            chars = edgyWord.toCharArray();
            computed = (counterA + 5) % 128;
            counterB = computed;
        }
        char[] decryptedChars = new char[chars.length];
        char[] editableChars = new char[2];
        // Each pass reads two chars, so the input length must be even. For example, a 6-char input
        // is transformed as three pairs, each with the four static keys.
        for (int charIndex = 0; charIndex < chars.length; charIndex += 2) {
            editableChars[0] = chars[charIndex];
            editableChars[1] = chars[charIndex + 1];
            CharPairTransform.transformPair(editableChars,
                    key4,
                    key2,
                    key3,
                    key1);
            decryptedChars[charIndex] = editableChars[0];
            decryptedChars[charIndex + 1] = editableChars[1];
        }
        // The count does not include the length char itself. If the first decoded char is 3, chars
        // 1 to 3 are returned, so the decoded array must hold at least count + 1 chars.
        char charCount = decryptedChars[0];
        return new String(decryptedChars, 1, charCount);
    }

    public abstract String getText();
}
