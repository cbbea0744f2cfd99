/*
 * Declares a single call that sends an order request and emits the service's order response.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;

import rx.Observable;

/**
 * Creates the food order of a combo.
 */
public interface ComboEntity {

    Observable<OrderResponse> generarOrden(OrderRequest request);
}
