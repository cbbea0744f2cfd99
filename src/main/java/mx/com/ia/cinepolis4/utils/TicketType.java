package mx.com.ia.cinepolis4.utils;

import java.util.Locale;

/**
 * Names of the images that picture the seat types of the special rooms (junior rooms with beds
 * and puffs, boxes, double seats). The images are served per screen density.
 */
public class TicketType {

    private TicketType() {
    }

    /**
     * Image of the seat type an area of the room holds, found from the area's name; "" when the
     * area has ordinary seats.
     */
    public static String getThumbBy(String areaName) {
        if (areaName == null) {
            return "";
        }
        String name = areaName.toLowerCase(Locale.ROOT);
        if (name.contains("camastro")) {
            return "camastro.png";
        } else if (name.contains("puff") && name.contains("zen")) {
            return "puff-zen.png";
        } else if (name.contains("puff") && name.contains("familiar")) {
            return "puff-familiar.png";
        } else if (name.contains("puff")) {
            return "puff-doble.png";
        } else if (name.contains("palco")) {
            return "palco.png";
        } else if (name.contains("lounge") || name.contains("loungue")) {
            return "lounge.png";
        }
        return "";
    }

    /**
     * Image of the double seat for the screen density ("mdpi", "hdpi", "xhdpi", ...).
     */
    public static String getThumbForDouble(String density) {
        return "duo_" + density + ".png";
    }
}
