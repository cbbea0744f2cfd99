package mx.com.ia.cinepolis.core.models.api.responses.vinculacion;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Token of the linking and the data of the card found for the e-mail.
 */
public class VinculacionEmailOtpResponse extends BaseBean {

    private String token;

    @SerializedName("linkup_data")
    private LinkupData linkupData;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LinkupData getLinkupData() {
        return linkupData;
    }

    public void setLinkupData(LinkupData linkupData) {
        this.linkupData = linkupData;
    }
}
