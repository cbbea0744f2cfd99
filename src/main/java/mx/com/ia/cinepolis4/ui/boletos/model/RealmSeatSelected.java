/*
 * Serializable record, stored by Realm, of one chosen seat. The seat is located by area category
 * code, area number, row index and column index; the full constructor sets all four, while the
 * empty one plus the setters serves Realm.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class RealmSeatSelected extends RealmObject implements Serializable {
    private int columnIndex;
    private String areaCategoryCode;
    private int areaNumber;
    private int rowIndex;

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode) {
        this.areaCategoryCode = areaCategoryCode;
    }

    public int getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(int areaNumber) {
        this.areaNumber = areaNumber;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Arguments run area, then row, then column, which differs from the field declaration order,
     * so callers passing positional ints must not swap rowIndex and columnIndex.
     */
    public RealmSeatSelected(String areaCategoryCode,
                             int areaNumber,
                             int rowIndex,
                             int columnIndex) {
        this.areaCategoryCode=areaCategoryCode;
        this.areaNumber=areaNumber;
        this.rowIndex=rowIndex;
        this.columnIndex=columnIndex;
    }

    /**
     * Realm requires this no-argument constructor.
     */
    public RealmSeatSelected() {
    }
}
