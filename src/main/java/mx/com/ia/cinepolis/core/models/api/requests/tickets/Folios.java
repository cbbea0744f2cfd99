/*
 * Mutable holder for a benefit folio or card, with number, pin and token, each written by Gson
 * under its own field name since none of them is annotated.
 */
package mx.com.ia.cinepolis.core.models.api.requests.tickets;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A benefit folio or card applied to the tickets.
 */
public class Folios extends BaseBean {

    /**
     * All three are plain strings with no checks, left null until set.
     */
    private String number;

    private String pin;

    private String token;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
