/*
 * Carries one purchase record for display, combining ticket lines, food details and delivery types
 * with booking, cinema and payment data. Every field is set through its setter; the class has no
 * logic. Strings start as "", numbers at 0, lists empty and dateTime at the moment of
 * construction, so a fresh instance returns no nulls until a setter is passed null. Money and
 * points are doubles here, while Transaction keeps its amounts as long, so copying between the two
 * needs a conversion.
 */
package mx.com.ia.cinepolis.core.models.compra;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.realm.DeliveryTypeRealm;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;

public class MyPurchasesModelFoods extends BaseBean {

    /**
     * Empty strings rather than null let callers display or concatenate these values before they
     * are filled.
     */
    private String bookingId = "";
    private String bookingNumber = "";
    private String transactionNumber = "";
    /**
     * Each list starts as its own empty ArrayList for every instance, so callers can add to it at
     * once without a null check.
     */
    private List<Boleto> tickets = new ArrayList<>();
    private List<DetalleAlimentos> foodsDetail = new ArrayList<>();
    private String currentCountry = "";
    private String paymentMethod = "";
    private String poster = "";
    private String reservationDate = "";
    private String showtimeID = "";
    private String orderType = "";
    private String cinemaType = "";
    /**
     * total, subTotal, serviceCharge and totalPoints are double, so a value copied from
     * Transaction's long fields widens without loss.
     */
    private double total = 0.0;
    /**
     * Defaults to the time this object was created, not to any purchase time, until setDateTime
     * replaces it.
     */
    private Date dateTime = new Date();
    private String cinemaName = "";
    private String movieName = "";
    private String seats = "";
    private int screen = 0;
    private String idCinema = "";
    private boolean isPurchasesRecord = false;
    private double subTotal = 0.0;
    private double serviceCharge = 0.0;
    private String iconFormat= "";
    private String formatName = "";
    private String fullFormatName = "";
    /**
     * Has no initializer but, as a boolean field, still starts false, like isBuyWithCents.
     */
    private boolean isInvoicingGT;
    private boolean isBuyWithCents = false;
    private double totalPoints = 0.0;
    private List<DeliveryTypeRealm> deliveryTypes = new ArrayList<>();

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

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this object's
     * tickets.
     */
    public List<Boleto> getTickets() {
        return tickets;
    }

    /**
     * Stores the given reference without copying. Passing null makes getTickets return null, which
     * ends the no-null default; the other list setters behave the same way.
     */
    public void setTickets(List<Boleto> tickets) {
        this.tickets = tickets;
    }

    public List<DetalleAlimentos> getFoodsDetail() {
        return foodsDetail;
    }

    public void setFoodsDetail(List<DetalleAlimentos> foodsDetail) {
        this.foodsDetail = foodsDetail;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getShowtimeID() {
        return showtimeID;
    }

    public void setShowtimeID(String showtimeID) {
        this.showtimeID = showtimeID;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on it changes this record's date.
     */
    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getIdCinema() {
        return idCinema;
    }

    public void setIdCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    public boolean isPurchasesRecord() {
        return isPurchasesRecord;
    }

    /**
     * The boolean setters drop the "is" prefix of their fields, so setPurchasesRecord writes
     * isPurchasesRecord; setBuyWithCents and setInvoicingGT follow the same pattern.
     */
    public void setPurchasesRecord(boolean purchasesRecord) {
        isPurchasesRecord = purchasesRecord;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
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

    public boolean isBuyWithCents() {
        return isBuyWithCents;
    }

    public void setBuyWithCents(boolean buyWithCents) {
        isBuyWithCents = buyWithCents;
    }

    public double getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(double totalPoints) {
        this.totalPoints = totalPoints;
    }

    public boolean isInvoicingGT() {
        return isInvoicingGT;
    }

    public void setInvoicingGT(boolean invoicingGT) {
        isInvoicingGT = invoicingGT;
    }

    public List<DeliveryTypeRealm> getDeliveryTypes() {
        return deliveryTypes;
    }

    public void setDeliveryTypes(List<DeliveryTypeRealm> deliveryTypes) {
        this.deliveryTypes = deliveryTypes;
    }
}
