package mx.com.ia.cinepolis.core.models.api.responses.schedules;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Showtimes of a movie in a cinema on one date, by format.
 */
public class SchedulesDate extends BaseBean {

    private String date;

    private List<FormatShowTimesV2> formats;

    public String getDate() {
        return date;
    }

    public List<FormatShowTimesV2> getFormats() {
        return formats;
    }

    /**
     * Whether any format on this date holds the showtime.
     */
    public boolean containsShowtime(String showtimeVistaId) {
        if (formats == null) {
            return false;
        }
        for (FormatShowTimesV2 format : formats) {
            if (format.getShowtimes() == null) {
                continue;
            }
            for (ShowtimeV2 showtime : format.getShowtimes()) {
                if (showtimeVistaId != null && showtimeVistaId.equals(showtime.getVistaId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
