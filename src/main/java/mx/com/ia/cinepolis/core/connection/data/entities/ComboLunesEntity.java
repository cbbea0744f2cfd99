/*
 * Declares route listing by city plus a database pair keyed by country and city:
 * getDataBaseVersion emits version information, and getDataBase takes a version string and emits a
 * Boolean.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import rx.Observable;

public interface ComboLunesEntity {

    Observable<List<Route>> getRoutes(String param_city_Id);

    Observable<Boolean> getDataBase(String param_pais_id, String param_city_id, String param_database_version);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String param_pais_id, String param_city_id);

}
