/*
 * Unwraps the GoogleWalletService reply: a successful status emits the body, and any other status
 * becomes an error built by ResponseUtils.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.GoogleWalletEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.GoogleWalletService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.GoogleWalletRequest;
import mx.com.ia.cinepolis.core.models.compra.response.GoogleWalletResponse;
import rx.Observable;

/**
 * Network implementation of GoogleWalletEntity.
 */
public class NetGoogleWalletEntity implements GoogleWalletEntity {

    private final GoogleWalletService service;

    public NetGoogleWalletEntity(GoogleWalletService service) {
        this.service = service;
    }

    /**
     * The request is sent only on subscription. A 2xx reply with no body emits null, and transport
     * failures bypass the flatMap.
     */
    @Override
    public Observable<GoogleWalletResponse> getGoogleWalletJwt(GoogleWalletRequest request) {
        return service.getGoogleWalletJwt(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
