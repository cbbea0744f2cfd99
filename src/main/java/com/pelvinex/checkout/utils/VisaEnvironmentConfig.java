package com.pelvinex.checkout.utils;

/**
 * The environment the checkout runs against, with the base address of its services.
 */
public enum VisaEnvironmentConfig {
    PRODUCTION("https://checkout.example/wallet-services/");

    private final String servicesBaseUrl;

    VisaEnvironmentConfig(String servicesBaseUrl) {
        this.servicesBaseUrl = servicesBaseUrl;
    }

    public String getServicesBaseUrl() {
        return servicesBaseUrl;
    }
}
