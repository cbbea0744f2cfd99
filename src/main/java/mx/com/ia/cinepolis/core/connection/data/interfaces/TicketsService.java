/*
 * Ticket calls that mix absolute GETs, which override the base URL, with root-relative POSTs that
 * carry request objects as bodies. Every result is wrapped in Response, so HTTP error statuses
 * come back as values that callers inspect.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsSettingsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TicketsService {

    @GET("https://cdn-api.moviehouse.example/v5/tickets/benefits")
    Observable<Response<List<FoliosRedemptionResponse>>> getFoliosBenefits(@Query("country_code") String cc);

    @POST("/v5/tickets/annual_pass")
    Observable<Response<TicketsResponse>> getTicketsPaseAnual(@Body TicketsPaseAnualRequest ticketsPaseAnualRequest);

    /**
     * Looks up the settings for one showtime; both vista IDs are query values and are omitted when
     * null.
     */
    @GET("https://cdn-api.moviehouse.example/v1/showtimes")
    Observable<Response<TicketsSettingsResponse>> getTicketsSettings(@Query("country_code") String cc, @Query("showtime_vista_id") String showtimeVistaId,  @Query("cinema_vista_id") String cinemaVistaId);

    @POST("/v5/tickets")
    Observable<Response<TicketsResponse>> getTickets(@Body TicketsRequest ticketsRequest);

    /**
     * Response<Void> discards any body, so success or failure can be read only from the status
     * code.
     */
    @POST("/v5/tickets/annual_pass/valid")
    Observable<Response<Void>> validaPaseAnual(@Body ValidaPaseAnualRequest validaPaseAnualRequest);
}
