package com.ia.alimentoscinepolis.ui.compra.models;

/**
 * Payment methods a food purchase can be paid with. The server key of each method is mapped to
 * one of these by MetodoPagoAdapter; NOT_FOUND stands for a key the app does not know.
 */
public enum MetodoPago {
    CREDIT_CARD,
    CREDIT_CARD_SPREEDLY,
    AMEX_CARD,
    CITIBANAMEX,
    CITIBANAMEX_SPREEDLY,
    C2P,
    VISA_CHECKOUT,
    VISA_NET,
    PAYPAL,
    CINECASH,
    CLUB_CINEPOLIS,
    ANNUAL_PASS,
    PASS_ZERO,
    KUESKI,
    RESERVE,
    NOT_FOUND
}
