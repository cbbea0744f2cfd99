package mx.com.ia.cinepolis.core.models.api.responses.vinculacion;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the check of the user data against the card holder.
 */
public class CompareDataResponse extends BaseBean {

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
