package mx.com.ia.cinepolis.core.models;

/**
 * Screen a card payment page goes back to.
 */
public enum RedirectAppType {

    DEFAULT,
    PURCHASE,
    MY_CARDS,
    HOME_TRANSACCTION,
    PAYMENT_METHODS;
}
