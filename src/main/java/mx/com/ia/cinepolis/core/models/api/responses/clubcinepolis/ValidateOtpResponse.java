package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.LinkupData;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the one time code check; linkupData comes when a loyalty card matches the e-mail.
 */
public class ValidateOtpResponse extends BaseBean {

    private String token;

    @SerializedName("linkup_data")
    private LinkupData linkupData;

    public String getToken() {
        return token;
    }

    public LinkupData getLinkupData() {
        return linkupData;
    }
}
