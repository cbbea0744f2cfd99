/*
 * Declares one call that takes a HelpRequest and emits a HelpResponse; the deletion details travel
 * in that request.
 */
package mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.Help;

import mx.com.ia.cinepolis.core.models.api.requests.help.HelpRequest;
import mx.com.ia.cinepolis.core.models.api.responses.help.HelpResponse;
import rx.Observable;

/**
 * Help screen requests (account deletion).
 */
public interface HelpEntity {

    Observable<HelpResponse> deleteAccount(HelpRequest request);

}
