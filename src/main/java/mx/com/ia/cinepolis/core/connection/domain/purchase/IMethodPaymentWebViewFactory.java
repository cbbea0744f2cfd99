package mx.com.ia.cinepolis.core.connection.domain.purchase;

/**
 * A payment method whose payment happens in a web view: first the address of the payment page is
 * asked (onGetUrlPayment, answered to the PaymentEvenListener), then the payment is applied
 * (aplicarPago, answered to the PaymentConfirmationListener).
 */
public interface IMethodPaymentWebViewFactory {

    void setListener(PaymentEvenListener listener);

    void setConfirmationListener(PaymentConfirmationListener confirmationListener);

    <T> void onGetUrlPayment(T request);

    <T> void aplicarPago(T request, boolean isAnnualPass);
}
