package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the revocation of a refresh token.
 */
public class RevokeRefreshTokenResponse extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
