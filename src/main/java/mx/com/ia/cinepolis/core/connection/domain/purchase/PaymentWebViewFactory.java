package mx.com.ia.cinepolis.core.connection.domain.purchase;

import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.models.OriginType;
import mx.com.ia.cinepolis.core.models.PaymentType;

/**
 * Builds the web view payment method of a payment type. The origin tells which entity the caller
 * hands over: the ticket purchase (APP) passes its PaymentEntityApp, the food purchase
 * (ALIMENTOS) its CompraEntity.
 */
public class PaymentWebViewFactory {

    private PaymentWebViewFactory() {
    }

    public static IMethodPaymentWebViewFactory createPayment(PaymentType type, OriginType origin, Object entity) {
        switch (type) {
            case KUESKI:
                if (origin == OriginType.APP) {
                    return new KueskiPaymentInteractor((PaymentEntityApp) entity);
                }
                return new KueskiAlimentosPaymentInteractor((CompraEntity) entity);
            default:
                throw new IllegalArgumentException("No web view payment for " + type);
        }
    }
}
