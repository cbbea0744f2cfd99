/*
 * Holds the picker's state across the screen: the fetched countries, the full city list for every
 * country, the chosen country code and name, the chosen city id, name and settings, the chosen
 * cinema and an error message. It implements Serializable so the whole state can be written out.
 * Cities are kept unfiltered, and getCitiesByCountry builds a per-country subset on each call.
 */
package mx.com.ia.cinepolis4.ui.cities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.CitySettings;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;

import rx.Observable;

public class CountriesModel implements Serializable {

    private String selectedCountry;

    private List<Country> countries;

    private List<City> cities;

    private String errorMessage;

    private String selectedCountryName;

    /**
     * An Integer rather than an int, so null means no city chosen yet;
     * CitiesActivity.showComplexList tests for that null.
     */
    private Integer selectedCity;

    private String selectedCityName;

    private Cinema selectedCinema;

    private CitySettings citySettings;

    private String selectedCinemaName;

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> mCountries) {
        this.countries = mCountries;
    }

    //This one updates with all cities from all countries
    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    //This method must be used to get cities filtered by country
    public List<City> getCitiesByCountry(String countryCode) {
        // A new list on each call, so callers may change it without touching the stored cities.
        List<City> cities = new ArrayList<>();
        // Observable.from emits synchronously on subscribe, so the list is full before it is
        // returned. For example, cities A(MX), B(US), C(MX) with "MX" give [A, C] in their
        // original order.
        Observable.from(this.cities).filter(city -> countryCode.equals(city.getCountry().getCode()))
            .subscribe(city -> cities.add(city));
        return cities;
    }

    public String getSelectedCountry() {
        return selectedCountry;
    }

    public void setSelectedCountry(String selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public String getSelectedCountryName() {
        return selectedCountryName;
    }

    public void setSelectedCountryName(String selectedCountryName) {
        this.selectedCountryName = selectedCountryName;
    }

    public Integer getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(Integer selectedCity) {
        this.selectedCity = selectedCity;
    }

    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
    }

    public void setSelectedCitySettings(CitySettings citySettings) {
        this.citySettings = citySettings;
    }

    public CitySettings getSelectedCitySettings() {
        return citySettings;
    }

    public Cinema getSelectedCinema() {
        return selectedCinema;
    }

    public void setSelectedCinema(Cinema selectedCinema) {
        this.selectedCinema = selectedCinema;
    }
}
