package mx.com.ia.cinepolis.core.models.api.responses.seats;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A seat of the seat map.
 */
public class Seat extends BaseBean {

    /**
     * Seat number shown to the user.
     */
    private String id;

    /**
     * "Empty", "Sold", "Special"... and the selection status set by the map.
     */
    private String status;

    private SeatPosition position;

    public Seat() {
    }

    public Seat(Seat seat) {
        this.id = seat.id;
        this.status = seat.status;
        this.position = seat.position;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SeatPosition getPosition() {
        return position;
    }
}
