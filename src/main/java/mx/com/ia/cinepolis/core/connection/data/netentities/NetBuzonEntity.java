package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.BuzonEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.BuzonService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.BuzonResponse;
import rx.Observable;

/**
 * Network implementation of BuzonEntity.
 */
public class NetBuzonEntity implements BuzonEntity {

    private final BuzonService service;

    public NetBuzonEntity(BuzonService service) {
        this.service = service;
    }

    @Override
    public Observable<BuzonResponse> sendInfoBuzon(BuzonRequest request, boolean ownToken) {
        // With ownToken the message goes under the signed-in user's session token; a null header is
        // left out by Retrofit, so an anonymous message carries none.
        String token = ownToken ? AppUtils.getInstance().getTokenSesion(AppUtils.getInstance().getApplicationContext()) : null;
        if (token != null && token.isEmpty()) {
            token = null;
        }
        return service.sendInfoBuzon(request, token)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
