/*
 * Groups showtimes under a format id read from "format_id". That id has no setter and keeps its
 * parsed value, while nameFormat, fullName, icon, language and showtimes can all be replaced after
 * parsing. getShowtimes returns the stored list, which may be null, and setShowtimes swaps the
 * whole list rather than merging into it.
 */
package mx.com.ia.cinepolis.core.models.api.responses.schedules;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Showtimes of a movie on one date in one format (2D, 3D, VIP...). The name, icon and
 * language are filled from the format details of the response.
 */
public class FormatShowTimesV2 extends BaseBean {

    @SerializedName("format_id")
    private int formatID;

    @SerializedName("name_format")
    private String nameFormat;

    /**
     * Read from "full_name" but can be overwritten by setFullName. Nothing here derives it from
     * nameFormat.
     */
    @SerializedName("full_name")
    private String fullName;

    private String icon;

    private String language;

    private List<ShowtimeV2> showtimes;

    public int getFormatID() {
        return formatID;
    }

    public String getNameFormat() {
        return nameFormat;
    }

    public void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<ShowtimeV2> getShowtimes() {
        return showtimes;
    }

    public void setShowtimes(List<ShowtimeV2> showtimes) {
        this.showtimes = showtimes;
    }
}
