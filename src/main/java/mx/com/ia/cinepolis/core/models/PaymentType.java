package mx.com.ia.cinepolis.core.models;

/**
 * Payment methods that are paid in a web view (see PaymentWebViewFactory).
 */
public enum PaymentType {
    KUESKI
}
