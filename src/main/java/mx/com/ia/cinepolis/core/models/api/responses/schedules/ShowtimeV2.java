package mx.com.ia.cinepolis.core.models.api.responses.schedules;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A showtime of a movie in a format: its id in the box office system, date and time
 * ("yyyy-MM-dd'T'HH:mm:ss") and screen number.
 */
public class ShowtimeV2 extends BaseBean {

    @SerializedName("vista_id")
    private String vistaId;

    private String datetime;

    private String date;

    private int screen;

    private String settings;

    public String getVistaId() {
        return vistaId;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDate() {
        return date;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getSettings() {
        return settings;
    }

    public void setVistaID(String vistaId) {
        this.vistaId = vistaId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
