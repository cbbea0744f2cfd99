package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the out of band check of the phone.
 */
public class ValidatePhoneOobResponse extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }
}
