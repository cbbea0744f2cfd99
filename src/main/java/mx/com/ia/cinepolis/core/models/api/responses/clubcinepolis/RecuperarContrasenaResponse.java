package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the password recovery request.
 */
public class RecuperarContrasenaResponse extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
