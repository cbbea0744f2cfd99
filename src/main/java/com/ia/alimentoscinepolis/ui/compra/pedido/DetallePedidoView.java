/*
 * Declares how a presenter hands a finished purchase to its screen. Each method carries only the
 * data its case needs: food alone gets the stored order, tickets come with booking and transaction
 * identifiers and extras, and the combined case adds the purchase response.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import io.appflate.droidmvp.DroidMVPView;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.compra.boletos.Boletos;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;

/**
 * Detail of a finished purchase: a food order, the tickets of a purchase, or both.
 */
public interface DetallePedidoView extends DroidMVPView {

    void showPedido(PedidoAlimentos pedidoAlimentos);

    void showBoletos(Boletos boletos, String bookingId, String transactionNumber, ExtraCompras extraCompras);

    void showPedidoConBoletos(PedidoAlimentos pedidoAlimentos, Boletos boletos, CompraResponse compraResponse,
                              ExtraCompras extraCompras, String bookingId, String transactionNumber);
}
