/*
 * Models a city read from a service, with its coordinates as text, a Country, CitySettings and an
 * optional list of Cinema objects. It has only getters, so all values come from deserialization,
 * and unset ones stay null or 0.
 */
package mx.com.ia.cinepolis.core.models.api.responses.cities;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A city of the locations service, with its country and, when asked for, its cinemas.
 */
public class City extends BaseBean {

    private int id;

    private String name;

    private String uris;

    private String lat;

    private String lng;

    private Country country;

    private CitySettings settings;

    /**
     * Null when the data holds no cinemas.
     */
    private List<Cinema> cinemas;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUris() {
        return uris;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Country getCountry() {
        return country;
    }

    public CitySettings getSettings() {
        return settings;
    }

    public List<Cinema> getCinemas() {
        return cinemas;
    }
}
