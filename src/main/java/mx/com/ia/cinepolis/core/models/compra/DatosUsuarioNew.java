/*
 * Mutable bean for the buyer's data that Gson writes and reads with snake_case keys, the card
 * number going under "loyalty_card"; getFullName builds a display name from the two name fields.
 */
package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Data the user gives for a purchase (name, e-mail, phone and loyalty card); kept in the
 * preferences under "KEY_USER_DATA".
 */
public class DatosUsuarioNew extends BaseBean {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private String email;

    private String phone;

    @SerializedName("loyalty_card")
    private String tarjetaCC;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTarjetaCC() {
        return tarjetaCC;
    }

    public void setTarjetaCC(String tarjetaCC) {
        this.tarjetaCC = tarjetaCC;
    }

    /**
     * Null names count as empty and each part is trimmed before joining, then the result is
     * trimmed again: first " A " and last null give "A " and then "A", and two nulls give "".
     */
    public String getFullName() {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }
}
