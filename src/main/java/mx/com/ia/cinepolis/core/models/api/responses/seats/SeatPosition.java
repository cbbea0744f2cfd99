package mx.com.ia.cinepolis.core.models.api.responses.seats;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Place of a seat in the seat map: area, row and column (indexes of the box office system).
 */
public class SeatPosition extends BaseBean {

    @SerializedName("area_number")
    protected int areaNumber;

    @SerializedName("row_index")
    protected int rowIndex;

    @SerializedName("column_index")
    protected int columnIndex;

    public int getAreaNumber() {
        return areaNumber;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
