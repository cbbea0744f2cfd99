/*
 * Mutable, Serializable holder for one start-up run. It holds the device position, once found, and
 * the target that a link or notification asks for. The position is a pair of boxed doubles that
 * setLocation fills together. hasLocation reports whether that has happened.
 * BaseGeolocationPresenter sets the position and reads it back to choose the nearest city. The
 * link fields are plain getter/setter pairs. LocationBaseActivityMVP.startHomeActivity copies each
 * of them into the intent for home under the matching EXTRA_ key, including the boolean flags even
 * when they are false.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import java.io.Serializable;

/**
 * Presentation model of the start-up screens. Besides the device position it keeps the section a
 * deep link, app link or notification asks to open; home reads it from the intent extras named
 * below. Every field is null (or false) until the link sets it.
 */
public class BaseGeolocationModel implements Serializable {

    /**
     * These strings are the agreement between startHomeActivity, which writes each field under its
     * key, and home, which reads the extras. Changing a value on one side only loses that field.
     */
    public static final String EXTRA_COUNTRY_CODE = "deeplink.country";
    public static final String EXTRA_CITY = "deeplink.city";
    public static final String EXTRA_CINEMA = "deeplink.cinema";
    public static final String EXTRA_CATEGORY = "deeplink.food.category";
    public static final String EXTRA_PRODUCT = "deeplink.food.product";
    public static final String EXTRA_BILLBOARD = "deeplink.billboard";
    public static final String EXTRA_MOVIE_ID = "deeplink.movie";
    public static final String EXTRA_FOOD = "deeplink.food";
    public static final String EXTRA_PURCHASE = "deeplink.purchase";
    public static final String EXTRA_SHOWTIME = "deeplink.showtime";
    public static final String EXTRA_TRANSACTION_NUMBER = "deeplink.transaction.number";
    /**
     * Key for the tipoCompra field.
     */
    public static final String EXTRA_TIPO_COMPRA = "deeplink.purchase.type";
    /**
     * Key for notificationId.
     */
    public static final String EXTRA_NOTIFICATION_ID = "deeplink.notification";

    /**
     * Boxed, so null can mean "no position yet". With primitives an unset position would read as
     * 0,0, which is a real point.
     */
    private Double latitude;
    private Double longitude;

    private String countryCode;
    private String city;
    private String cinema;
    private String category;
    private String product;
    /**
     * The three flags (billboard, food, purchase) are primitives and default to false, so they
     * always carry a value when put into the intent.
     */
    private boolean billboard;
    private String movieId;
    private boolean food;
    private boolean purchase;
    private String showtime;
    private String transactionNumber;
    private String tipoCompra;
    private String notificationId;

    /**
     * setLocation fills both values at once, so in practice they are either both set or both null.
     */
    public boolean hasLocation() {
        return latitude != null && longitude != null;
    }

    /**
     * Takes primitives, so nothing can set the position back to null. Once it is set, hasLocation
     * stays true for the life of the model.
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Null until setLocation runs. Unboxing the result into a double before checking hasLocation
     * throws NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public boolean isBillboard() {
        return billboard;
    }

    public void setBillboard(boolean billboard) {
        this.billboard = billboard;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public boolean isFood() {
        return food;
    }

    public void setFood(boolean food) {
        this.food = food;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(String tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }
}
