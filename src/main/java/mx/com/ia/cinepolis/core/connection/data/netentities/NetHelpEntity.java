/*
 * Turns the help service's account-deletion call into a stream of response bodies. A successful
 * HTTP reply is unwrapped to its body, and any other reply becomes the error that ResponseUtils
 * builds from it.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help.HelpEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.HelpService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.help.HelpRequest;
import mx.com.ia.cinepolis.core.models.api.responses.help.HelpResponse;
import rx.Observable;

/**
 * Network implementation of HelpEntity.
 */
public class NetHelpEntity implements HelpEntity {

    private final HelpService service;

    public NetHelpEntity(HelpService service) {
        this.service = service;
    }

    @Override
    public Observable<HelpResponse> deleteAccount(HelpRequest request) {
        // Failures that happen before any reply exists, such as a dropped connection, reach
        // subscribers unchanged, because flatMap only runs on responses the service emits.
        return service.deleteAccount(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
