/*
 * Loads cities, answering from a CacheManager when it can and otherwise fetching from CityEntity
 * and storing the result. It also offers an uncached lookup that excludes cinemas. Results and
 * normalised errors go to one optional listener, and network results arrive on the Android main
 * thread. stop() cancels the last network request.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CityEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCitiesInteractor {

    private Subscription subscription;
    private OnGetCities listener;
    private CityEntity cityEntity;
    private CacheManager cacheManager;

    public interface OnGetCities {
        void onGetCities(List<City> cities);
        void onGetCitiesException(Exception exception);
    }

    public GetCitiesInteractor(CityEntity cityEntity, CacheManager cacheManager) {
        this.cityEntity = cityEntity;
        this.cacheManager = cacheManager;
    }

    public void setListener(OnGetCities listener) {
        this.listener = listener;
    }

    public void execute(){
        // Delegates with a null country, which is the only case allowed to use the cache.
        execute(null);
    }

    public void execute(String countryCode){

        // The cache is used only when it holds a list and no country was given. For example,
        // execute("MX") always goes to the network even when the cache is filled. A cache hit
        // calls the listener directly on the caller's thread and starts no subscription, so stop()
        // has nothing to cancel.
        if(cacheManager.getCities() != null && countryCode == null){
            if( listener != null)
                listener.onGetCities(cacheManager.getCities());
        } else {
            subscription = cityEntity.getCities(countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(cities -> {
                // The fetched list goes to the cache before the listener runs, including for
                // country-specific requests.
                cacheManager.setCities(cities);
                if (listener != null) {
                    listener.onGetCities(cities);
                }
            }, throwable -> {
                if (listener != null) {
                    // IOException, CinepolisException and other throwables are mapped as in the
                    // other interactors: a network exception with the network_error_2 text, a
                    // pass-through, or "Unknown exception".
                    if (throwable instanceof IOException) {
                        listener.onGetCitiesException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                    } else if (throwable instanceof CinepolisException) {
                        listener.onGetCitiesException((CinepolisException) throwable);
                    } else {
                        listener.onGetCitiesException(new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
        }
    }

    public void getCitiesExcludeCinemas(String countryCode) {
        // Bypasses the cache in both directions and passes a fixed false as the entity's first
        // argument.
        subscription = cityEntity.getCitiesExcludeCinemas(false, countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(cities -> {
                    if(listener != null){
                        listener.onGetCities(cities);
                    }
                }, throwable -> {
                    if(listener != null){
                        if(throwable instanceof IOException){
                            listener.onGetCitiesException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                        } else if(throwable instanceof CinepolisException){
                            listener.onGetCitiesException((CinepolisException)throwable);
                        } else {
                            listener.onGetCitiesException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

}
