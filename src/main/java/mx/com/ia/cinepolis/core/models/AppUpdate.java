package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Remote config entry "update_app_android": move users of some countries to a new app.
 */
public class AppUpdate extends BaseBean {

    /**
     * Client ids (countries) the update is offered to.
     */
    private List<String> countries;

    @SerializedName("show_alert")
    private boolean showAlert;

    @SerializedName("force_update")
    private boolean forceUpdate;

    @SerializedName("android_url")
    private String androidUrl;

    public List<String> getCountries() {
        return countries;
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public boolean isCountryToUpdate(String clientId) {
        return countries != null && clientId != null && countries.contains(clientId);
    }
}
