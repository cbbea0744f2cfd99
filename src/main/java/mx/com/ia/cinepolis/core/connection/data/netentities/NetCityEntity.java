/*
 * Turns CityService replies into Observables of city lists. The body of a successful Response is
 * emitted, and any other status becomes an error through ResponseUtils.processErrorResponse. The
 * two methods differ only in which service overload they call.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.CityEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CityService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetCityEntity implements CityEntity {

    /**
     * Reference to service net
     */
    private CityService userService;

    /**
     * Construc Net entity with service
     * @param movieService service ref
     */
    public NetCityEntity(CityService movieService) {
        this.userService = movieService;
    }

    /**
     * This method return a city list
     * @return Http Response
     */
    @Override
    public Observable<List<City>> getCities(String paisId) {
        // Emits the list once on a 2xx status. Otherwise it emits nothing before onError.
        return userService.getCities(paisId).flatMap(new Func1<Response<List<City>>, Observable<List<City>>>() {
            @Override
            public Observable<List<City>> call(Response<List<City>> objectResponse) {
                if(objectResponse.isSuccessful()){
                    return Observable.just(objectResponse.body());
                }
                return Observable.error(ResponseUtils.processErrorResponse(objectResponse));
            }
        });
    }

    @Override
    public Observable<List<City>> getCitiesExcludeCinemas(boolean b, String paisId) {
        // The boolean b is passed first, ahead of paisId, to the two-argument getCities overload.
        // This entity does not interpret it.
        return userService.getCities(b,paisId).flatMap(new Func1<Response<List<City>>, Observable<List<City>>>() {
            @Override
            public Observable<List<City>> call(Response<List<City>> objectResponse) {
                if(objectResponse.isSuccessful()){
                  return Observable.just(objectResponse.body());
                }
                return Observable.error(ResponseUtils.processErrorResponse(objectResponse));
        }
        });
    }
}
