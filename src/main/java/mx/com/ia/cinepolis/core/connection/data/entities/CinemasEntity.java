/*
 * Lists cinemas by country and city ids, each call emitting one whole list; one overload adds a
 * cityID, and getCinemasAlimentos is a separate call taking the same two ids.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import rx.Observable;

public interface CinemasEntity {

    Observable<List<Cinema>> getCinemas(String param_pais_id, String param_city_id, String cityID);

    Observable<List<Cinema>> getCinemas(String param_pais_id, String param_city_id);

    Observable<List<Cinema>> getCinemasAlimentos(String paisId, String cityId);

}
