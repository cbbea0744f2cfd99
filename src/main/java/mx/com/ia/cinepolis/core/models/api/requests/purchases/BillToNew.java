/*
 * Holds the billing contact of a purchase, serialized as first_name, last_name, email and
 * phone_number. It can be filled field by field or copied from DatosUsuarioNew, and getFullName
 * joins the two name parts.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;

/**
 * Billing data of a purchase, taken from the user data.
 */
public class BillToNew extends BaseBean {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private String email;

    @SerializedName("phone_number")
    private String phone;

    public BillToNew() {
    }

    public BillToNew(DatosUsuarioNew datosUsuario) {
        // A null user leaves all four fields null instead of throwing.
        if (datosUsuario != null) {
            this.firstName = datosUsuario.getFirstName();
            this.lastName = datosUsuario.getLastName();
            this.email = datosUsuario.getEmail();
            this.phone = datosUsuario.getPhone();
        }
    }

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

    /**
     * "first last", without the missing parts.
     */
    public String getFullName() {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        // The outer trim removes the joining space when a part is missing. For example, first " A
        // " and last null give "A " and then "A"; both null give "".
        return (first + " " + last).trim();
    }
}
