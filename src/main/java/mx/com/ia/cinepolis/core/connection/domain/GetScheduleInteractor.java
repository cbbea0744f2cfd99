/*
 * Loads showtimes for chosen movies, cities and cinemas through SchedulesEntity and reports the
 * response or an error to an OnGetSchedules listener on the main thread. On failure, before the
 * listener is told, it records the request parameters as labelled pairs in a crash log so the
 * failing query can be rebuilt. Only the latest Subscription is kept, and stop cancels it. When no
 * listener is set, both the result and the error are skipped, crash logging included.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import androidx.core.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetScheduleInteractor {

    private SchedulesEntity schedulesEntity;

    private OnGetSchedules listener;

    private Subscription subscription;

    @Inject
    public GetScheduleInteractor(SchedulesEntity schedulesEntity) {
        this.schedulesEntity = schedulesEntity;
    }

    /**
     * Any of the three id lists may be null; they go to the entity as given, and on failure a null
     * list is logged as an empty value.
     */
    public void getSchedules(boolean forceNetwork, String countryCode, List<Integer> movies, List<Integer> cities, List<Integer> cinemas) {
        subscription = schedulesEntity.getSchedules(forceNetwork, countryCode, movies, cities, cinemas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (listener != null) {
                        listener.onGetSchedulesV2(response);
                    }
                }, (error) -> {
                    if (listener != null) {

                        // An ordered list rather than a map, so entries keep insertion order:
                        // Force Network, Country Code, Movies, Cities, Cinemas.
                        List<Pair<String,Object>> mapForException = new ArrayList<>();

                        mapForException.add(new Pair<>("Force Network", forceNetwork));
                        mapForException.add(new Pair<>("Country Code", countryCode));

                        StringBuilder moviesSb = new StringBuilder();
                        if (movies!=null) {
                            // Joins ids with " ," between them and nothing after the last, so [12,
                            // 40] gives "12 ,40" and a single id gives just "12".
                            for (int i=0; i<movies.size(); i++) {
                                moviesSb.append(movies.get(i));
                                if (i!=movies.size()-1)
                                    moviesSb.append(" ,");
                            }
                        }

                        mapForException.add(new Pair<>("Movies", moviesSb.toString()));

                        StringBuilder citiesSb = new StringBuilder();
                        if (cities!=null) {
                            for (int i=0; i<cities.size(); i++) {
                                citiesSb.append(cities.get(i));
                                if (i!=cities.size()-1)
                                    citiesSb.append(" ,");
                            }
                        }
                        mapForException.add(new Pair<>("Cities",citiesSb));

                        StringBuilder cinemasSb = new StringBuilder();
                        if (cinemas!=null) {
                            for (int i=0; i<cinemas.size(); i++) {
                                cinemasSb.append(cinemas.get(i));
                                if (i!=cinemas.size()-1)
                                    cinemasSb.append(" ,");
                            }
                        }
                        mapForException.add(new Pair<>("Cinemas",cinemasSb));

                        // Logging runs for every error type, before the error is classified, and
                        // uses the same arguments the request was built from.
                        CrashlyticsController
                                .writeCrashlyticsLogWithKeyValue(new CinepolisException("IOException",error), 1, "GetSchedulesError", "GetSchedulesError", mapForException);

                        // An I/O failure becomes a CinepolisNetworkException with the localized
                        // message, a CinepolisException passes through, and anything else is
                        // wrapped with its cause.
                        if (error instanceof IOException) {
                            listener.onGetSchedulesError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            listener.onGetSchedulesError((CinepolisException) error);
                        } else {
                            listener.onGetSchedulesError(new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }


    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void setListener(OnGetSchedules listener) {
        this.listener = listener;
    }

    public interface OnGetSchedules {
        /**
         * Called on the main thread with the raw response; the error callback receives one of the
         * mapped exceptions built above.
         */
        void onGetSchedulesV2(GetSchedulesResponse schedulesResponse);
        void onGetSchedulesError(Throwable t);
    }

}
