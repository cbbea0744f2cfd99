/*
 * Builds one descriptive string from a caller's prefix, a type value and whether two packages are
 * installed on the device. Every fixed piece of text is produced at call time by the private
 * decode, which reads a slice of the shared char table. build and getConstantString both route
 * through decode. The static counters that these methods update never feed into any value they
 * return.
 */
package com.pelvinex.checkout;

import android.content.Context;

final class DeviceInfoBuilder {
    // Control-flow counters
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] encoded = {};
    private static long step = -4019667364098729296L;

    static String build(Context context, String prefix, String type) {
        String base = new StringBuilder().append(prefix).append(decode('\0', 0, 30).intern()).toString();
        String withType;
        if (type != null) {
            int next = flowCounter + 113;
            flowState = next % 128;
            int parity = next % 2;
            // A type equal to the decoded reference text, ignoring case, is appended in its given
            // case after one separator; any other type is lowercased and follows a different
            // separator.
            withType = type.toString().equalsIgnoreCase(decode('\0', 30, 14).intern())
                    ? new StringBuilder().append(base).append(decode('\u1a4d', 44, 1).intern()).append(type).toString()
                    : new StringBuilder().append(base).append(decode('\udc6d', 45, 7).intern()).append(type.toLowerCase())
                    .toString();
        } else {
            // With no type, the second separator and a decoded default, lowercased, take its
            // place, so the output keeps the same layout.
            withType = new StringBuilder().append(base).append(decode('\udc6d', 45, 7).intern())
                    .append(decode('\0', 52, 8).intern().toLowerCase()).toString();
            int next = flowState + 105;
            flowCounter = next % 128;
            int parity = next % 2;
        }
        boolean firstInstalled = CheckoutUtils.isPackageInstalled(context, decode('\ubd58', 60, 36).intern());
        boolean secondInstalled = CheckoutUtils.isPackageInstalled(context, decode('\u3aef', 96, 24).intern());
        // Both flags are rendered by String.valueOf as "true" or "false", each preceded by its own
        // decoded label.
        return new StringBuilder().append(withType).append(decode('\u624e', 120, 22).intern())
                .append(String.valueOf(firstInstalled))
                .append(decode('\u3c93', 142, 23).intern()).append(String.valueOf(secondInstalled)).toString();
    }

    static String getConstantString() {
        int next = flowCounter + 57;
        flowState = next % 128;
        int parity = next % 2;
        String value = decode('\u8ff3', 165, 37).intern();
        int after = flowCounter + 77;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    // Decodes an obfuscated string constant from the encoded table
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            // Each char is XORed with index times step and with key, then narrowed to 16 bits, so
            // at index 0 only the table char and key matter.
            chars[index] = (char) (int) (encoded[offset + index] ^ index * step ^ key);
            index++;
            int next = flowCounter + 41;
            flowState = next % 128;
            int parity = next % 2;
        }
        String result = new String(chars);
        int after = flowCounter + 111;
        flowState = after % 128;
        int afterParity = after % 2;
        return result;
    }
}
