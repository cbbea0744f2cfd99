/*
 * Persists one completed purchase as a Realm object keyed by id, with its booking, movie, cinema,
 * showtime, payment and amount data plus a RealmList of Boleto ticket lines. Fields have no
 * initializers, so strings and tickets start null, numbers 0 and flags false until setters fill
 * them. Amounts are long here, unlike the double amounts of MyPurchasesModelFoods. Serializable
 * lets an instance also be passed outside Realm.
 */
package mx.com.ia.cinepolis.core.models.compra;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

public class Transaction extends RealmObject implements Serializable {

    /**
     * Realm requires primary key values to be unique within the class, and uses the key to find
     * the existing row when an object is copied in or updated.
     */
    @PrimaryKey
    String id;
    String typeOrder;
    String sessionId;
    String transactionNumber;
    String bookingId;
    String bookingNumber;
    String currentCountry;
    String paymentMethod;
    String movieID;
    String showtimeID;
    String poster;
    String reservationDate;
    String cinemaName;
    String movieName;
    String showtime;
    String cinemaVistaId;
    String seats;
    int screen;
    /**
     * total, subtotal and serviceCharge are whole numbers as long; a double amount assigned to
     * them has to be cast, which drops any fraction.
     */
    long total;
    long subtotal;
    long serviceCharge;
    String iconFormat;
    String formatName;
    String fullFormatName;
    boolean isInvoicing;
    /**
     * Held as a RealmList so the Boleto objects are stored as linked Realm objects, not as a
     * serialized copy.
     */
    RealmList<Boleto> tickets;
    boolean googleWalletSaved;
    double totalPoints;
    String language;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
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
     * Exposes the RealmList as a plain List, so callers can read and iterate it without depending
     * on Realm types.
     */
    public List<Boleto> getTickets() {
        return tickets;
    }

    /**
     * Unlike the getter, this setter accepts only a RealmList, so an ArrayList of Boleto has to be
     * wrapped in a RealmList before it is passed.
     */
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

    public long getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(long subtotal) {
        this.subtotal = subtotal;
    }

    public long getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(long serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getIconFormat() {
        return iconFormat;
    }

    public void setIconFormat(String iconFormat) {
        this.iconFormat = iconFormat;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getFullFormatName() {
        return fullFormatName;
    }

    public void setFullFormatName(String fullFormatName) {
        this.fullFormatName = fullFormatName;
    }

    /**
     * Uses a get prefix for the isInvoicing flag, while isGoogleWalletSaved uses an is prefix, so
     * callers have to look up each flag's accessor name.
     */
    public boolean getInvoicing() {
        return isInvoicing;
    }

    public void setInvoicing(boolean invoicing) {
        isInvoicing = invoicing;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public boolean isGoogleWalletSaved() {
        return googleWalletSaved;
    }

    public void setGoogleWalletSaved(boolean googleWalletSaved) {
        this.googleWalletSaved = googleWalletSaved;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getId() {
        return id;
    }

    /**
     * Set the id before the object is copied into Realm, since Realm does not allow a managed
     * object's primary key to change.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
