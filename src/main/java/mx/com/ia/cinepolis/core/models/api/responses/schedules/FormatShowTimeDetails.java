/*
 * Read-only format entry whose int id is the value FormatShowTimesV2.formatID refers to. Its name,
 * displayName, icon and language match the fields FormatShowTimesV2 has setters for.
 */
package mx.com.ia.cinepolis.core.models.api.responses.schedules;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Details of a format of the schedules response, looked up by FormatShowTimesV2.formatID.
 */
public class FormatShowTimeDetails extends BaseBean {

    /**
     * An absent id reads as 0.
     */
    private int id;

    private String name;

    @SerializedName("display_name")
    private String displayName;

    private String icon;

    private String language;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIcon() {
        return icon;
    }

    public String getLanguage() {
        return language;
    }
}
