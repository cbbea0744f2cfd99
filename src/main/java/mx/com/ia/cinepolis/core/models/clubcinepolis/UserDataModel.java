/*
 * Mutable bean that collects the sign up form field by field through setters and is serialized by
 * Gson; the given name, family name and birth date use snake_case keys, the other fields keep
 * their Java names.
 */
package mx.com.ia.cinepolis.core.models.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Data of the sign up form.
 */
public class UserDataModel extends BaseBean {

    /**
     * Starts null and is filled only through setToken; it goes out under the "token" key.
     */
    private String token;

    private String email;

    private String cp;

    @SerializedName("family_name")
    private String familyName;

    @SerializedName("given_name")
    private String givenName;

    private String genero;

    @SerializedName("fecha_nacimiento")
    private String fechaNacimiento;

    /**
     * Serialized like every other field, so the password travels in the JSON built from this
     * object.
     */
    private String password;

    /**
     * Defaults to false when never set; its getter is getSocial rather than an is-prefixed name.
     */
    private boolean social;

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

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getSocial() {
        return social;
    }

    public void setSocial(boolean social) {
        this.social = social;
    }
}
