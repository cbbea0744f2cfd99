package mx.com.ia.cinepolis.core.models.api.requests.paseanual;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Annual pass of the user (number and PIN), kept encrypted in the preferences.
 */
public class PaseAnual extends BaseBean {

    private String number;

    private String pin;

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
}
