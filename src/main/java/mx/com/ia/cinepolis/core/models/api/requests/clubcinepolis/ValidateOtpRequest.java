/*
 * Pairs an e-mail address with a one-time code for validation; neither field has a SerializedName,
 * so the JSON keys are email and otp.
 */
package mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * One time code sent to an e-mail.
 */
public class ValidateOtpRequest extends BaseBean {

    private String email;

    private String otp;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
