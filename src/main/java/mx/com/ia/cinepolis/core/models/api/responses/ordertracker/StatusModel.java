/*
 * One tracker step made of three strings. Only status has a setter, so it alone can change after
 * parsing, while copy and date keep their parsed values.
 */
package mx.com.ia.cinepolis.core.models.api.responses.ordertracker;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A step of the preparation of a food order.
 */
public class StatusModel extends BaseBean {

    private String status;

    private String copy;

    private String date;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getCopy() {
        return copy;
    }

    public String getDate() {
        return date;
    }
}
