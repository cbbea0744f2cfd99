/*
 * Callbacks the tickets presenter uses to drive the screen: loading indicators, ticket, seat and
 * selection results, alerts, full-screen errors and the outcomes of loyalty token validation and
 * browser login.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketAlert;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

public interface TicketsSelectView extends BaseMvpView {

    void showLoadingSeats();

    /**
     * The presenter passes null as the second alert unless exactly two alerts belong to the
     * tickets section.
     */
    void showTicketAlert(TicketAlert ticketAlert, TicketAlert ticketAlert2);


    void hideLoadingSeats();

    void onTickets(TicketsResponse ticketsResponse);

    void onViewBenefit();

    void onBenefitError();

    void onSeats(SeatsResponse seatsResponse);

    void onSeatsSelect(SeatsSelectResponse seatsSelectResponse, SeatsResponse seatsResponse);

    /**
     * The presenter passes false for status 1021 and for ticket errors whose message contains
     * "beneficio", and true for every other error.
     */
    void showFullScreenError(String errorMessage, boolean closeUp);

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void onValidateTokenSuccess(LoyaltyDetailsResponse info);

    void onErrorValidaTokenClubCinepolis(Exception e);

    void onRefreshTokenError();

    /**
     * Receives all settings alerts, whatever their section.
     */
    void onShowTimeAlerts(List<TicketAlert> ticketsSettingsResponse);

    void onSuccessUniversalLogin();

    void onErrorUniversalLogin();


}
