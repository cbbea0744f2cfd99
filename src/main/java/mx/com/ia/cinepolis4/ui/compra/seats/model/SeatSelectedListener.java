package mx.com.ia.cinepolis4.ui.compra.seats.model;

/**
 * Told by the seat renderer when a seat is tapped on or off.
 */
public interface SeatSelectedListener {

    void onSelected(int area, String categoryCode, int row, int column, boolean selected);
}
