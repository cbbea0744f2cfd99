package mx.com.ia.cinepolis.core.models.api.requests.help;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Account deletion request of the signed-in user.
 */
public class HelpRequest extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
