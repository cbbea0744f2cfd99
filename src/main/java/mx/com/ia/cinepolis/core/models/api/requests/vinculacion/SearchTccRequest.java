/*
 * Pairs a tcc value with a token for a card look-up; both are plain text fields with a getter and
 * setter and no checks, so either may be null.
 */
package mx.com.ia.cinepolis.core.models.api.requests.vinculacion;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Look-up of a loyalty card by number.
 */
public class SearchTccRequest extends BaseBean {

    private String tcc;

    private String token;

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
