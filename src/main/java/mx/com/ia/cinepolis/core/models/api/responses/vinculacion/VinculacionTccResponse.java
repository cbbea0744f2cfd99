package mx.com.ia.cinepolis.core.models.api.responses.vinculacion;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Card found for a card number, and the token to go on linking it.
 */
public class VinculacionTccResponse extends BaseBean {

    private String token;

    private String tcc;

    private String email;

    public String getToken() {
        return token;
    }

    public String getTcc() {
        return tcc;
    }

    public String getEmail() {
        return email;
    }
}
