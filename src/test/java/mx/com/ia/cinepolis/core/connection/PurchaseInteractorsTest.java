/*
 * Tests the purchase flow step by step, each step feeding the next. Before each test pickShowtime
 * finds a showtime id. tickets opens an order on it and returns its session id, seatMap asks for
 * the seat layout for one ticket of the first kind, and selectFreeSeat reserves the first empty
 * seat. sessionWithSeat chains these three, so payment tests start from an order holding one seat.
 * The tests then pay by card through one of two interactors, request an invoice, refund an
 * external checkout, or check that a refused payment carries the server's message and HTTP status.
 */
package mx.com.ia.cinepolis.core.connection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis.core.AppGraph;
import mx.com.ia.cinepolis.core.AppGraph.Callback;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractorApp;
import mx.com.ia.cinepolis.core.connection.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis.core.connection.data.entities.PaymentEntityApp;
import mx.com.ia.cinepolis.core.connection.domain.purchase.KueskiPaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.purchase.PaymentEvenListener;
import mx.com.ia.cinepolis.core.connection.domain.purchase.RefoundKueskiInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.KueskiRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.zip.KueskiResponse;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods.CompraConTarjetaRequest;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatsSelectRequest;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.SchedulesDate;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.Ticket;
import mx.com.ia.cinepolis.core.models.api.responses.tickets.TicketsResponse;
import stubs.server.StubServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A ticket purchase as the app runs it: tickets of a showtime, seat map, seat selection, then
 * payment by card (PaymentInteractorApp) or the older card purchase (CompraInteractor), through
 * the interactors of the app's graph against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInteractorsTest {

    /**
     * Cinema id for the tickets, seat and invoicing requests; pickShowtime passes the same cinema
     * as the integer 101, so both must change together.
     */
    private static final String CINEMA = "101";
    /**
     * Card number for payments expected to succeed; the refused-payment test uses one that differs
     * only in the last digit.
     */
    private static final String GOOD_CARD = "4111111111111111";

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Set before every test by pickShowtime and read by every request that needs the showtime.
     */
    private String showtimeId;

    @Before
    public void pickShowtime() {
        GetScheduleInteractor interactor = AppGraph.get(GetScheduleInteractor.class);
        Callback<GetScheduleInteractor.OnGetSchedules> cb = AppGraph.callback(GetScheduleInteractor.OnGetSchedules.class);
        interactor.setListener(cb.listener);
        interactor.getSchedules(true, "MX", Collections.singletonList(1), Collections.singletonList(1),
                Collections.singletonList(101));
        GetSchedulesResponse schedules = cb.<GetSchedulesResponse>await("onGetSchedulesV2");
        List<SchedulesDate> dates = schedules.getSchedules().get(0).getDates();
        // Uses the showtimes of the first format on the last listed date; an empty list at any
        // level throws IndexOutOfBoundsException before any test runs.
        List<ShowtimeV2> last = dates.get(dates.size() - 1).getFormats().get(0).getShowtimes();
        // Keeps the last showtime of that list.
        showtimeId = last.get(last.size() - 1).getVistaId();
    }

    private TicketsResponse tickets() {
        GetTicketsInteractor interactor = AppGraph.get(GetTicketsInteractor.class);
        Callback<GetTicketsInteractor.OnGetTickets> cb = AppGraph.callback(GetTicketsInteractor.OnGetTickets.class);
        interactor.setListener(cb.listener);
        TicketsRequest request = new TicketsRequest();
        request.setCinemaId(CINEMA);
        request.setShowtimeId(showtimeId);
        request.setCountryCode("MX");
        interactor.getTickets(request);
        // The response holds the session id the seat map and seat selection must use, plus the
        // ticket areas seatMap reads.
        return cb.await("onGetTickets");
    }

    private SeatsResponse seatMap(TicketsResponse tickets) {
        // Reads the first ticket of the first area; an order with no ticket areas fails here with
        // IndexOutOfBoundsException.
        Ticket ticket = tickets.getTicketAreas().get(0).tickets.get(0);
        // The ticket code, type, price and area name come from the response; the other values are
        // fixed.
        TicketSelected selected = new TicketSelected(ticket.getCodeTicket(), 1, ticket.getTypeTicket(), ticket.getPrice(),
                tickets.getTicketAreas().get(0).getAreaName(), null, "2D", "Tradicional", "2d", "Español");
        GetSeatsInteractor interactor = AppGraph.get(GetSeatsInteractor.class);
        Callback<GetSeatsInteractor.OnGetSeats> cb = AppGraph.callback(GetSeatsInteractor.OnGetSeats.class);
        interactor.setListener(cb.listener);
        // Sends the tickets session id so the seat map belongs to the same order; the
        // seat-selection test checks the map echoes it back.
        interactor.call(new SeatsRequest(tickets.getSessionId(), "MX", CINEMA, showtimeId, false, true,
                Collections.singletonList(selected), null));
        return cb.await("onGetSeats");
    }

    private SeatsSelectResponse selectFreeSeat(SeatsResponse map) {
        SeatSelected free = null;
        // Scans every area, row and seat in that order; the free == null check keeps the first
        // seat whose status is "Empty" and ignores later ones, while the loops still run to the
        // end.
        for (Area area : map.getSeatsLayout().getAreas()) {
            for (SeatsRow row : area.getRows()) {
                for (Seat seat : row.getSeats()) {
                    if (free == null && "Empty".equals(seat.getStatus())) {
                        // The seat is identified by its area's category code and number plus the
                        // row and column index of its position.
                        free = new SeatSelected(area.getAreaCategoryCode(), area.getAreaNumber(),
                                seat.getPosition().getRowIndex(), seat.getPosition().getColumnIndex());
                    }
                }
            }
        }
        // Fails with a message if no seat in the layout is empty, rather than sending a request
        // with a null seat.
        assertNotNull("a free seat", free);
        SelectSeatsInteractor interactor = AppGraph.get(SelectSeatsInteractor.class);
        Callback<SelectSeatsInteractor.OnGetSeats> cb = AppGraph.callback(SelectSeatsInteractor.OnGetSeats.class);
        interactor.setListener(cb.listener);
        // The map's session id ties the selection to the order that tickets opened.
        interactor.call(new SeatsSelectRequest(map.getSessionID(), CINEMA, showtimeId, "MX",
                Collections.singletonList(free), null));
        return cb.await("onGetSeats");
    }

    private static BillToNew billTo() {
        BillToNew billTo = new BillToNew();
        billTo.setFirstName("Ana");
        billTo.setLastName("Ruiz");
        billTo.setEmail("ana@mail.example");
        billTo.setPhone("5512345678");
        return billTo;
    }

    private static TarjetaCredito card(String number) {
        TarjetaCredito card = new TarjetaCredito();
        card.setNumber(number);
        card.setExpiryMonth("12");
        // Every card the tests build has the same expiry, CVC and type; only the number differs
        // between success and refusal.
        card.setExpiryYear("2099");
        card.setCvc("123");
        card.setType("visa");
        return card;
    }

    private String sessionWithSeat() {
        // The order of calls matters: the seat map needs the tickets response and the selection
        // needs the map, and the id returned is the selection's session id.
        return selectFreeSeat(seatMap(tickets())).getSessionID();
    }

    @Test
    public void ticketsSeatMapAndSeatSelection() {
        TicketsResponse tickets = tickets();
        assertNotNull(tickets.getSessionId());
        SeatsResponse map = seatMap(tickets);
        assertEquals(tickets.getSessionId(), map.getSessionID());
        SeatsSelectResponse selection = selectFreeSeat(map);
        // One selected seat must give exactly one ticket with a total above zero.
        assertEquals(1, selection.getTickets().size());
        assertTrue(selection.getTotalValue() > 0);
    }

    private CompraResponse payByCard(String sessionId) {
        CompraConTarjetaRequestV2 request = new CompraConTarjetaRequestV2();
        request.setSessionID(sessionId);
        request.setCountryCode("MX");
        request.setBillTo(billTo());
        request.setCard(card(GOOD_CARD));
        PaymentInteractorApp interactor = AppGraph.get(PaymentInteractorApp.class);
        Callback<PaymentInteractorApp.PaymentListener> cb = AppGraph.callback(PaymentInteractorApp.PaymentListener.class);
        interactor.setListener(cb.listener);
        interactor.pagoConTarjeta(request);
        // A successful payment reaches onPagoConTarjeta; a refused one reaches onPaymentError
        // instead, as the last test shows.
        return cb.await("onPagoConTarjeta");
    }

    @Test
    public void payByCardThenInvoice() {
        CompraResponse paid = payByCard(sessionWithSeat());
        // A booking id in the confirmation shows the payment went through before invoicing is
        // tried.
        assertNotNull(paid.getTicketsConfirmation().getBooking_id());

        TaxInvoicingRequest request = new TaxInvoicingRequest();
        request.setTaxNumber("XAXX010101000");
        request.setTaxName("Ana Ruiz");
        request.setEmailTaxInvoicing("ana@mail.example");
        // The transaction number arrives as a string and the invoice request takes an int, so
        // "12345" becomes 12345; a non-numeric value throws NumberFormatException.
        request.setTransactionNumber(Integer.parseInt(paid.getTicketsConfirmation().getTransaction_number()));
        request.setCinemaVistaId(CINEMA);
        request.setCountryCode("MX");
        TaxInvoicingInteractor interactor = AppGraph.get(TaxInvoicingInteractor.class);
        Callback<TaxInvoicingInteractor.TaxInvoicingInteractorCallback> cb =
                AppGraph.callback(TaxInvoicingInteractor.TaxInvoicingInteractorCallback.class);
        interactor.setTaxInvoicingInteractorListener(cb.listener);
        interactor.taxInvoicing(request);
        TaxInvoicingResponse invoice = cb.await("onTaxInvoicing");
        // The invoice URL must end with the same transaction number plus ".pdf", which ties the
        // invoice to this payment.
        assertTrue(invoice.getUrl().endsWith(paid.getTicketsConfirmation().getTransaction_number() + ".pdf"));
    }

    @Test
    public void kueskiCheckoutIsRefunded() {
        KueskiRequest checkout = new KueskiRequest();
        checkout.setSessionID(sessionWithSeat());
        checkout.setCountryCode("MX");
        // This interactor is built directly around the PaymentEntityApp from AppGraph instead of
        // being taken from the graph itself.
        KueskiPaymentInteractor kueski = new KueskiPaymentInteractor(AppGraph.get(PaymentEntityApp.class));
        Callback<PaymentEvenListener> urlCallback = AppGraph.callback(PaymentEvenListener.class);
        kueski.setListener(urlCallback.listener);
        kueski.onGetUrlPayment(checkout);
        // The order id and reference in this response are what the refund needs.
        KueskiResponse order = urlCallback.await("onSuccessUrl");

        RefoundKueskiInteractor refund = AppGraph.get(RefoundKueskiInteractor.class);
        refund.saveDataRefound(order.getOrderId(), order.getReference());
        // existDataRefound is asked of the object a second AppGraph.get call returns, so the saved
        // order must be found through the graph and not only through the local refund variable.
        assertTrue(AppGraph.get(RefoundKueskiInteractor.class).existDataRefound());
        Callback<RefoundKueskiInteractor.RefoundListener> cb = AppGraph.callback(RefoundKueskiInteractor.RefoundListener.class);
        refund.setRefoundListener(cb.listener);
        refund.callServiceRefoundKueski();
        // Only requires the refund listener's success method to be called; its value is not
        // inspected.
        cb.await("onKueskiRefund");
    }

    @Test
    public void buyWithCompraInteractor() {
        CompraConTarjetaRequest request = new CompraConTarjetaRequest();
        request.setSessionID(sessionWithSeat());
        request.setCountryCode("MX");
        request.setBillTo(billTo());
        request.setCard(card(GOOD_CARD));
        CompraInteractor interactor = AppGraph.get(CompraInteractor.class);
        Callback<CompraInteractor.PagoConTarjetaListener> cb = AppGraph.callback(CompraInteractor.PagoConTarjetaListener.class);
        interactor.setPagoConTarjetaListener(cb.listener);
        // The second argument is passed as false; success reaches onPagoExitoso with the
        // confirmation checked below.
        interactor.pagoConTarjeta(request, false);
        CompraResponse response = cb.await("onPagoExitoso");
        assertNotNull(response.getTicketsConfirmation().getBooking_id());
    }

    @Test
    public void aRefusedVisaCheckoutPaymentCarriesTheServerStatus() {
        PaymentVisaCheckoutRequest request = new PaymentVisaCheckoutRequest();
        request.setSessionId(sessionWithSeat());
        request.setCountryCode("MX");
        request.setCallId("vc-1");
        BillToNew billTo = billTo();
        // Replaces the email with one lacking a dot suffix, which the server refuses with the
        // message checked below.
        billTo.setEmail("ana@mail");
        request.setBillTo(billTo);
        CompraInteractor interactor = AppGraph.get(CompraInteractor.class);
        Callback<CompraInteractor.PagoConTarjetaListener> cb = AppGraph.callback(CompraInteractor.PagoConTarjetaListener.class);
        interactor.setPagoConTarjetaListener(cb.listener);
        interactor.startPaymentVisaCheckout(request, false);
        CinepolisHttpException error = cb.await("onPagoError");
        assertEquals("Escribe un correo electrónico válido.", error.getMessage());
        // args[1] is the second argument given to onPagoError, the HTTP status, checked apart from
        // the message in the exception.
        assertEquals(400, cb.args[1]);
    }

    @Test
    public void aRefusedPaymentCarriesTheServerMessageAndStatus() {
        CompraConTarjetaRequestV2 request = new CompraConTarjetaRequestV2();
        request.setSessionID(sessionWithSeat());
        request.setCountryCode("MX");
        request.setBillTo(billTo());
        // Differs from GOOD_CARD only in the last digit, and the server refuses it.
        request.setCard(card("4111111111111112"));
        PaymentInteractorApp interactor = AppGraph.get(PaymentInteractorApp.class);
        Callback<PaymentInteractorApp.PaymentListener> cb = AppGraph.callback(PaymentInteractorApp.PaymentListener.class);
        interactor.setListener(cb.listener);
        interactor.pagoConTarjeta(request);
        CinepolisHttpException error = cb.await("onPaymentError");
        assertEquals("El número de tarjeta no es válido.", error.getMessage());
        // Here too the HTTP status arrives as the listener's second argument, not only inside the
        // exception.
        assertEquals(400, cb.args[1]);
    }
}
