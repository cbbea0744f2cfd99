package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;

final class CheckoutUtils {
    private static char[] whitespaceChars = {};
    private static int whitespaceIndex = 1;
    private static int whitespaceCursor;

    static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        int step = whitespaceIndex + 3;
        whitespaceCursor = step % 128;
        int px = Math.round((float) dp * displayMetrics.density);
        step = whitespaceCursor + 75;
        whitespaceIndex = step % 128;
        if (step % 2 == 0) {
            Object[] absent = null;
            int length = absent.length;
        }
        return px;
    }

    static String getUserAgent(WebView webView, boolean withWhitespace) {
        int step = whitespaceIndex + 29;
        whitespaceCursor = step % 128;
        String whitespace;
        if (!withWhitespace) {
            whitespace = decodeString(true, new int[]{}, "\u0001\u0001\u0001").intern();
        } else {
            step = whitespaceCursor + 3;
            whitespaceIndex = step % 128;
            whitespace = decodeString(true, new int[]{}, "\u0001\u0001\u0001\u0001").intern();
        }
        String userAgent = webView.getSettings().getUserAgentString() + decodeString(true, new int[]{}, "").intern() + whitespace + decodeString(true, new int[]{}, "").intern() + decodeString(false, new int[]{}, "\u0000\u0000\u0000\u0000\u0000").intern();
        step = whitespaceCursor + 53;
        whitespaceIndex = step % 128;
        if (step % 2 == 0) {
            Object absent = null;
            absent.hashCode();
        }
        return userAgent;
    }

    static Activity getActivity(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            int step = whitespaceIndex + 75;
            whitespaceCursor = step % 128;
            return (Activity) context;
        }
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
            int step = whitespaceCursor + 97;
            whitespaceIndex = step % 128;
        }
        return null;
    }

    static boolean isPackageInstalled(Context context, String packageName) {
        int step = whitespaceIndex + 31;
        whitespaceCursor = step % 128;
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                step = whitespaceCursor + 55;
                whitespaceIndex = step % 128;
                return true;
            }
            step = whitespaceCursor + 13;
            whitespaceIndex = step % 128;
        }
        return false;
    }

    // Restores an encoded string constant from the shared character table.
    private static String decodeString(boolean reverse, int[] start, String text) {
        try {
            int step = whitespaceCursor + 83;
            whitespaceIndex = step % 128;
            if (step % 2 == 0) {
                Object absent = null;
                absent.hashCode();
            }
            byte[] bytes = null;
            if (text != null) {
                step = whitespaceCursor + 17;
                whitespaceIndex = step % 128;
                bytes = text.getBytes("ISO-8859-1");
                if (step % 2 == 0) {
                    int zero = 0;
                    int n = 50 / zero;
                }
            }
            int i = start[0];
            int length = start[1];
            int seed = start[2];
            int seedShift = start[3];
            char[] charBuffer = new char[length];
            System.arraycopy(CheckoutUtils.whitespaceChars, i, charBuffer, 0, length);
            if (bytes != null) {
                step = whitespaceIndex + 111;
                whitespaceCursor = step % 128;
                char[] buffer = new char[length];
                char previous = 0;
                for (int index = 0; index < length; index++) {
                    if (bytes[index] == 1) {
                        step = whitespaceIndex + 15;
                        whitespaceCursor = step % 128;
                        if (step % 2 != 0) {
                            buffer[index] = (char) (previous | charBuffer[index] - 1 + 1);
                        } else {
                            buffer[index] = (char) (((charBuffer[index] << 1) + 1) - previous);
                        }
                    } else {
                        buffer[index] = (char) ((charBuffer[index] << 1) - previous);
                    }
                    previous = buffer[index];
                }
                charBuffer = buffer;
            }
            if (seedShift > 0) {
                step = whitespaceCursor + 17;
                whitespaceIndex = step % 128;
                char[] buffer = new char[length];
                System.arraycopy(charBuffer, 0, buffer, 0, length);
                charBuffer = new char[length];
                System.arraycopy(buffer, 0, charBuffer, length - seedShift, seedShift);
                System.arraycopy(buffer, seedShift, charBuffer, 0, length - seedShift);
            }
            if (reverse) {
                char[] buffer = new char[length];
                for (int index = 0; index < length; index++) {
                    buffer[index] = charBuffer[(buffer.length - index) - 1];
                }
                charBuffer = buffer;
            }
            if (seed > 0) {
                for (int index = 0; index < length; index++) {
                    charBuffer[index] = (char) (charBuffer[index] - start[2]);
                }
            }
            return new String(charBuffer);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

}
