/*
 * Lists countries and, separately, cities with no filter argument, each call emitting one whole
 * list.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.ArrayList;
import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;
import rx.Observable;

public interface CountryEntity {

    Observable<List<Country>> getCountries();

    Observable<List<City>> getCities();

}
