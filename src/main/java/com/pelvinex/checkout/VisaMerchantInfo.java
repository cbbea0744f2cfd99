package com.pelvinex.checkout;

import com.pelvinex.checkout.utils.VisaLocale;

import java.io.Serializable;

/**
 * The merchant a checkout is made for: its keys and ids, how much customer data it receives, and
 * how the checkout screen presents it (name, logo, language).
 */
public class VisaMerchantInfo implements Serializable {

    /**
     * How much of the customer's data the merchant receives with the payment.
     */
    public enum MerchantDataLevel {
        FULL
    }

    public enum AcceptedCardBrands {
        VISA,
        AMEX,
        MASTERCARD
    }

    public enum AcceptedShippingRegions {
        US,
        MX
    }

    public enum AcceptedBillingRegions {
        US,
        MX
    }

    private String merchantApiKey;
    private MerchantDataLevel dataLevel;
    private int logoResourceId;
    private String displayName;
    private String externalProfileId;
    private String merchantId;
    private VisaLocale preferredLocale;

    public String getMerchantApiKey() {
        return merchantApiKey;
    }

    public void setMerchantApiKey(String merchantApiKey) {
        this.merchantApiKey = merchantApiKey;
    }

    public void setDataLevel(MerchantDataLevel dataLevel) {
        this.dataLevel = dataLevel;
    }

    /**
     * 0 when no logo was set.
     */
    public int getLogoResourceId() {
        return logoResourceId;
    }

    public void setLogoResourceId(int logoResourceId) {
        this.logoResourceId = logoResourceId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExternalProfileId() {
        return externalProfileId;
    }

    public void setExternalProfileId(String externalProfileId) {
        this.externalProfileId = externalProfileId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public VisaLocale getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(VisaLocale preferredLocale) {
        this.preferredLocale = preferredLocale;
    }
}
