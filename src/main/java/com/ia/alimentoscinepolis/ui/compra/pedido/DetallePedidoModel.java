/*
 * Holds the state the order detail presenter reads: purchase type, tickets, the purchase response,
 * and the identifiers used for local lookups. Values are set through the setters and read back
 * unchanged, with nothing checked or derived.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.TipoCompra;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;

public class DetallePedidoModel extends BaseBean {
    /**
     * Decides which branch of the presenter's getPedido runs.
     */
    private TipoCompra tipoCompra;
    private Boletos boletos;
    private CompraResponse compraResponse;
    /**
     * Used as the key for the stored food order when no purchase response is present.
     */
    private String codigoConfirmacion;
    /**
     * Used as the key for stored extra purchases, and passed to the view as the booking id.
     */
    private String bockingID;
    /**
     * Passed to the view together with ticket results.
     */
    private String transactionNumber;
    private String paymentMethod;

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

    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
    }

    public String getCodigoConfirmacion() {
        return codigoConfirmacion;
    }

    public void setCodigoConfirmacion(String codigoConfirmacion) {
        this.codigoConfirmacion = codigoConfirmacion;
    }

    public String getBockingID() {
        return bockingID;
    }

    public void setBockingID(String bockingID) {
        this.bockingID = bockingID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
