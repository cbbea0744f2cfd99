package mx.com.ia.cinepolis.core.utils.purchase;

import android.content.Context;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.tickets.TicketSelected;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Concession;
import mx.com.ia.cinepolis.core.models.api.responses.seats.ConcessionDataResponse;

/**
 * Texts and totals of the tickets being bought.
 */
public class PurchaseUtils {

    private PurchaseUtils() {
    }

    /**
     * Total of the selected tickets in cents: price times quantity of each ticket type.
     */
    public static Integer getTotalTickets(List<TicketSelected> tickets) {
        int total = 0;
        if (tickets != null) {
            for (TicketSelected ticket : tickets) {
                total += ticket.getPrice() * ticket.getQuantity();
            }
        }
        return total;
    }

    /**
     * The food items that come with the tickets as "quantity name" joined by commas; empty when
     * there are none.
     */
    public static String getConcessionsString(ConcessionDataResponse concessionData) {
        StringBuilder builder = new StringBuilder();
        if (concessionData != null && concessionData.getConcessions() != null) {
            for (Concession concession : concessionData.getConcessions()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(concession.getQuantity()).append(" ").append(concession.getName());
            }
        }
        return builder.toString();
    }

    /**
     * The selected tickets as "quantity type" joined by commas, followed by the food items that
     * come with them, if any.
     */
    public static String getTicketString(List<TicketSelected> tickets, String concessions, Context context) {
        StringBuilder builder = new StringBuilder();
        if (tickets != null) {
            for (TicketSelected ticket : tickets) {
                if (ticket.getQuantity() <= 0) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(ticket.getQuantity()).append(" ").append(ticket.getTypeTicket());
            }
        }
        if (concessions != null && !concessions.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(concessions);
        }
        return builder.toString();
    }
}
