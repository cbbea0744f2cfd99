/*
 * Carries the lookup answer for a postal code; Gson fills the four string fields from JSON keys of
 * the same names, and each stays null when its key is missing.
 */
package mx.com.ia.cinepolis.core.models.api.responses.vinculacion;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Place of a postal code.
 */
public class SearchCpResponse extends BaseBean {

    private String cp;

    private String town;

    private String state;

    private String country;

    public String getCp() {
        return cp;
    }

    public String getTown() {
        return town;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
