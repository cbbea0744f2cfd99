/*
 * Identifies one chosen seat by area category code, area number, row and column for seat requests,
 * and compares two such seats value by value.
 */
package mx.com.ia.cinepolis.core.models.api.requests.seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.api.responses.seats.SeatPosition;

public class SeatSelected extends SeatPosition {

    @Expose
    @SerializedName("area_category_code")
    private String areaCategoryCode;

    public SeatSelected(final String areaCategoryCode,
                        final int areaNumber,
                        final int rowIndex,
                        final int columnIndex) {
        this.areaCategoryCode = areaCategoryCode;
        this.areaNumber = areaNumber;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    /**
     * Checks the four values in order and returns false at the first mismatch; for example dummy()
     * against a seat built as ("1", 1, 2, 1) fails at the row check. A null code on this seat or a
     * null argument throws NullPointerException.
     */
    public boolean compare(SeatSelected ss) {
        if (!areaCategoryCode.equals(ss.getAreaCategoryCode())) {
            return false;
        }

        if (areaNumber != ss.getAreaNumber()) {
            return false;
        }

        if (rowIndex != ss.getRowIndex()) {
            return false;
        }

        if (columnIndex != ss.getColumnIndex()) {
            return false;
        }

        return true;
    }

    public static SeatSelected dummy() {
        return new SeatSelected("1", 1, 1, 1);
    }
}
