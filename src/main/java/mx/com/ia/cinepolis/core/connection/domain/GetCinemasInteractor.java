/*
 * Loads cinema lists in three ways: by country, city and database version; by city and country;
 * and by city and country limited to cinemas with food service. Every result goes to the same
 * optional listener on the Android main thread. Because the methods share one listener and one
 * subscription field, overlapping calls all report through onGetCinemas without saying which
 * method produced the list, and stop() cancels only the last request.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CinemasEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCinemasInteractor {

    private Subscription subscription;
    private OnGetCinemas listener;
    private CinemasEntity cinemasEntity;

    public interface OnGetCinemas {
        void onGetCinemas(List<Cinema> cinemas);
        void onGetCinemasException(Exception exception);
    }

    public GetCinemasInteractor(CinemasEntity cinemasEntity) {
        this.cinemasEntity = cinemasEntity;
    }

    public void setListener(OnGetCinemas listener) {
        this.listener = listener;
    }

    /**
     * The database version string is forwarded alongside the codes. How it shapes the request is
     * up to CinemasEntity.
     */
    public void call(String countryCode, String cityCode, String dataBaseVsn) {
        subscription = cinemasEntity.getCinemas(countryCode, cityCode, dataBaseVsn).observeOn(AndroidSchedulers.mainThread()).subscribe(cinemas -> {
                    if(listener != null){
                        listener.onGetCinemas(cinemas);
                    }
                },
                throwable -> {
                    if(listener != null){
                        // An IOException becomes a CinepolisNetworkException with the localized
                        // network_error_2 text, a CinepolisException passes through, and anything
                        // else is wrapped as "Unknown exception". With no listener, errors are
                        // dropped.
                        if(throwable instanceof IOException){
                            listener.onGetCinemasException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                        } else if(throwable instanceof CinepolisException){
                            listener.onGetCinemasException((CinepolisException)throwable);
                        } else {
                            listener.onGetCinemasException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }


    public void getCinemas(String cityId, String countryCode) {
        // cityId is passed first and countryCode second, the reverse of the country-then-city
        // order that call() uses. Keep this order when editing.
        subscription = cinemasEntity.getCinemas(cityId, countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(cinemas -> {
                    if(listener != null){
                        listener.onGetCinemas(cinemas);
                    }
                },
                throwable -> {
                    if(listener != null){
                        if(throwable instanceof IOException){
                            listener.onGetCinemasException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                        } else if(throwable instanceof CinepolisException){
                            listener.onGetCinemasException((CinepolisException)throwable);
                        } else {
                            listener.onGetCinemasException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void getCinemasConServicioAlimentos(String city, String country) {
        // Uses the entity's food-service query but reports through the same onGetCinemas callback
        // as the general lookups.
        subscription = cinemasEntity.getCinemasAlimentos(city, country).observeOn(AndroidSchedulers.mainThread()).subscribe(cinemas -> {
                    if(listener != null){
                        listener.onGetCinemas(cinemas);
                    }
                },
                throwable -> {
                    if(listener != null){
                        if(throwable instanceof IOException){
                            listener.onGetCinemasException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                        } else if(throwable instanceof CinepolisException){
                            listener.onGetCinemasException((CinepolisException)throwable);
                        } else {
                            listener.onGetCinemasException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }



    /**
     * Cancels the last request started by any of the three methods. It does nothing if none has
     * run.
     */
    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

}
