/*
 * Stores one cinema as a Realm object: identifiers, city and country, name, coordinates as
 * strings, contact data, a display position, a link to its CinemaSettingsRealmObject and a cached
 * distance. Public getters and setters call realmGet$ and realmSet$ methods, which on a plain
 * instance read and write the private fields. No public setter takes the distance as a number.
 * Instead, setDistance computes it from a device Location and the stored lat and lng, so those
 * must hold parseable numbers before it is called.
 */
package mx.com.ia.cinepolis.core.realm;

import android.location.Location;

import io.realm.CinemasRealmObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CinemasRealmObject extends RealmObject implements CinemasRealmObjectRealmProxyInterface {

    /**
     * Realm primary key, so no two stored cinemas can share an id.
     */
    @PrimaryKey
    private int id; //PK
    private String vistaId;
    private String uris;
    private int cityId;

    /**
     * Indexed by Realm, which speeds up equality queries on the country code.
     */
    @Index
    private String countryCode;
    private String  name;
    /**
     * Latitude and longitude are kept as text and are only parsed into doubles inside setDistance.
     */
    private String lat;
    private String lng;
    private String phone;
    private String address;
    private int position;
    /**
     * Link to a separate Realm object, read and replaced as a whole through getSettings and
     * setSettings.
     */
    private CinemaSettingsRealmObject settings;

    private float distance;

    /**
     * No-argument constructor for Realm. A RealmObjectProxy instance gets its object context
     * injected first.
     */
    public CinemasRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Takes distance as a ready float, unlike setDistance, which derives it. After the proxy
     * context is injected, every field is written through realmSet$.
     */
    public CinemasRealmObject(int id, String vistaId, String uris, int cityId, String countryCode, String name, String lat,
                              String lng, String phone, String address, int position,
                              CinemaSettingsRealmObject settings, float distance) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$vistaId(vistaId);
        realmSet$uris(uris);
        realmSet$cityId(cityId);
        realmSet$countryCode(countryCode);
        realmSet$name(name);
        realmSet$lat(lat);
        realmSet$lng(lng);
        realmSet$phone(phone);
        realmSet$address(address);
        realmSet$position(position);
        realmSet$settings(settings);
        realmSet$distance(distance);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getVistaId() {
        return realmGet$vistaId();
    }

    public void setVistaId(String vistaId) {
        realmSet$vistaId(vistaId);
    }

    public String getUris() {
        return realmGet$uris();
    }

    public void setUris(String uris) {
        realmSet$uris(uris);
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(int cityId) {
        realmSet$cityId(cityId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLat() {
        return realmGet$lat();
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public String getLng() {
        return realmGet$lng();
    }

    public void setLng(String lng) {
        realmSet$lng(lng);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public CinemaSettingsRealmObject getSettings() {
        return realmGet$settings();
    }

    public void setSettings(CinemaSettingsRealmObject settings) {
        realmSet$settings(settings);
    }

    // Stores the distance from the given location to this cinema, in kilometres
    public void setDistance(Location deviceLocation) {
        // Builds a temporary Location carrying only this cinema's coordinates. Double.parseDouble
        // throws NullPointerException if lat or lng is null, and NumberFormatException if either
        // is not a number.
        Location dist = new Location("");
        dist.setLatitude(Double.parseDouble(realmGet$lat()));
        dist.setLongitude(Double.parseDouble(realmGet$lng()));
        // Location.distanceTo returns metres as a float, so dividing by 1000 converts the result;
        // for example, 2500 m becomes 2.5. A null deviceLocation throws NullPointerException here.
        realmSet$distance(deviceLocation.distanceTo(dist) / 1000.0f);
    }

    public float getDistance() {
        return realmGet$distance();
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public float realmGet$distance() {
        return distance;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public CinemaSettingsRealmObject realmGet$settings() {
        return settings;
    }

    @Override
    public String realmGet$uris() {
        return uris;
    }

    @Override
    public String realmGet$vistaId() {
        return vistaId;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$cityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(String lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$settings(CinemaSettingsRealmObject settings) {
        this.settings = settings;
    }

    @Override
    public void realmSet$uris(String uris) {
        this.uris = uris;
    }

    @Override
    public void realmSet$vistaId(String vistaId) {
        this.vistaId = vistaId;
    }
}
