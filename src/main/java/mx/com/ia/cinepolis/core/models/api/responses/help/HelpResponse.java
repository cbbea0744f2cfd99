package mx.com.ia.cinepolis.core.models.api.responses.help;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the account deletion request.
 */
public class HelpResponse extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
