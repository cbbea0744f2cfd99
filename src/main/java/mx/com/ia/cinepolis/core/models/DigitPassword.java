/*
 * Holds five integer thresholds, read from JSON under snake_case keys or given to the constructor;
 * nothing here checks a password against them.
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Rules of a valid password: minimum length and minimum number of capitals, lower case
 * letters, special characters and digits.
 */
public class DigitPassword extends BaseBean {

    /**
     * A key missing from the JSON leaves its threshold at 0.
     */
    @SerializedName("min_length")
    private int minLength;

    @SerializedName("min_upper_case")
    private int minUpperCase;

    @SerializedName("min_lower_case")
    private int minLowerCase;

    @SerializedName("min_special")
    private int minSpecial;

    @SerializedName("min_digits")
    private int minDigits;

    /**
     * All five parameters are ints, so their order must be kept: length, upper case, lower case,
     * special, digits. Swapped arguments still compile and silently change the rules.
     */
    public DigitPassword(int minLength, int minUpperCase, int minLowerCase, int minSpecial, int minDigits) {
        this.minLength = minLength;
        this.minUpperCase = minUpperCase;
        this.minLowerCase = minLowerCase;
        this.minSpecial = minSpecial;
        this.minDigits = minDigits;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMinUpperCase() {
        return minUpperCase;
    }

    public int getMinLowerCase() {
        return minLowerCase;
    }

    public int getMinSpecial() {
        return minSpecial;
    }

    public int getMinDigits() {
        return minDigits;
    }
}
