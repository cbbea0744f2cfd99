package mx.com.ia.cinepolis.core.models.api.responses.personaldata;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the update of the personal data.
 */
public class PersonalDataResponse extends BaseBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
