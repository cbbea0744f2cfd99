package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Settings of the alert that asks the user to update the app.
 */
public class AlertUpdate extends BaseBean {

    /**
     * "close" lets the user go on without updating.
     */
    @SerializedName("needs_update")
    private String needsUpdate;

    @SerializedName("update_app_title")
    private String updateAppTitle;

    @SerializedName("update_app_copy")
    private String updateAppCopy;

    @SerializedName("update_app_url")
    private String updateAppUrl;

    public String getNeedsUpdate() {
        return needsUpdate;
    }

    public String getUpdateAppTitle() {
        return updateAppTitle;
    }

    public String getUpdateAppCopy() {
        return updateAppCopy;
    }

    public String getUpdateAppUrl() {
        return updateAppUrl;
    }
}
