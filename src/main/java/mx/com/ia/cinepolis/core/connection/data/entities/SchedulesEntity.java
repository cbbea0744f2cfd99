/*
 * Fetches showtimes filtered by cinema, movie and room id lists, with the same fromNetwork and
 * cache arguments as MoviesEntity.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import java.util.List;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import rx.Observable;

public interface SchedulesEntity {

    Observable<GetSchedulesResponse> getSchedules(boolean fromNetwork, String cache, List<Integer> cinemas, List<Integer> movies, List<Integer> rooms);

}
