/*
 * Sends ticket, annual-pass and benefit-folio requests through TicketsService and turns each HTTP
 * response into an RxJava stream. Every method emits the response body once when the status is
 * 2xx, and otherwise ends the stream with the error from ResponseUtils.processErrorResponse. The
 * class keeps no state other than the injected service, so calls are independent.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.TicketsEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TicketsService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;

import rx.Observable;

/**
 * NetTicketsEntity.java.
 *
 * @see TicketsEntity
 */

public class NetTicketsEntity implements TicketsEntity {

    /**
     * Sole dependency, set in the constructor and used by every method.
     */
    private TicketsService ticketsService;

    public NetTicketsEntity(TicketsService ticketsService){
        this.ticketsService = ticketsService;
    }


    /**
     * Sends the ticket request unchanged and emits the TicketsResponse body.
     */
    @Override
    public Observable<TicketsResponse> getTickets(TicketsRequest ticketsRequest) {
        return ticketsService.getTickets(ticketsRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * The three strings are forwarded in the order given to getTicketsSettings.
     */
    @Override
    public Observable<TicketsSettingsResponse> getTicketsSettings(String versionId, String usuario, String sesion) {
        return ticketsService.getTicketsSettings(versionId, usuario, sesion).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * The stream emits an item with no data, so callers rely on completion to mean the validation
     * succeeded and on the error otherwise.
     */
    @Override
    public Observable<Void> validaPaseAnual(ValidaPaseAnualRequest validaPaseAnualRequest) {
        return ticketsService.validaPaseAnual(validaPaseAnualRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Emits the whole list as one item rather than each folio separately.
     */
    @Override
    public Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String id) {
        return ticketsService.getFoliosBenefits(id).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Returns the same TicketsResponse type as getTickets, but from the annual-pass endpoint with
     * its own request type.
     */
    @Override
    public Observable<TicketsResponse> getTicketsPaseAnual(TicketsPaseAnualRequest ticketsPaseAnualRequest) {
        return ticketsService.getTicketsPaseAnual(ticketsPaseAnualRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }
}
