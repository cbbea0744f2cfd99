/*
 * Describes one seat-map area as Gson reads it and answers two kinds of question about it. The
 * is... methods classify the area by searching its description for a keyword through the private
 * describes helper. isDisponible walks every row and seat to find whether any seat is sold. top,
 * left, height and width are kept as parsed doubles; nothing here converts them.
 */
package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * An area of the seat map: its category, place in the screen (percentages) and rows. The
 * kind of seats (lounge, puff...) is told by the description.
 */
public class Area extends BaseBean {

    @SerializedName("area_number")
    private int areaNumber;

    @SerializedName("area_category_code")
    private String areaCategoryCode;

    private String description;

    @SerializedName("row_count")
    private int rowCount;

    @SerializedName("column_count")
    private int columnCount;

    private double top;

    private double left;

    private double height;

    private double width;

    private List<SeatsRow> rows;

    public int getAreaNumber() {
        return areaNumber;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public String getDescription() {
        return description;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public double getTop() {
        return top;
    }

    public double getLeft() {
        return left;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public List<SeatsRow> getRows() {
        return rows;
    }

    /**
     * Lowercases the description once and returns true on the first word found as a substring. The
     * keywords passed in are all lowercase, so matching ignores the description's case. A null
     * description matches nothing.
     */
    private boolean describes(String... words) {
        if (description == null) {
            return false;
        }
        String text = description.toLowerCase();
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    public boolean isLounge() {
        return describes("lounge");
    }

    public boolean isPuffDoble() {
        return describes("puff doble");
    }

    public boolean isPuffZen() {
        return describes("puff zen");
    }

    public boolean isPuffFamily() {
        return describes("puff family");
    }

    /**
     * "puff familiar" does not contain "puff family", so "Puff Familiar" makes only this check
     * true and "Puff Family" only isPuffFamily.
     */
    public boolean isPuffFamiliar() {
        return describes("puff familiar");
    }

    /**
     * Matches "duo" anywhere in the text. The checks are not exclusive, so one description can
     * make several is... methods return true.
     */
    public boolean isButacaDuo() {
        return describes("duo");
    }

    public boolean isCamastro() {
        return describes("camastro");
    }

    public boolean isPalco() {
        return describes("palco");
    }

    public boolean isFestival() {
        return describes("festival");
    }

    public boolean isGeneral() {
        return describes("general");
    }

    /**
     * An area of special seats that are all sold as one: none of its seats is taken.
     */
    public boolean isDisponible() {
        // Null rows give false. Rows with null seat lists are skipped, though, so an area whose
        // rows hold no seats gives true.
        if (rows == null) {
            return false;
        }
        for (SeatsRow row : rows) {
            if (row.getSeats() == null) {
                continue;
            }
            for (Seat seat : row.getSeats()) {
                // Only a status equal to "sold" in any case blocks the area; "Empty", "Special" or
                // a selection status does not.
                if (seat.getStatus() != null && seat.getStatus().equalsIgnoreCase("sold")) {
                    return false;
                }
            }
        }
        return true;
    }
}
