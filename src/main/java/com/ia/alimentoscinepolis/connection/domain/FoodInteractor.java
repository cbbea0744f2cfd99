/*
 * Fetches food-service data through FoodEntity: the country's routes, the cinemas with food
 * service in a city, a cinema's database version and the database itself. Each request subscribes
 * to an entity observable, moves delivery to the Android main thread and reports to the listener
 * for that kind of call. All four requests write to one shared subscription field, so stop()
 * cancels only the request started last. Every error handler maps failures the same way:
 * IOException to CinepolisNetworkException, CinepolisException unchanged, anything else wrapped as
 * "Unknown exception". A listener must be set before a result arrives, or that result is dropped.
 */
package com.ia.alimentoscinepolis.connection.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FoodInteractor {

    /**
     * Receives the result of getCinemasConServicioAlimentos; the exception passed is always a
     * CinepolisException or a subclass of it.
     */
    public interface OnGetCinemas {
        void onGetCinemas(List<Cinema> cinemaList);
        void onGetCinemasException(Exception e);
    }

    /**
     * Signals that routes were stored in App; the routes themselves are not passed along.
     */
    public interface OnGetRoutes {
        void onGetRoutes();
        void onGetRoutesException(Exception e);
    }

    /**
     * Shared by getDataBaseVersion and getDataBaseFromCinema, so both report their errors through
     * onGetDatabaseException.
     */
    public interface OnGetDataBase {
        void onGetDatabaseVersion(DataBaseVersionResponse response);
        void onGetDatabase(Boolean downloaded);
        void onGetDatabaseException(Exception e);
    }

    /**
     * Overwritten by each request; earlier requests keep running after a newer one replaces this
     * reference.
     */
    private Subscription subscription;
    private FoodEntity foodEntity;
    private OnGetCinemas onGetCinemasListener;
    private OnGetDataBase onGetDataBaseListener;
    private OnGetRoutes onGetRoutesListener;

    public FoodInteractor(FoodEntity foodEntity) {
        this.foodEntity = foodEntity;
    }

    public void setOnGetCinemasListener(OnGetCinemas listener) {
        this.onGetCinemasListener = listener;
    }

    public void setOnGetDatabaseListener(OnGetDataBase listener) {this.onGetDataBaseListener = listener; }

    public void setOnGetRoutesListener(OnGetRoutes listener) {this.onGetRoutesListener = listener; }

    /**
     * Retrieves the routes for the country and stores them in the app
     * @param countryCode The country
     */
    public void getRoutes(@NonNull String countryCode) {
        // Replaces the stored subscription, so a routes request in progress can no longer be
        // stopped once another request starts.
        subscription =
            foodEntity
                .getRoutes(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( routes ) -> {
                            // Routes are stored in App only when a listener is set; with no
                            // listener the loaded routes are thrown away.
                            if(onGetRoutesListener != null) {
                                App.getInstance().setRoutes(routes);
                                onGetRoutesListener.onGetRoutes();
                            }
                        },
                        (throwable) -> {
                            if(onGetRoutesListener != null) {
                                // The same three-way mapping as the other handlers: an IOException
                                // becomes a network exception, a CinepolisException passes
                                // through, and anything else is wrapped as "Unknown exception".
                                if (throwable instanceof IOException) {
                                    onGetRoutesListener.onGetRoutesException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetRoutesListener.onGetRoutesException((CinepolisException) throwable);
                                } else {
                                    onGetRoutesListener.onGetRoutesException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Retrieves the list of cinemas with food service
     * @param countryCode The country
     * @param cityCode The city
     */
    public void getCinemasConServicioAlimentos(@NonNull String countryCode,
                                               @NonNull String cityCode) {
        // The list from the entity goes to the listener as it is, with no filtering or copying
        // here.
        subscription = foodEntity
                .getCinemasAlimentos(countryCode, cityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( cinemaCollection ) -> {
                            if(onGetCinemasListener != null) {
                                onGetCinemasListener.onGetCinemas(cinemaCollection);
                            }
                        },
                        (throwable ) -> {
                            // The extra parentheses around the instanceof test change nothing; the
                            // mapping matches the other handlers.
                            if(onGetCinemasListener != null) {
                                if (throwable instanceof IOException) {
                                    onGetCinemasListener.onGetCinemasException(new CinepolisNetworkException("Network error", throwable));
                                } else if ((throwable instanceof CinepolisException)) {
                                    onGetCinemasListener.onGetCinemasException((CinepolisException) throwable);
                                } else {
                                    onGetCinemasListener.onGetCinemasException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Only reports the version; fetching the database itself is a separate call to
     * getDataBaseFromCinema, which takes a version string.
     */
    public void getDataBaseVersion(@NonNull String cinemaCode, @NonNull String countryCode) {
        subscription = foodEntity
                .getDataBaseVersion(cinemaCode, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( response ) -> {
                            // The response goes to onGetDatabaseVersion on the same listener that
                            // later receives the download result.
                            if(onGetDataBaseListener != null) {
                                onGetDataBaseListener.onGetDatabaseVersion(response);
                            }
                        },
                        (throwable) -> {
                            if(onGetDataBaseListener != null) {
                                if (throwable instanceof IOException) {
                                    onGetDataBaseListener.onGetDatabaseException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetDataBaseListener.onGetDatabaseException((CinepolisException) throwable);
                                } else {
                                    onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Retrieve the database for the cinema given by id
     * @param cinemaCode The cinema code
     */
    public void getDataBaseFromCinema(@NonNull String cinemaCode, @NonNull String countryCode,
                                      @NonNull String version) {
        // Unlike the other calls, a successful emission can still end in an error callback,
        // depending on the boolean it carries.
        subscription =
            foodEntity
                .getDataBase(cinemaCode, countryCode, version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( downloaded ) -> {
                            if(onGetDataBaseListener != null) {
                                // A false emission becomes a "Download exception" with no cause,
                                // so onGetDatabase only ever receives true.
                                if (downloaded) {
                                    onGetDataBaseListener.onGetDatabase(true);
                                } else {
                                    onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Download exception"));
                                }
                            }
                        },
                        (throwable) -> {
                            // Failures raised by the entity itself use the usual mapping, separate
                            // from the false-result case above.
                            if(onGetDataBaseListener != null) {
                                if (throwable instanceof IOException) {
                                    onGetDataBaseListener.onGetDatabaseException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetDataBaseListener.onGetDatabaseException((CinepolisException) throwable);
                                } else {
                                    onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Unsubscribes only the latest request of any kind; after getRoutes followed by
     * getCinemasConServicioAlimentos, the routes request keeps running and can still update App.
     */
    public void stop() {
        if(subscription!= null) {
            subscription.unsubscribe();
        }
    }
}
