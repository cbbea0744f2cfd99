package mx.com.ia.cinepolis.core.models.api.requests.paseanual;

import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketsRequest;

/**
 * Ticket types of a showtime for an annual pass: a tickets request (showtime, cinema, country)
 * that also carries the pass. It is kept as the screen's tickets request.
 */
public class TicketsPaseAnualRequest extends TicketsRequest {

    private PaseAnual pass;

    public PaseAnual getPass() {
        return pass;
    }

    public void setPass(PaseAnual pass) {
        this.pass = pass;
    }
}
