package com.ia.alimentoscinepolis.ui.compra.confirmar;

import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * The purchase confirmation screen as its presenter sees it: the summary to show, the result of
 * the payment and the kinds of payment error.
 */
public interface ConfirmarCompraView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showDetalle(List<Producto> productos, CompraConTarjetaRequest request, Boletos boletos, Delivery delivery);

    void onCompraFinalizada(CompraResponse response);

    /**
     * The order type the server validated for the products; null when the request failed.
     */
    void onOrderTypeResponse(OrderTypeResponse response);

    /**
     * isScreenBlock: the purchase cannot go on, so the screen closes once the message is read.
     */
    void showError(String mensaje, boolean isScreenBlock);

    /**
     * The message leads back to the payment method screen.
     */
    void showErrorBack(String mensaje);

    /**
     * The message asks whether to try again.
     */
    void showErrorQuestion(String mensaje);

    /**
     * The purchase session ended with the error; the flow closes.
     */
    void showErrorPurchaseEndSession(String mensaje);

    /**
     * The purchase was refused; once the message is read the buyer is back on the payment methods.
     */
    void showErrorPurchases(String mensaje);
}
