/*
 * Fetches a city's route list, plus a database version and the database file for a city and
 * cinema, all through ComboLunesEntity, with results on the Android main thread. Routes report to
 * their own listener, while the version check and the download both report to the database
 * listener. All three map errors the same way: I/O failures become a CinepolisNetworkException
 * with a localized message, a CinepolisException passes through, and others are wrapped as
 * unknown. A download that completes without success is reported as an exception too.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.ComboLunesEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ComboLunesInteractor {

    /**
     * Both the version check and the download report here, so one implementation handles both
     * flows.
     */
    public interface OnGetDataBase{
        void onGetDataBase(Boolean donwloaded);
        void onGetDataBaseException(Exception e);

        void onGetDataBaseVersion(DataBaseVersionResponse dataBaseVersionResponse);
    }

    /**
     * A separate listener, so route results are handled apart from the database flow.
     */
    public interface OnGetRoutes{
        void onGetRoutes(List<Route> routeList);
        void onGetRoutesException(Exception e);
    }

    private ComboLunesEntity comboLunesEntity;
    /**
     * Shared by the two database requests. Each new one replaces this reference, and the earlier
     * request is not unsubscribed here. The routes request, which runs beside them, keeps its own.
     * stop() ends both.
     */
    private Subscription subscription;
    private Subscription routesSubscription;
    private OnGetDataBase onGetDataBaseListener;
    private OnGetRoutes onGetRoutesListener;

    public ComboLunesInteractor(ComboLunesEntity comboLunesEntity) {
        this.comboLunesEntity = comboLunesEntity;
    }

    public void setOnGetDataBaseListener(OnGetDataBase listener){
        this.onGetDataBaseListener = listener;
    }

    public void setOnGetRoutesListener(OnGetRoutes listener){
        this.onGetRoutesListener = listener;
    }

    /**
     * Runs alongside the database requests without touching their subscription; a second call
     * replaces the reference to the first.
     */
    public void getRoutes(String cityCode){
        routesSubscription = comboLunesEntity.getRoutes(cityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routeList -> {
                    if(onGetRoutesListener != null){
                        onGetRoutesListener.onGetRoutes(routeList);
                    }
                }, (e) -> {
                    if(onGetRoutesListener != null){
                        if(e instanceof IOException){
                            onGetRoutesListener.onGetRoutesException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        }else if (e instanceof CinepolisException){
                            onGetRoutesListener.onGetRoutesException((CinepolisException) e);
                        }else{
                            onGetRoutesListener.onGetRoutesException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Starts no download; the caller decides from the reported version whether to call
     * getDataBaseFromCinema.
     */
    public void getDataBaseVersion(String cityCode, String cinemaId){
        subscription = comboLunesEntity.getDataBaseVersion(cityCode, cinemaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBaseVersionResponse -> {
                    if(onGetDataBaseListener != null){
                        onGetDataBaseListener.onGetDataBaseVersion(dataBaseVersionResponse);
                    }
                }, (e) -> {
                    if(onGetDataBaseListener != null){
                        if(e instanceof IOException){
                            onGetDataBaseListener.onGetDataBaseException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        }else if (e instanceof CinepolisException){
                            onGetDataBaseListener.onGetDataBaseException((CinepolisException) e);
                        }else{
                            onGetDataBaseListener.onGetDataBaseException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * storageDir is passed to the entity, which performs the download and emits whether it
     * succeeded.
     */
    public void getDataBaseFromCinema(String cityCode, String cinemaId, String storageDir){
        subscription = comboLunesEntity.getDataBase(cityCode, cinemaId, storageDir)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloaded -> {
                    if(onGetDataBaseListener != null){
                        // A false result becomes an exception instead of onGetDataBase(false), so
                        // onGetDataBase only ever receives true.
                        if(downloaded){
                            onGetDataBaseListener.onGetDataBase(true);
                        }else{
                            onGetDataBaseListener.onGetDataBaseException(new CinepolisException("Download exception"));
                        }

                    }
                }, (e) -> {
                    // Failures are mapped exactly as in the other two requests.
                    if(onGetDataBaseListener != null){
                        if(e instanceof IOException){
                            onGetDataBaseListener.onGetDataBaseException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        }else if (e instanceof CinepolisException){
                            onGetDataBaseListener.onGetDataBaseException((CinepolisException) e);
                        }else{
                            onGetDataBaseListener.onGetDataBaseException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Ends the running requests, so that their results no longer reach the listeners; call it
     * when the screen is destroyed.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (routesSubscription != null) {
            routesSubscription.unsubscribe();
        }
    }

}
