package mx.com.ia.cinepolis.core.connection.domain.purchase;

/**
 * Result of applying a payment made in a web view: the purchase response, or the error.
 */
public interface PaymentConfirmationListener {

    <T> void onConfirmationPay(T object);

    void onPaymentError(Exception exception, int errorCode);
}
