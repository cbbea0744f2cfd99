package mx.com.ia.cinepolis4.ui.compra.seats.model;

/**
 * One entry of the seat map legend: the seat icon and the status or area it stands for.
 */
public class SeatStatus {

    public int imageSeat;

    public String status;
}
