/*
 * Handles routes, deals and festival deals per cinema, plus a database version query and a
 * database load keyed by cinema, user id and version.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.deals.DealsResponse;
import rx.Observable;

public interface FoodEntity {

    Observable<List<Route>> getRoutes(String cinemaId);

    /**
     * Filters by a latLng string and a date, unlike the same-named method in CinemasEntity, which
     * takes country and city ids.
     */
    Observable<List<Cinema>> getCinemasAlimentos(String latLng, String fecha);

    Observable<Boolean> getDataBase(String cinema, String userId, String version);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String userId);

    Observable<DealsResponse> getDeals(String cinema);

    Observable<DealsResponse> getMovieFestivalDeals(String cinemaId);

}
