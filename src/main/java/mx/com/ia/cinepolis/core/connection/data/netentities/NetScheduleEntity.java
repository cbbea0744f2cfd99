/*
 * Fetches showtime schedules through ScheduleService, with optional filters by cinema, movie and
 * room ids. Each list is turned into a filter string, or null when absent. The network or
 * non-network endpoint is chosen from connectivity and the fromNetwork flag, and the response is
 * unwrapped into its body or a processed error.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ScheduleService;
import mx.com.ia.cinepolis.core.connection.data.utils.ConectivityUtil;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import retrofit2.Response;

import rx.Observable;

/**
 * NetScheduleEntity.java.
 */

public class NetScheduleEntity implements SchedulesEntity {

    private ScheduleService scheduleService;

    /**
     * Stores the service used for both schedule endpoints.
     */
    public NetScheduleEntity(ScheduleService scheduleService){
        this.scheduleService = scheduleService;
    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(boolean fromNetwork, String cache, List<Integer> cinemas, List<Integer> movies, List<Integer> rooms) {

        // Each filter stays null when its list is null or empty, so that dimension is sent
        // unfiltered. For example, cinemas [5, 9] with movies and rooms empty filters by cinema
        // only.
        String filterIdCinemas = null;
        if(cinemas != null && !cinemas.isEmpty()){
            filterIdCinemas = ResponseUtils.implode(cinemas);
        }
        String filterIdMovies = null;
        if(movies != null && !movies.isEmpty()){
            filterIdMovies = ResponseUtils.implode(movies);
        }
        String filterIdRooms = null;
        if(rooms != null && !rooms.isEmpty()){
            filterIdRooms = ResponseUtils.implode(rooms);
        }

        //Solo se consulta la red si hay conectividad

        Observable<Response<GetSchedulesResponse>> request
               = ConectivityUtil.isOnline(AppUtils.getInstance().getApplicationContext()) && fromNetwork
               ? scheduleService.getSchedulesFromNetwork(cache, filterIdCinemas, filterIdMovies, filterIdRooms, true, true)
               : scheduleService.getSchedules(cache, filterIdCinemas, filterIdMovies, filterIdRooms, true, true);

       // Emits the schedules body once on a 2xx status; otherwise it ends the stream with the
       // processed error.
       return request.flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }
}
