/*
 * Declares the Club Cinepolis operations as RxJava Observables, each built from its own request
 * object. The Void streams return no response body, so callers treat an emitted item as success.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidateCardRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;

import rx.Observable;

public interface ClubCinepolisEntity {

    Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest request);

    Observable<RecuperarPinResponse> sendRecuperarPin(RecuperarPinRequest request);

    /**
     * A Void stream can only emit null, so the emission alone is the success signal.
     */
    Observable<Void> validaTarjeta(LoyaltyDetailsRequest request);

    Observable <Void> validaCard(ValidateCardRequest request);

    /**
     * Has the same shape as the others but a response type of its own.
     */
    Observable<RegisterAttributesResponse> sendUserAttributes(UserAttributesRequest request);

}
