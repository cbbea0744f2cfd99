/*
 * Plain data holder that Gson fills by field name from the service's purchase JSON, with nested
 * objects for billing and card. It has no setters, so its values come only from deserialization.
 */
package com.pelvinex.internal;

/**
 * The result of a completed purchase as the checkout service returns it (JSON, read with Gson).
 * Parts the service left out are null.
 */
public final class PurchaseResult {

    public static final class Billing {
        private String countryCode;
        private String postalCode;

        public String getCountryCode() {
            return countryCode;
        }

        public String getPostalCode() {
            return postalCode;
        }
    }

    public static final class CardType {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static final class Brand {
        private String name;
        private CardType type;

        public String getName() {
            return name;
        }

        public CardType getType() {
            return type;
        }
    }

    /**
     * Card details nest as Card, Brand and CardType, so reading the type value needs a null check
     * at each level, as in getCard().getBrand().getType().getValue().
     */
    public static final class Card {
        private String lastFour;
        private Brand brand;

        public String getLastFour() {
            return lastFour;
        }

        public Brand getBrand() {
            return brand;
        }
    }

    private Billing billing;
    private Card card;
    /**
     * These two strings are kept exactly as received; nothing here reads or parses them.
     */
    private String encPaymentData;
    private String encKey;

    public Billing getBilling() {
        return billing;
    }

    public Card getCard() {
        return card;
    }

    public String getEncPaymentData() {
        return encPaymentData;
    }

    public String getEncKey() {
        return encKey;
    }
}
