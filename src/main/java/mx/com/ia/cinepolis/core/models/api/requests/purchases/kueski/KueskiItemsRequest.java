/*
 * Kueski order item that hands its name, price, quantity and sku straight to ItemProductoRequest
 * and adds no fields of its own, so it serializes exactly like a base item.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.paymentswebviewbase.ItemProductoRequest;

/**
 * An item of the Kueski order.
 */
public class KueskiItemsRequest extends ItemProductoRequest {

    public KueskiItemsRequest(String name, int price, int quantity, String sku) {
        super(name, price, quantity, sku);
    }
}
