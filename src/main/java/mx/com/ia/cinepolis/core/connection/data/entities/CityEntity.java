/*
 * Lists a country's cities as one emitted list; the second call adds a boolean, named b, ahead of
 * the country id.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import rx.Observable;

public interface CityEntity {

    Observable<List<City>> getCities(String paisId);

    Observable<List<City>> getCitiesExcludeCinemas(boolean b, String paisId);

}
