/*
 * Pairs the country list and the city list in one holder so both can be returned as a single
 * result.
 */
package mx.com.ia.cinepolis.core.models;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Countries and cities fetched together for the location screen.
 */
public class CitiesAndCountries extends BaseBean {

    private List<Country> countries;

    private List<City> cities;

    /**
     * Both lists are kept by reference, so later changes to the caller's lists show here.
     */
    public CitiesAndCountries(List<Country> countries, List<City> cities) {
        this.countries = countries;
        this.cities = cities;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<City> getCities() {
        return cities;
    }
}
