/*
 * Serializable record, stored by Realm, of a completed movie purchase. It holds movie, cinema,
 * showtime and screen details, the purchased tickets as a list of Boleto, the seats as a single
 * string, a long total, booking identifiers, and payment and order metadata. It has only a
 * no-argument constructor, so callers fill it through the setters field by field, and Realm also
 * needs that constructor. The getters and setters pass values through unchanged.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class Transaction extends RealmObject implements Serializable {

    String transactionNumber;
    String reservationDate;
    String movieName;
    String poster;
    String cinemaName;
    String cinemaVistaId;
    String showtime;
    int screen;

    /**
     * This is a Realm relationship list, so each element must itself be a RealmObject, which
     * Boleto is.
     */
    RealmList<Boleto> tickets;

    /**
     * Seats are held as one string rather than as a list of seat records, so any structure inside
     * it is set by whoever writes it and must be parsed by whoever reads it.
     */
    String seats;
    /**
     * Declared long while Boleto prices are int; this class neither computes the total nor checks
     * it against the ticket prices.
     */
    long total;
    /**
     * bookingId and bookingNumber, together with transactionNumber, match the three identifiers
     * that CompraResponse carries.
     */
    String bookingId;
    String bookingNumber;

    String movieID;
    String showtimeID;
    String paymentMethod;
    String currentCountry;
    String typeOrder;

    public Transaction() {

    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    /**
     * Returns the stored RealmList typed as List, so readers need no Realm type; setTickets still
     * requires a RealmList.
     */
    public List<Boleto> getTickets() {
        return tickets;
    }

    public void setTickets(RealmList<Boleto> tickets) {
        this.tickets = tickets;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public String getMovieID() {
        return movieID;
    }

    public void setMovieID(String movieID) {
        this.movieID = movieID;
    }

    public String getShowtimeID() {
        return showtimeID;
    }

    public void setShowtimeID(String showtimeID) {
        this.showtimeID = showtimeID;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }
}
