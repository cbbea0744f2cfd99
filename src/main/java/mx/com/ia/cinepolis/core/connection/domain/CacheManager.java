package mx.com.ia.cinepolis.core.connection.domain;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.cities.City;

/**
 * In-memory cache shared by the interactors of one component: the list of all cities is asked
 * once per run and answered from here afterwards.
 */
public class CacheManager {

    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
