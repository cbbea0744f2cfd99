/*
 * Holds the reply to a phone check: a token, an oob code and the phone number the code was sent
 * to, read from snake case keys with getters only.
 */
package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the phone check: the SMS was sent to phoneNumber.
 */
public class ValidatePhoneResponse extends BaseBean {

    private String token;

    @SerializedName("oob_code")
    private String oobCode;

    @SerializedName("phone_number")
    private String phoneNumber;

    public String getToken() {
        return token;
    }

    public String getOobCode() {
        return oobCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
