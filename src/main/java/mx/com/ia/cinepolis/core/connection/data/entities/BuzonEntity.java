/*
 * Declares one RxJava call that sends a BuzonRequest and emits a BuzonResponse, with an ownToken
 * flag passed alongside the request.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.BuzonResponse;
import rx.Observable;

/**
 * Suggestions mailbox (comments sent by the user).
 */
public interface BuzonEntity {

    Observable<BuzonResponse> sendInfoBuzon(BuzonRequest request, boolean ownToken);

}
