/*
 * Runs the food-database requests of the combo screen: the routes list, the database version, and
 * the download of the database itself. Each call subscribes to an observable from the
 * ComboLunesEntity, moves the result to the Android main thread and hands it to one of two
 * listeners. Failures are sorted the same way in each call: an IOException becomes a
 * CinepolisNetworkException, a CinepolisException passes through unchanged, and anything else is
 * wrapped in a CinepolisException. A listener that is null at delivery time silently drops the
 * result.
 */
package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;

import java.io.IOException;
import java.util.List;

import com.ia.alimentoscinepolis.exceptions.CinepolisException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ComboLunesInteractor {

    /**
     * Supplies the observables. The thread the requests run on is left to it, since this class
     * only sets observeOn.
     */
    private ComboLunesEntity comboLunesEntity;
    /**
     * Each database request replaces this reference, so it holds only the latest one; the routes
     * request, which runs beside them, keeps its own. stop() ends both.
     */
    private Subscription subscription;
    private Subscription routesSubscription;
    /**
     * Both listeners are optional and are looked up when a result arrives, not when a request
     * starts. A listener set after the call, but before the answer, still receives it.
     */
    private OnGetDataBase onGetDataBaseListener;
    private OnGetRoutes onGetRoutesListener;


    public ComboLunesInteractor(ComboLunesEntity comboLunesEntity) {
        this.comboLunesEntity = comboLunesEntity;
    }

    public void setOnGetDataBaseListener(OnGetDataBase onGetDataBaseListener) {
        this.onGetDataBaseListener = onGetDataBaseListener;
    }

    public void setOnGetRoutesListener(OnGetRoutes onGetRoutesListener) {
        this.onGetRoutesListener = onGetRoutesListener;
    }

    /**
     * Receives the routes result or the mapped exception, on the main thread.
     */
    public interface OnGetRoutes {
        void onGetRoutes(List<Route> response);
        void onGetRoutesException(Exception e);
    }

    /**
     * onGetDataBase is only ever called with true: a download reporting false is turned into
     * onGetDataBaseException instead.
     */
    public interface OnGetDataBase {
        void onGetDataBase(Boolean success);
        void onGetDataBaseVersion(DataBaseVersionResponse success);
        void onGetDataBaseException(Exception e);
    }

    /**
     * Consulta de rutas.
     * @param country Country code to get routes.
     */
    public void getRoutes(@NonNull String country) {
        // observeOn puts both callbacks on the main thread so listeners may touch views. The
        // subscription is kept so that stop() can end it.
        routesSubscription = comboLunesEntity
                .getRoutes(country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> {
                            if(onGetRoutesListener != null)
                                onGetRoutesListener.onGetRoutes(response);
                        },
                        (throwable) -> {
                            if (onGetRoutesListener != null) {
                                // An IOException here usually means the request never got a usable
                                // response, so it is reported as a network error with the original
                                // as its cause.
                                if (throwable instanceof IOException) {
                                    onGetRoutesListener.onGetRoutesException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetRoutesListener.onGetRoutesException((CinepolisException) throwable);
                                } else {
                                    onGetRoutesListener.onGetRoutesException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Consulta de la version de DataBase.
     * @param cinema Cinema to get the DataBase version.
     * @param country Country code to get the DataBase version.
     */
    public void getDataBaseVersion(@NonNull String cinema, @NonNull String country) {
        // Stores into the shared database subscription. Starting a download before this version
        // request finishes makes stop() end only the download.
        subscription = comboLunesEntity
                .getDataBaseVersion(cinema, country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> {
                            // The version response is passed on as is, and this class does not
                            // inspect it.
                            if(onGetDataBaseListener != null)
                                onGetDataBaseListener.onGetDataBaseVersion(response);
                        },
                        (throwable) -> {
                            if (onGetDataBaseListener != null) {
                                if (throwable instanceof IOException) {
                                    onGetDataBaseListener.onGetDataBaseException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetDataBaseListener.onGetDataBaseException((CinepolisException) throwable);
                                } else {
                                    onGetDataBaseListener.onGetDataBaseException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );

    }

    /**
     * Consulta de DataBase.
     * @param cinema Cinema to get DataBase.
     * @param country Country code to get DataBase.
     * @param version DataBase version to download.
     */
    public void getDataBaseFromCinema(@NonNull String cinema, @NonNull String country , @NonNull String version){
        // The entity emits whether the downloaded file was written. That flag becomes either a
        // success callback or a "Download exception".
        subscription = comboLunesEntity
                .getDataBase(cinema, country, version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (success) -> {
                            if (onGetDataBaseListener != null) {
                                // For example, an emitted false, as the entity emits when the file
                                // write fails, reaches the listener as onGetDataBaseException with
                                // the message "Download exception", not as onGetDataBase(false).
                                if(success) {
                                    onGetDataBaseListener.onGetDataBase(true);
                                }else{
                                    onGetDataBaseListener.onGetDataBaseException(new CinepolisException("Download exception"));
                                }
                            }
                        },
                        (throwable) -> {
                            if (onGetDataBaseListener != null) {
                                // Same three-way mapping as the other requests. A
                                // CinepolisException is already the type the listener expects, so
                                // it is forwarded without wrapping.
                                if (throwable instanceof IOException) {
                                    onGetDataBaseListener.onGetDataBaseException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetDataBaseListener.onGetDataBaseException((CinepolisException) throwable);
                                } else {
                                    onGetDataBaseListener.onGetDataBaseException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Ends the running requests, so that their results no longer reach the listeners; call it
     * when the screen is destroyed.
     */
    public void stop() {
        // Either subscription is still null if its request was never started, so each one is
        // checked before unsubscribing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (routesSubscription != null) {
            routesSubscription.unsubscribe();
        }
    }
}
