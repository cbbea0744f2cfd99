package com.ia.cinepolis.android.smartphone.utils;

import android.content.Context;
import android.util.Base64;

import com.ia.cinepolis.android.smartphone.compras.CipherAES;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hashing for the wallet services, reading of stored passwords, and name capitalisation.
 */
public class PasswordUtils {

    /**
     * Base64 of the SHA-1 of the password in UTF-8, as the security service expects it.
     */
    public static String sha1base64password(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(password.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A password kept ciphered by CipherAES, in clear; a value that is not ciphered is returned
     * as is.
     */
    public static String decrypt(Context context, String password) {
        if (password == null || password.isEmpty()) {
            return password;
        }
        new CipherAES().setContext(context);
        try {
            return CipherAES.decipher(password);
        } catch (Exception e) {
            return password;
        }
    }

    public static String capitalize(String str) {
        return capitalize(str, null);
    }

    /**
     * Upper-cases the first letter of every word; words are split by the given delimiters, or by
     * white space when there are none. "juan perez" gives "Juan Perez".
     */
    public static String capitalize(String str, char[] delimiters) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder buffer = new StringBuilder(str.length());
        boolean capitalizeNext = true;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (isDelimiter(ch, delimiters)) {
                buffer.append(ch);
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer.append(Character.toTitleCase(ch));
                capitalizeNext = false;
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }
}
