/*
 * Holds the sign-up data sent when an account is created with a card: contact and name fields,
 * password, cp, genero, a social flag and birth date. Every field has a plain getter and setter
 * and nothing is validated, so callers must fill the fields the service needs.
 */
package mx.com.ia.cinepolis.core.models.api.requests.vinculacion;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Sign up that links an existing loyalty card.
 */
public class SignupRequest extends BaseBean {

    private String token;

    private String email;

    private String tcc;

    /**
     * SerializedName keeps the JSON key in snake case while the Java field stays in camel case;
     * fields without it are keyed by their own names.
     */
    @SerializedName("given_name")
    private String givenName;

    @SerializedName("family_name")
    private String familyName;

    private String password;

    private String cp;

    private String genero;

    /**
     * A primitive, so unlike the String fields it is never null: it is false until set.
     */
    private boolean social;

    @SerializedName("fecha_nacimiento")
    private String fechaNacimiento;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public boolean getSocial() {
        return social;
    }

    public void setSocial(boolean social) {
        this.social = social;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }
}
