/*
 * Loads movie schedules for a country from a SchedulesEntity, optionally filtered by movie, city
 * and cinema ids, and reports the result to a registered listener on the Android main thread. On
 * failure with a listener set, it first writes the request parameters to Crashlytics as key-value
 * pairs, then maps the error: IOException becomes a CinepolisNetworkException, a
 * CinepolisException is passed through, and any other throwable is wrapped. The latest
 * subscription is kept so that stop can cancel it.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.v4.util.Pair;

import com.ia.alimentoscinepolis.utils.CrashlyticsController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetScheduleInteractor {

    /**
     * Supplies the schedules observable; forceNetwork is passed to it unchanged.
     */
    private SchedulesEntity schedulesEntity;

    /**
     * Only the latest getSchedules request is held; starting another replaces it, and stop cancels
     * only that one.
     */
    private Subscription subscription;
    private OnGetSchedules listener;

    @Inject
    public GetScheduleInteractor (SchedulesEntity schedulesEntity) {
        this.schedulesEntity = schedulesEntity;
    }

    /**
     * The id lists may be null; the error path logs a null list as an empty string.
     */
    public void getSchedules(final boolean forceNetwork, final String countryCode, final List<Integer> movies,
                             final List<Integer> cities, final List<Integer> cinemas){
        // The parameters are final so the error lambda can capture them for the Crashlytics
        // record.
        this.subscription = this.schedulesEntity.getSchedules(forceNetwork, countryCode, movies, cities, cinemas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    response  ->{
                        if(listener != null)
                            listener.onGetSchedulesV2(response);
                    },
                    throwable -> {
                        // Both logging and error delivery are inside this check, so nothing is
                        // logged when no listener is set.
                        if(listener != null){
                            // Preparing information to crashlytics
                            List<Pair<String, Object>> keyValuePairList = new ArrayList<>();
                            keyValuePairList.add(new Pair<String, Object>("Force Network", forceNetwork));
                            keyValuePairList.add(new Pair<String, Object>("Country Code", countryCode));
                            // Joins ids with " ," between them and nothing after the last: movies
                            // [5, 9] gives "5 ,9", one id [7] gives "7", and an empty or null list
                            // gives "".
                            StringBuilder moviesString = new StringBuilder();
                            if(movies != null)
                                for (int x = 0; x < movies.size(); x++){
                                    moviesString.append(movies.get(x));
                                    // The separator is skipped only for the final index, size - 1.
                                    if(x != movies.size() - 1)
                                        moviesString.append(" ,");
                                }
                            keyValuePairList.add(new Pair<String, Object>("Movies", moviesString.toString()));
                            StringBuilder citiesString = new StringBuilder();
                            if(cities != null)
                                for (int x = 0; x < cities.size(); x++){
                                    citiesString.append(cities.get(x));
                                    if(x != cities.size() - 1)
                                        citiesString.append(" ,");
                                }
                            keyValuePairList.add(new Pair<String, Object>("Cities", citiesString));
                            StringBuilder cinemasString = new StringBuilder();
                            if(cinemas != null)
                                for (int x = 0; x < cinemas.size(); x++){
                                    cinemasString.append(cinemas.get(x));
                                    if(x != cinemas.size() - 1)
                                        cinemasString.append(" ,");
                                }
                            keyValuePairList.add(new Pair<String, Object>("Cinemas", cinemasString));
                            // Every failure is logged under "GetSchedulesError" as a
                            // CinepolisException labelled "IOException" that wraps the original
                            // throwable, whatever its real type; the listener receives the
                            // separately mapped exception below.
                            CrashlyticsController.writeCrashlyticsLogWithKeyValue(
                                    new CinepolisException("IOException", throwable), 1,
                                    "GetSchedulesError", "GetSchedulesError", keyValuePairList);

                            if(throwable instanceof IOException)
                                listener.onGetSchedulesError(new CinepolisNetworkException("Network error", throwable));
                            else if(throwable instanceof  CinepolisException)
                                listener.onGetSchedulesError((CinepolisException)throwable);
                            else
                                listener.onGetSchedulesError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                );
    }

    /**
     * Has no effect if getSchedules was never called; otherwise it unsubscribes so that neither
     * callback fires for the pending request.
     */
    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

    public void setListener(OnGetSchedules listener) {
        this.listener = listener;
    }

    /**
     * Callbacks run on the main thread. onGetSchedulesError is typed as Throwable, but this class
     * passes it only the network, passed-through or wrapped CinepolisException forms.
     */
    public interface OnGetSchedules {
        void onGetSchedulesV2 (GetSchedulesResponse schedulesResponse);
        void onGetSchedulesError(Throwable throwable);
    }
}
