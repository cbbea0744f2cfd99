package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the PIN recovery.
 */
public class RecuperarPinResponse extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Same as getMessage.
     */
    public String getMesssage() {
        return message;
    }
}
