/*
 * Reads the reply text of the mailbox; there is no setter, so it is filled only by
 * deserialization.
 */
package mx.com.ia.cinepolis.core.models.api.responses;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the suggestions mailbox.
 */
public class BuzonResponse extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
