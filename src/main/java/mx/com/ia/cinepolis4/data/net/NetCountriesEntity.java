/*
 * Adapts the injected service's country and city requests into observables of plain lists. Each
 * method flatMaps the service's observable of HTTP responses. A successful response emits its body
 * once, and any other status becomes an error built by ResponseUtils.processErrorResponse, so a
 * subscriber gets either the whole list or a failure.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CountriesService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import retrofit2.Response;

import rx.Observable;

public class NetCountriesEntity implements CountryEntity {

    /**
     * Set only by the constructor; both methods send every request through it.
     */
    private CountriesService countriesService;

    public NetCountriesEntity(CountriesService countriesService) {
        this.countriesService = countriesService;
    }

    @Override
    public Observable<List<Country>> getCountries() {
        Observable<Response<List<Country>>> countriesResponse = countriesService.getCountriesFromNetwork();
        Observable<Country> countryObservable = Observable.from(new ArrayList<Country>());

        // The body is emitted as a single item, so the list arrives in one piece rather than one
        // country at a time.
        return countriesResponse.flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) :
                Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<List<City>> getCities() {
        Observable<Response<List<City>>> citiesResponse = countriesService.getCitiesFromNetwork();
        Observable<City> cityObservable = Observable.from(new ArrayList<>());

        // This uses the same success and error split as getCountries, applied to the city list.
        return citiesResponse.flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) :
                Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
