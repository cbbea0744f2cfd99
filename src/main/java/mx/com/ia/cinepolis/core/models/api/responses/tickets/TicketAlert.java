package mx.com.ia.cinepolis.core.models.api.responses.tickets;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * An alert of a showtime shown in a step of the purchase.
 */
public class TicketAlert extends BaseBean {

    /**
     * "tickets", "seats", "purchases_confirmation"...
     */
    private String section;

    private String title;

    private String message;

    private String image;

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
