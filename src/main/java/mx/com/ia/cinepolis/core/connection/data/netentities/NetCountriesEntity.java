/*
 * Fetches the country and city lists through CountriesService and exposes each one as an
 * Observable of the whole list. Both methods unwrap the Retrofit Response the same way: a 2xx
 * reply emits the full list once, and any other status becomes onError built by
 * ResponseUtils.processErrorResponse.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.CountryEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.CountriesService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;

import retrofit2.Response;

import rx.Observable;

public class NetCountriesEntity implements CountryEntity {

    /**
     * Set only by the constructor and read by both methods; it is never reassigned.
     */
    private CountriesService countriesService;

    public NetCountriesEntity(CountriesService countriesService){ this.countriesService = countriesService; }

    @Override
    public Observable<List<Country>> getCountries() {
        final Observable<Response<List<Country>>> call = countriesService.getCountriesFromNetwork();
        List<Country> countries = new ArrayList<>();
        Observable<Country> countryObservable = Observable.from( countries );

        // flatMap emits the list as a single item, not one item per country.
        return call.flatMap(
                response -> {
                    if( response.isSuccessful() ) {
                        return Observable.just(response.body());
                    }
                    // Reached only for non-2xx replies. Transport failures from the service
                    // Observable bypass this lambda and arrive as errors directly.
                    return Observable.error( ResponseUtils.processErrorResponse(response) );
                }
        );
    }

    @Override
    public Observable<List<City>> getCities() {
        final Observable<Response<List<City>>> call   = countriesService.getCitiesFromNetwork();
        List<City> cities = new ArrayList<>();
        Observable<City> cityObservable = Observable.from( cities );

        // Same single-item emission for the city list, with the same error handling.
        return call.flatMap(
                response -> {
                    if( response.isSuccessful() ) {
                        return Observable.just(response.body());
                    }
                    return Observable.error( ResponseUtils.processErrorResponse(response) );
                }
        );
    }
}
