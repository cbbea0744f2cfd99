/*
 * Declares a single call that turns an OrderRequest into an emitted OrderResponse; CompraEntity
 * declares the same generarOrden signature.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import rx.Observable;

public interface ComboEntity {

    Observable<OrderResponse> generarOrden(OrderRequest request);

}
