/*
 * Maps the widget settings JSON onto read-only fields, with the tracking parameters in a nested
 * bean that Gson fills from the "klic_tracking" object; both classes are Serializable through
 * BaseBean.
 */
package mx.com.ia.cinepolis.core.models.api.responses.settings;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Settings of the streaming partner's widget in the billboard.
 */
public class WidgetKlic extends BaseBean {

    @SerializedName("channel_id")
    private String channelId;

    @SerializedName("channel_name")
    private String channelName;

    /**
     * A primitive, so it reads as 0 when the key is absent rather than null.
     */
    @SerializedName("page_size")
    private int pageSize;

    /**
     * Null when the JSON has no "klic_tracking" object, so callers must check it before reading
     * the tracking values.
     */
    @SerializedName("klic_tracking")
    private KlicTracking klicTracking;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public KlicTracking getKlicTracking() {
        return klicTracking;
    }


    /**
     * Campaign parameters added to the links to the partner.
     */
    public static class KlicTracking extends BaseBean {

        @SerializedName("utm_source")
        private String utmSource;

        @SerializedName("utm_medium")
        private String utmMedium;

        /**
         * Gson reads the "utm_campaign" key into this field; code reaches it through
         * getUtmCampaing.
         */
        @SerializedName("utm_campaign")
        private String utmCampaing;

        public String getUtmSource() {
            return utmSource;
        }

        public String getUtmMedium() {
            return utmMedium;
        }

        public String getUtmCampaing() {
            return utmCampaing;
        }
    }
}
