/*
 * Fetches the Mastercard brand data from the service and unwraps it. The body of a successful HTTP
 * reply is emitted, and any other reply turns into the error that ResponseUtils derives from it.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.MastercardBrandEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.MastercardBrandService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand.MastercardBrandResponse;
import rx.Observable;

/**
 * Network implementation of MastercardBrandEntity.
 */
public class NetMastercardBrandEntity implements MastercardBrandEntity {

    private final MastercardBrandService service;

    public NetMastercardBrandEntity(MastercardBrandService service) {
        this.service = service;
    }

    @Override
    public Observable<MastercardBrandResponse> getMastercardBines() {
        // isSuccessful covers status codes 200 to 299. A 204 reply has no body, so it would emit
        // null, which RxJava 1's just accepts.
        return service.getMastercardBines()
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
