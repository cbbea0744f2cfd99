/*
 * Each nextString call fills one reused buffer with symbols drawn uniformly by SecureRandom from
 * 36 digits and lowercase letters, then copies it into a new String.
 */
package com.ia.cinepolis.android.smartphone.utils;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Random alphanumeric strings of a fixed length, used as session ids.
 */
public class RandomString {

    private static final char[] SYMBOLS =
            "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();

    private final Random random = new SecureRandom();
    /**
     * Shared by every call, so one instance used from several threads could mix results.
     */
    private final char[] buf;

    public RandomString(int length) {
        // Rejects zero and negative lengths, so nextString never returns an empty string.
        if (length < 1) {
            throw new IllegalArgumentException("length < 1: " + length);
        }
        buf = new char[length];
    }

    public String nextString() {
        for (int idx = 0; idx < buf.length; ++idx) {
            buf[idx] = SYMBOLS[random.nextInt(SYMBOLS.length)];
        }
        return new String(buf);
    }
}
