/*
 * Holds the inputs of the purchase confirmation and its outcome through plain getters and setters,
 * with no logic. The inputs are the purchase kind, tickets, products, one request per payment
 * method and the annual pass flag; the outcome is the response, error and order type. Nothing is
 * checked or copied: object fields start null, the two flags start false, and getters hand back
 * the very objects the setters received.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.CompraKueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal.CompraPayPalRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.responses.coffeetree.OrderTypeResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.ErrorCompra;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;

/**
 * State of the confirmation screen: what is being bought, the request of each payment method
 * built in the earlier screens, and the result. A result or error that arrives while the screen is
 * paused is kept (inPause) and shown when it comes back.
 */
public class ConfirmarCompraModel extends BaseBean {

    private TipoCompra tipoCompra;
    private Boletos boletos;
    /**
     * The list is kept as passed, so changes the caller later makes to it show here too.
     */
    private List<Producto> productos;
    /**
     * The bank card request is stored under the generic name request, unlike the other payment
     * requests, which are named by their method.
     */
    private CompraConTarjetaRequest request;
    private CompraPayPalRequest compraPayPalRequest;
    private CompraKueskiRequest compraKueskiRequest;
    /**
     * The card, PayPal, Kueski, Visa Checkout and Spreedly requests are independent fields, so
     * nothing here stops more than one from being set at once.
     */
    private PaymentVisaCheckoutRequest visaCheckoutRequest;
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    private boolean buyWithAnnualPass;
    /**
     * response and error are both kept. Nothing here clears one when the other is set, so callers
     * decide which one is current.
     */
    private CompraResponse response;
    private ErrorCompra error;
    /**
     * False unless set. This only records the flag; holding back a result is up to whoever reads
     * it.
     */
    private boolean inPause;
    private OrderTypeResponse orderTypeResponse;

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    /**
     * The bank card request; its billing data is also used by the other methods.
     */
    public CompraConTarjetaRequest getRequest() {
        return request;
    }

    public void setRequest(CompraConTarjetaRequest request) {
        this.request = request;
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraPayPalRequest;
    }

    public void setCompraPayPalRequest(CompraPayPalRequest compraPayPalRequest) {
        this.compraPayPalRequest = compraPayPalRequest;
    }

    /**
     * The setter and getter names differ: the value stored here is read back through
     * getCompraKueskiConfirmationRequest.
     */
    public void setCompraKueskiRequest(CompraKueskiRequest compraKueskiRequest) {
        this.compraKueskiRequest = compraKueskiRequest;
    }

    /**
     * The Kueski purchase request that confirms the payment made on Kueski's page.
     */
    public CompraKueskiRequest getCompraKueskiConfirmationRequest() {
        return compraKueskiRequest;
    }

    public PaymentVisaCheckoutRequest getVisaCheckoutRequest() {
        return visaCheckoutRequest;
    }

    public void setVisaCheckoutRequest(PaymentVisaCheckoutRequest visaCheckoutRequest) {
        this.visaCheckoutRequest = visaCheckoutRequest;
    }

    public PaymentSpreedlyRequest getPaymentSpreedlyRequest() {
        return paymentSpreedlyRequest;
    }

    public void setPaymentSpreedlyRequest(PaymentSpreedlyRequest paymentSpreedlyRequest) {
        this.paymentSpreedlyRequest = paymentSpreedlyRequest;
    }

    public boolean isBuyWithAnnualPass() {
        return buyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        this.buyWithAnnualPass = buyWithAnnualPass;
    }

    public CompraResponse getResponse() {
        return response;
    }

    public void setResponse(CompraResponse response) {
        this.response = response;
    }

    public ErrorCompra getError() {
        return error;
    }

    public void setError(ErrorCompra error) {
        this.error = error;
    }

    public boolean isInPause() {
        return inPause;
    }

    public void setInPause(boolean inPause) {
        this.inPause = inPause;
    }

    public OrderTypeResponse getOrderTypeResponse() {
        return orderTypeResponse;
    }

    public void setOrderTypeResponse(OrderTypeResponse orderTypeResponse) {
        this.orderTypeResponse = orderTypeResponse;
    }
}
