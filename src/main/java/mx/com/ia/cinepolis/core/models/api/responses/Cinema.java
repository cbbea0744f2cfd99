/*
 * Models one cinema as read from a service, with an optional Settings block of food sale flags and
 * merchant ids. Most fields are filled by deserialization or the constructors. distance is the
 * exception: it stays 0 until setDistance measures it from a device location, so readers of
 * getDistance need that call first.
 */
package mx.com.ia.cinepolis.core.models.api.responses;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A cinema of the locations service. distance is not sent by the service: it is worked out
 * from the device location (setDistance) in kilometres.
 */
public class Cinema extends BaseBean {

    private int id;

    @SerializedName("vista_id")
    private String vistaId;

    private String uris;

    @SerializedName("city_id")
    private int cityId;

    private String name;

    /**
     * Coordinates are kept as text; setDistance parses them, so they must hold decimal numbers
     * before it runs.
     */
    private String lat;

    private String lng;

    private String phone;

    private String address;

    private int position;

    private Settings settings;

    /**
     * Kilometres; 0 until setDistance or the full constructor sets it.
     */
    private float distance;

    public Cinema() {
    }

    /**
     * Builds a partial cinema with only contact data and id. Every other field keeps its default,
     * null for objects and 0 for numbers, so setDistance would fail here on the null lat.
     */
    public Cinema(String phone, String address, int id) {
        this.phone = phone;
        this.address = address;
        this.id = id;
    }

    public Cinema(int id, String vistaId, String uris, int cityId, String name, String lat, String lng,
                  String phone, String address, int position, Settings settings, float distance) {
        this.id = id;
        this.vistaId = vistaId;
        this.uris = uris;
        this.cityId = cityId;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.phone = phone;
        this.address = address;
        this.position = position;
        this.settings = settings;
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVistaId() {
        return vistaId;
    }

    public void setVistaId(String vistaId) {
        this.vistaId = vistaId;
    }

    public String getUris() {
        return uris;
    }

    public void setUris(String uris) {
        this.uris = uris;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Distance in kilometres from the device location; the cinema's lat and lng must be numbers.
     */
    public void setDistance(Location deviceLocation) {
        // A temporary Location holds the cinema point, so the platform's distanceTo can measure
        // between the two.
        Location cinemaLocation = new Location("");
        // parseDouble throws NullPointerException on a null lat and NumberFormatException on text
        // that is not a number; no distance is stored in that case.
        cinemaLocation.setLatitude(Double.parseDouble(lat));
        cinemaLocation.setLongitude(Double.parseDouble(lng));
        // distanceTo gives metres as a float, and dividing by 1000 gives kilometres: 2500 m
        // becomes 2.5. A null deviceLocation throws here.
        distance = deviceLocation.distanceTo(cinemaLocation) / 1000.0f;
    }


    /**
     * Food sale settings of a cinema.
     */
    public static class Settings extends BaseBean {

        /**
         * No SerializedName, so the field name itself is the JSON key.
         */
        private boolean is_special_prices;

        @SerializedName("type_food_sales")
        private String typeFoodSales;

        @SerializedName("cs_merchant_id")
        private String csMerchantId;

        @SerializedName("vco_merchant_id")
        private String vcoMerchantId;

        /**
         * It has no setter and neither constructor sets it, so it is false unless the data sets
         * it.
         */
        private boolean is_unpaid_booking;

        public boolean is_special_prices() {
            return is_special_prices;
        }

        public void setIs_special_prices(boolean is_special_prices) {
            this.is_special_prices = is_special_prices;
        }

        public String getTypeFoodSales() {
            return typeFoodSales;
        }

        public void setTypeFoodSales(String typeFoodSales) {
            this.typeFoodSales = typeFoodSales;
        }

        public String getCsMerchantId() {
            return csMerchantId;
        }

        public String getVcoMerchantId() {
            return vcoMerchantId;
        }

        public boolean is_unpaid_booking() {
            return is_unpaid_booking;
        }

        public Settings() {
        }

        /**
         * Leaves is_unpaid_booking false. The merchant ids can be set only here or by
         * deserialization, as they have no setters.
         */
        public Settings(boolean is_special_prices, String typeFoodSales, String csMerchantId, String vcoMerchantId) {
            this.is_special_prices = is_special_prices;
            this.typeFoodSales = typeFoodSales;
            this.csMerchantId = csMerchantId;
            this.vcoMerchantId = vcoMerchantId;
        }
    }
}
