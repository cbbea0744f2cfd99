/*
 * Ticket calls: ticket types for a request, ticket settings for a version, user and session,
 * annual pass validation and its tickets, and folio benefits.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;
import rx.Observable;

public interface TicketsEntity {

    Observable<TicketsResponse> getTickets(TicketsRequest ticketsRequest);

    Observable<TicketsSettingsResponse> getTicketsSettings(String versionId, String usuario, String sesion);

    /**
     * Typed Void, so a subscriber gets only completion or an error; no validation payload is
     * emitted.
     */
    Observable<Void> validaPaseAnual(ValidaPaseAnualRequest validaPaseAnualRequest);

    /**
     * Has the same result type as FoliosBenefitsEntity, but the string parameter is named id here
     * rather than country.
     */
    Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String id);

    Observable<TicketsResponse> getTicketsPaseAnual(TicketsPaseAnualRequest ticketsPaseAnualRequest);

}
