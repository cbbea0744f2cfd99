/*
 * Builds schedule queries for ScheduleService from optional lists of movie, city and cinema ids
 * and unwraps the Retrofit response into an Observable. getSchedules collapses each list into one
 * string, checks connectivity to choose between the network endpoint and the plain one, and maps
 * non-successful responses to errors.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.ScheduleService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis4.utils.ConectivityUtil;

import retrofit2.Response;

import rx.Observable;

public class NetScheduleEntity implements SchedulesEntity {

    private ScheduleService scheduleService;

    public NetScheduleEntity(ScheduleService scheduleService) {
        this.scheduleService = scheduleService;
    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(boolean forceNetwork, String countryCode, List<Integer> movies, List<Integer> cities, List<Integer> cinemas) {
        // A null or empty list leaves its filter null, so the service receives null for that
        // parameter.
        String movie = null, city = null, cinema = null;
        if (movies != null && !movies.isEmpty())
            movie = ResponseUtils.implode(movies);
        if (cities != null && !cities.isEmpty())
            city = ResponseUtils.implode(cities);
        if (cinemas != null && !cinemas.isEmpty())
            cinema = ResponseUtils.implode(cinemas);

        // When the device is offline, the caller's forceNetwork is overridden and the plain
        // getSchedules endpoint is used; this needs the application instance to exist before the
        // call.
        if (!ConectivityUtil.isOnline(CinepolisApplication.getInstance().getApplicationContext()))
            forceNetwork = false;

        Observable<Response<GetSchedulesResponse>> schedules = forceNetwork ? scheduleService.getSchedulesFromNetwork(countryCode, movie, city, cinema, true, true) :
                scheduleService.getSchedules(countryCode, movie, city, cinema, true, true);
        return schedules.flatMap(response -> {
            if (response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }
}
