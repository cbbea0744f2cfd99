package mx.com.ia.cinepolis.core.connection.domain.purchase;

/**
 * Events of a payment made in a web view: the address of the payment page, or the error that
 * kept it from being created.
 */
public interface PaymentEvenListener {

    <T> void onSuccessUrl(T object);

    void onPaymentError(Exception exception, int errorCode);
}
