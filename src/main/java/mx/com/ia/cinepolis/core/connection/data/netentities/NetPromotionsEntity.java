/*
 * Fetches promotions for a country code from the promotions service. The body of a successful
 * reply is emitted; any other reply becomes the ResponseUtils error.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.PromotionsService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import rx.Observable;

/**
 * Network implementation of PromotionsEntity.
 */
public class NetPromotionsEntity implements PromotionsEntity {

    private final PromotionsService service;

    public NetPromotionsEntity(PromotionsService service) {
        this.service = service;
    }

    @Override
    public Observable<GetPromotionsResponse> getPromotions(String countryCode) {
        // countryCode is passed unchecked. A transport failure propagates as-is, because flatMap
        // runs only on emitted responses.
        return service.getPromotions(countryCode)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
