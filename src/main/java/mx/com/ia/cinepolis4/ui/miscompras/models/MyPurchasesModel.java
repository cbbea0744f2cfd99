/*
 * Holds one purchase shown as a row of the purchases list as plain fields with getters and
 * setters. Every field starts at a non-null or zero default, so a model with nothing set still
 * binds. MyPurchasesAdapter reads its view type, order type, movie name, booking and transaction
 * numbers, poster, date and record flag to fill a row; the other fields are only stored here.
 */
package mx.com.ia.cinepolis4.ui.miscompras.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis.core.models.compra.Boleto;
import mx.com.ia.cinepolis.core.realm.DeliveryTypeRealm;
import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * getItemViewType is the one override shown, and its value is what MyPurchasesAdapter compares in
 * onCreateViewHolder and canDeleteItem.
 */
public class MyPurchasesModel extends BaseBean implements Section.Item {
    /**
     * View-type id for purchase rows; it must differ from MyPurchasesSection's header and empty
     * view types, since onCreateViewHolder uses all three as case labels and Java rejects
     * duplicate labels.
     */
    public static final int ITEM_MY_PURCHASES = 101;
    /**
     * Shown as the row's reference when orderType equals BOLETOS, ignoring case, and printed in
     * full.
     */
    private String bookingId = "";
    private String bookingNumber = "";
    /**
     * Shown for every other order type, cut to its last four characters when longer than four,
     * e.g. 000123456 shows 3456.
     */
    private String transactionNumber = "";
    private String currentCountry = "";
    private String paymentMethod = "";
    /**
     * Loaded as the row image; a load that fails shows the generic placeholder drawable.
     */
    private String poster = "";
    private String reservationDate = "";
    private String showtimeID = "";
    /**
     * Compared with BOLETOS, ALIMENTOS and BOLETOS_ALIMENTOS to pick the row icon; any other
     * value, this empty default included, leaves the icon unchanged.
     */
    private String orderType = "";
    /**
     * The setters for this and the other list fields store the given list itself, and the getters
     * return that same list, so a caller's later changes show up in the model.
     */
    private List<Boleto> tickets = new ArrayList<>();
    private List<DetalleAlimentos> foodsDetail = new ArrayList<>();
    private String cinemaType = "";
    private double total = 0;
    /**
     * Defaults to the moment the model is created; the adapter formats it through DateUtil for the
     * date and showtime text.
     */
    private Date dateTime = new Date();
    private String cinemaName = "";
    /**
     * When empty, the row shows the dulceria_online string and a blank time; the adapter calls
     * isEmpty on this value, so a null set here fails when binding.
     */
    private String movieName = "";
    private String seats = "";
    private int screen = 0;
    private String idCinema = "";
    /**
     * When true, the adapter hides the transaction number and its label.
     */
    private boolean isPurchasesRecord = false;
    private double subTotal = 0;
    private double serviceCharge = 0;
    private String iconFormat = "";
    private String formatName = "";
    private String fullFormatName = "";
    private boolean isBuyWithCents;
    private double totalPoints = 0;
    private boolean isInvoicingGT;
    private List<DeliveryTypeRealm> deliveryTypes = new ArrayList<>();

    @Override
    public int getItemViewType() {
        return ITEM_MY_PURCHASES;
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

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public List<Boleto> getTickets() {
        return tickets;
    }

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
     * Like the other boolean setters here, the name drops the is prefix of the field it sets.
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
