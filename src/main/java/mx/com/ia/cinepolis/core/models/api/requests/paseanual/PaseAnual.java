package mx.com.ia.cinepolis.core.models.api.requests.paseanual;

import com.google.gson.Gson;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Annual pass of the user (number and PIN), kept encrypted in the preferences. toString gives its
 * JSON, which is how it is kept there (KEY_ANNUAL_PASS).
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

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
