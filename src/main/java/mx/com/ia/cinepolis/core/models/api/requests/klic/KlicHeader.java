/*
 * Immutable header block for partner requests, serialized under the keys app_id, api_key, platform
 * and version. It is built once and nested in a request such as KlicMoviesRequest.
 */
package mx.com.ia.cinepolis.core.models.api.requests.klic;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Header block of the streaming partner's requests.
 */
public class KlicHeader extends BaseBean {

    @SerializedName("app_id")
    private String appId;

    @SerializedName("api_key")
    private String apiKey;

    private String platform;

    private String version;

    /**
     * All four parameters are Strings, so swapping two at a call site compiles but sends the wrong
     * values.
     */
    public KlicHeader(String appId, String apiKey, String platform, String version) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.platform = platform;
        this.version = version;
    }

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }
}
