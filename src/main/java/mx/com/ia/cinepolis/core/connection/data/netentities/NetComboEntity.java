/*
 * Sends a food order to ComboService and turns each raw Response into either the parsed order or,
 * for an unsuccessful status, the exception ResponseUtils.processErrorResponse builds.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.ComboEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ComboService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;

import rx.Observable;

public class NetComboEntity implements ComboEntity {

    private ComboService comboService;

    public NetComboEntity(ComboService comboService) {
        this.comboService = comboService;
    }

    @Override
    public Observable<OrderResponse> generarOrden(OrderRequest request) {
        // isSuccessful covers HTTP statuses 200 to 299; any other status ends the stream through
        // onError rather than emitting an item.
        return comboService.generarOrden(request)
                .flatMap(response -> response.isSuccessful() ?
                                Observable.just(response.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(response))
                );
    }

}
