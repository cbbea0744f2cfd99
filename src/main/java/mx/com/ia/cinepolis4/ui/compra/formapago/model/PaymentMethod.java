/*
 * Declares the payment methods as enum constants with no fields or behavior, NOT_FOUND included.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model;

public enum PaymentMethod {
    CREDIT_CARD,
    CREDIT_CARD_SPREEDLY,
    AMEX_CARD,
    CITIBANAMEX,
    CITIBANAMEX_SPREEDLY,
    RESERVE,
    CLUB_CINEPOLIS,
    CINECASH,
    VISA_CHECKOUT,
    VISA_NET,
    PAYPAL,
    ANNUAL_PASS,
    PASS_ZERO,
    ZIP,
    C2P,
    KUESKI,
    /**
     * A regular constant like the rest; nothing here maps input to it.
     */
    NOT_FOUND,

}
