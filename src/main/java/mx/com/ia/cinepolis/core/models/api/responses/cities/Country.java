/*
 * Holds the code and name of a country as read from the data; there are no setters, so unset
 * values stay null.
 */
package mx.com.ia.cinepolis.core.models.api.responses.cities;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A country where the app sells.
 */
public class Country extends BaseBean {

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
