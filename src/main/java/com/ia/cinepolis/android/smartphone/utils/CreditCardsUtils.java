/*
 * Both checks first pass the number through digits(), so spaces and dashes are ignored. Null
 * becomes the empty string, which creditCardType reports as UNKNOWN and isValid rejects by its
 * length. Brand detection looks only at the prefix, never at the length.
 */
package com.ia.cinepolis.android.smartphone.utils;

/**
 * Card brand detection from the number prefix and Luhn validation.
 */
public class CreditCardsUtils {

    public static final String VISA = "VISA";
    public static final String MASTERCARD = "MASTERCARD";
    public static final String AMEX = "AMEX";
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Visa starts with 4, MasterCard with 51-55 or 2221-2720, American Express with 34 or 37.
     */
    public static String creditCardType(String number) {
        String card = digits(number);
        if (card.startsWith("4")) {
            return VISA;
        }
        if (card.startsWith("34") || card.startsWith("37")) {
            return AMEX;
        }
        // The length guards keep substring from throwing: "5" alone skips both numeric tests and
        // gives UNKNOWN.
        if (card.length() >= 2) {
            int two = Integer.parseInt(card.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return MASTERCARD;
            }
        }
        // Needs four digits, so "2221" gives MASTERCARD while "222" gives UNKNOWN.
        if (card.length() >= 4) {
            int four = Integer.parseInt(card.substring(0, 4));
            if (four >= 2221 && four <= 2720) {
                return MASTERCARD;
            }
        }
        return UNKNOWN;
    }

    /**
     * A number of 13 to 19 digits that passes the Luhn check.
     */
    public static boolean isValid(String number) {
        String card = digits(number);
        if (card.length() < 13 || card.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doble = false;
        // Walks from the last digit and doubles every second one, subtracting 9 above 9, so 8
        // becomes 16 and then 7.
        for (int i = card.length() - 1; i >= 0; i--) {
            int n = card.charAt(i) - '0';
            if (doble) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doble = !doble;
        }
        return sum % 10 == 0;
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }
}
