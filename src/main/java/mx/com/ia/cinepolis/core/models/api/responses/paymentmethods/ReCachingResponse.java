package mx.com.ia.cinepolis.core.models.api.responses.paymentmethods;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the re-caching of the CVV of a saved card.
 */
public class ReCachingResponse extends BaseBean {

    private String token;

    private String message;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
