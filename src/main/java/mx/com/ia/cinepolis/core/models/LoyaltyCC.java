/*
 * Serializable holder of two read-only strings, the terms and the privacy policy, mapped from the
 * JSON keys "terms" and "privacy_policy".
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Addresses of the loyalty program legal texts.
 */
public class LoyaltyCC implements java.io.Serializable {

    private String terms;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    public String getTerms() {
        return terms;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }
}
