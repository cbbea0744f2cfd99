package com.pelvinex.checkout.utils;

import java.util.Locale;

/**
 * Languages the checkout screens can be shown in.
 */
public enum VisaLocale {
    MEXICO_SPANISH(new Locale("es", "MX"));

    private final Locale locale;

    VisaLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * The entry for the given locale's language and country, or null if there is none.
     */
    static VisaLocale fromLocale(Locale locale) {
        for (VisaLocale visaLocale : values()) {
            if (visaLocale.locale.getLanguage().equals(locale.getLanguage())
                    && visaLocale.locale.getCountry().equals(locale.getCountry())) {
                return visaLocale;
            }
        }
        return null;
    }
}
