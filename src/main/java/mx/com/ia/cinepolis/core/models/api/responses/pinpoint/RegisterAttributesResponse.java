/*
 * Read-only answer with the contact key from "contact_key", a message and an int status. An absent
 * status reads as 0, indistinguishable from a real 0.
 */
package mx.com.ia.cinepolis.core.models.api.responses.pinpoint;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the registration of user attributes.
 */
public class RegisterAttributesResponse extends BaseBean {

    @SerializedName("contact_key")
    private String contactKey;

    private String message;

    private int status;

    public String getContactKey() {
        return contactKey;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
