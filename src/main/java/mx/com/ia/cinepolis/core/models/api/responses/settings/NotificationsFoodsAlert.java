package mx.com.ia.cinepolis.core.models.api.responses.settings;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Text of a reminder notification of a food order.
 */
public class NotificationsFoodsAlert extends BaseBean {

    private String type;

    private String title;

    private String message;

    /**
     * Minutes before the showtime the reminder is shown.
     */
    private int minutes;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getMinutes() {
        return minutes;
    }
}
