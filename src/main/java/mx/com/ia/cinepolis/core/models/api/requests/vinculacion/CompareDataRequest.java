/*
 * Holds the values compared with a card holder's data: token, tcc, given and family name, and
 * birth date. Each is kept as text behind a plain getter and setter, with no checks.
 */
package mx.com.ia.cinepolis.core.models.api.requests.vinculacion;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * User data checked against the card holder before linking.
 */
public class CompareDataRequest extends BaseBean {

    private String token;

    private String tcc;

    /**
     * These fields are named in snake case and carry no SerializedName, so under Gson's default
     * naming the field names themselves are the JSON keys.
     */
    private String given_name;

    private String family_name;
    private String fecha_nacimiento;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getGiven_name() {
        return given_name;
    }

    public void setGiven_name(String given_name) {
        this.given_name = given_name;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getFecha_nacimiento() {
        return fecha_nacimiento;
    }

    public void setFecha_nacimiento(String fecha_nacimiento) {
        this.fecha_nacimiento = fecha_nacimiento;
    }
}
