/*
 * Adapts CinemasService calls into Observables of plain cinema lists. Every method applies the
 * same flatMap step. A successful Response is unwrapped to its body. Any other status becomes an
 * error built by ResponseUtils.processErrorResponse. Subscribers therefore see either one list or
 * onError, never a raw Response. The injected service is the only state.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.CinemasEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CinemasService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetCinemasEntity implements CinemasEntity {

    /**
     * Reference to service net
     */
    private CinemasService cinemasService;

    /**
     * Construc Net entity with service
     * @param cinemasService service ref
     */
    public NetCinemasEntity(CinemasService cinemasService) {
        this.cinemasService = cinemasService;
    }

    /**
     * This method return a cinema list
     * @param param_city_id city id
     * @param param_pais_id pais id
     * @return Http Response
     */
    @Override
    public Observable<List<Cinema>> getCinemas(String param_pais_id, String param_city_id, String cityID) {
        // Forwards all three arguments unchanged and in the same order to the three-argument
        // service overload. The extra cityID is the only thing separating it from the two-argument
        // version below.
        return cinemasService.getCinemas(param_pais_id, param_city_id,cityID)
                .flatMap(new Func1<Response<List<Cinema>>, Observable<List<Cinema>>>() {
                    @Override
                    public Observable<List<Cinema>> call(Response<List<Cinema>> cinemaResponse) {
                        // For example, a 200 with a JSON array emits that list once and then
                        // completes. A 404 emits no item and goes straight to onError with
                        // whatever processErrorResponse builds from it.
                        if(cinemaResponse.isSuccessful()){
                            // The body is passed on as is; no empty-list substitution happens
                            // here.
                            return Observable.just(cinemaResponse.body());
                        }
                        return Observable.error(ResponseUtils.processErrorResponse(cinemaResponse));
                    }
                });
    }

    /**
     * This method return a cinema list
     * @param param_city_id city id
     * @param param_pais_id pais id
     * @return Http Response
     */
    @Override
    public Observable<List<Cinema>> getCinemas(String param_pais_id, String param_city_id) {
        // Same unwrapping as above, but calls the two-argument service overload.
        return cinemasService.getCinemas(param_pais_id, param_city_id)
                .flatMap(new Func1<Response<List<Cinema>>, Observable<List<Cinema>>>() {
                    @Override
                    public Observable<List<Cinema>> call(Response<List<Cinema>> cinemaResponse) {
                        if(cinemaResponse.isSuccessful()){
                            return Observable.just(cinemaResponse.body());
                        }
                        return Observable.error(ResponseUtils.processErrorResponse(cinemaResponse));
                    }
                });
    }

    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String paisId, String cityId) {
        // The third service argument is fixed to "vip", so callers cannot choose it. Unwrapping
        // and error mapping match the other methods.
        return cinemasService.getCinemasAlimentos(paisId, cityId, "vip")
                .flatMap(new Func1<Response<List<Cinema>>, Observable<List<Cinema>>>() {
                    @Override
                    public Observable<List<Cinema>> call(Response<List<Cinema>> cinemaResponse) {
                        if(cinemaResponse.isSuccessful()){
                            return Observable.just(cinemaResponse.body());
                        }
                        return Observable.error(ResponseUtils.processErrorResponse(cinemaResponse));
                    }
                });
    }
}
