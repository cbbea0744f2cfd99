package mx.com.ia.cinepolis4.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.seats.SeatSelected;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Area;
import mx.com.ia.cinepolis.core.models.api.responses.seats.Seat;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsLayout;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsRow;
import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatsSelectResponse;

/**
 * Conversions of stored values: JSON text to objects, and serializable objects to and from the
 * hexadecimal text the preferences keep them as.
 */
public class ParseUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ParseUtil() {
    }

    /**
     * The object the JSON text describes, or null when the text is empty or not valid JSON for
     * that class.
     */
    public static Object jsonToObject(String json, Class<?> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The Java serialization of the object as hexadecimal text; null for a null object.
     */
    public static String objectToHexString(Serializable object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            byte[] data = bytes.toByteArray();
            char[] hex = new char[data.length * 2];
            for (int i = 0; i < data.length; i++) {
                hex[i * 2] = HEX[(data[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX[data[i] & 0x0f];
            }
            return new String(hex);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The object written by objectToHexString, or null when the text is empty or can't be read
     * back (for example after the class changed).
     */
    public static Serializable hexStringToObject(String hex) {
        if (TextUtils.isEmpty(hex) || hex.length() % 2 != 0) {
            return null;
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            data[i] = (byte) ((high << 4) | low);
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = in.readObject();
            in.close();
            return (Serializable) object;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /**
     * Names of the seats a selection holds, as the room shows them: row name and seat id (for
     * example "F12"). Seats that are not in the layout are left out.
     */
    public static List<String> getSeatsLayoutFromSeatResponse(SeatsLayout seatsLayout, SeatsSelectResponse seatsSelectResponse) {
        List<String> seats = new ArrayList<>();
        if (seatsLayout == null || seatsLayout.getAreas() == null
                || seatsSelectResponse == null || seatsSelectResponse.getTickets() == null) {
            return seats;
        }
        for (SeatSelected selected : seatsSelectResponse.getTickets()) {
            for (Area area : seatsLayout.getAreas()) {
                if (area.getAreaNumber() != selected.getAreaNumber() || area.getRows() == null) {
                    continue;
                }
                for (SeatsRow row : area.getRows()) {
                    if (row.getSeats() == null) {
                        continue;
                    }
                    for (Seat seat : row.getSeats()) {
                        if (seat.getPosition() != null
                                && seat.getPosition().getRowIndex() == selected.getRowIndex()
                                && seat.getPosition().getColumnIndex() == selected.getColumnIndex()) {
                            seats.add(row.getPhysicalName() + seat.getId());
                        }
                    }
                }
            }
        }
        return seats;
    }
}
