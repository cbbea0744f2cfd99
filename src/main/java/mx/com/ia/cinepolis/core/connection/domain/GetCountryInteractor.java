/*
 * Requests countries and cities from CountryEntity and combines them into one CitiesAndCountries
 * object. That object is delivered to an optional listener on the Android main thread, or a
 * normalised error is delivered instead.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CountryEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.CitiesAndCountries;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCountryInteractor {

    private Subscription subscription;
    private OnGetCountryAndCities listener;
    private CountryEntity countryEntity;

    public interface OnGetCountryAndCities {
        void onGetCountriesAndCities(CitiesAndCountries citiesAndCountries);
        void onGetCountriesAndCitiesException(Exception exception);
    }

    public GetCountryInteractor(CountryEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public void setListener(OnGetCountryAndCities listener) {
        this.listener = listener;
    }

    public void call() {
        // Observable.zip subscribes to both sources and pairs their items in order, so nothing
        // reaches the listener until both have emitted. If either source fails, the combined
        // stream fails with that error and the other result is dropped.
        subscription = Observable.zip(countryEntity.getCountries(), countryEntity.getCities(), (countries, cities) ->
                new CitiesAndCountries(countries, cities))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        countries -> {
                            if(listener != null){
                                listener.onGetCountriesAndCities(countries);
                            }
                        },
                        throwable -> {
                            if(listener != null){
                                // An IOException becomes a CinepolisNetworkException with the
                                // localized network_error_2 text, a CinepolisException passes
                                // through, and anything else is wrapped as "Unknown exception".
                                if(throwable instanceof IOException){
                                    listener.onGetCountriesAndCitiesException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                                } else if(throwable instanceof CinepolisException){
                                    listener.onGetCountriesAndCitiesException((CinepolisException)throwable);
                                } else {
                                    listener.onGetCountriesAndCitiesException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Unsubscribing the zip also unsubscribes both inner requests. It does nothing if call() never
     * ran.
     */
    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

}
