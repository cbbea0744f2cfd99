/*
 * Runs food-service lookups against the injected FoodEntity: routes to a destination, cinemas with
 * food service, the food database version, two deal queries and a per-cinema database download.
 * Each method subscribes to an entity observable, receives on the Android main thread, and reports
 * to one of three optional listeners. The database listener receives version, deals, festival
 * deals and download outcomes alike. All methods write one shared subscription field, so stop()
 * cancels only the request started last, and listeners are read only when a result arrives.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.deals.DealsResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FoodInteractor {

    private Subscription subscription;
    private OnGetCinemas onGetCinemasListener;
    private OnGetRoutes onGetRoutesListener;
    private FoodEntity foodEntity;
    private OnGetDataBase onGetDataBaseListener;

    public interface OnGetCinemas {
        void onGetCinemas(List<Cinema> cinemas);
        void onGetCinemasException(Exception exception);
    }
    public interface OnGetRoutes{
        void onGetRoutes(List<Route> routes);
        void onGetRoutesException(Exception exception);
    }

    /**
     * One listener carries five outcomes. Only the version and download flows reach
     * onGetDatabaseException; the two deal flows report failure by passing null to their success
     * callbacks.
     */
    public interface OnGetDataBase {
        void onGetDatabaseVersion(DataBaseVersionResponse dataBaseVersionResponse);
        void onGetDeals(DealsResponse dealsResponse);
        void onGetMovieFestivalDeals(DealsResponse dealsResponse);
        void onGetDatabase(Boolean response);
        void onGetDatabaseException(Exception exception);
    }

    public FoodInteractor(FoodEntity foodEntity) {
        this.foodEntity = foodEntity;
    }

    public void setOnGetCinemasListener(OnGetCinemas onGetCinemasListener) {
        this.onGetCinemasListener = onGetCinemasListener;
    }

    public void setOnGetDatabaseListener(OnGetDataBase onGetDatabaseListener) {
        this.onGetDataBaseListener = onGetDatabaseListener;
    }

    public void setOnGetRoutesListener(OnGetRoutes onGetRoutesListener){
        this.onGetRoutesListener = onGetRoutesListener;
    }

    /**
     * Errors follow the mapping used throughout these interactors. An IOException becomes a
     * CinepolisNetworkException carrying the localized network_error_2 text, a CinepolisException
     * passes through, and any other throwable is wrapped with "Unknown exception". With no routes
     * listener set, both outcomes are dropped.
     */
    public void getRoutes(String destiny){
        subscription = foodEntity.getRoutes(destiny).observeOn(AndroidSchedulers.mainThread()).subscribe(routes -> {
                if(onGetRoutesListener != null){
                    onGetRoutesListener.onGetRoutes(routes);
                }
            }, throwable -> {
                if(onGetRoutesListener != null){
                    if(throwable instanceof IOException){
                        onGetRoutesListener.onGetRoutesException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                    } else if(throwable instanceof CinepolisException){
                        onGetRoutesListener.onGetRoutesException((CinepolisException)throwable);
                    } else {
                        onGetRoutesListener.onGetRoutesException(new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * Reports only to the cinemas listener. The city and country strings are handed to the entity
     * unchanged, so their expected format is whatever FoodEntity requires.
     */
    public void getCinemasConServicioAlimentos(String city, String country) {
        subscription = foodEntity.getCinemasAlimentos(city, country).observeOn(AndroidSchedulers.mainThread()).subscribe(cinemas -> {
                if(onGetCinemasListener != null){
                    onGetCinemasListener.onGetCinemas(cinemas);
                }
            }, throwable -> {
                if(onGetCinemasListener != null){
                    if(throwable instanceof IOException){
                        onGetCinemasListener.onGetCinemasException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                    } else if(throwable instanceof CinepolisException){
                        onGetCinemasListener.onGetCinemasException((CinepolisException)throwable);
                    } else {
                        onGetCinemasListener.onGetCinemasException(new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * The version response is forwarded untouched. Any comparison with a stored version is left to
     * the listener.
     */
    public void getDataBaseVersion(String countryCode, String cityCode) {
        subscription = foodEntity.getDataBaseVersion(countryCode, cityCode).observeOn(AndroidSchedulers.mainThread()).subscribe(dataBaseVersionResponse -> {
                if(onGetDataBaseListener != null){
                    onGetDataBaseListener.onGetDatabaseVersion(dataBaseVersionResponse);
                }
            }, throwable -> {
                if(onGetDataBaseListener != null){
                    if(throwable instanceof IOException){
                        onGetDataBaseListener.onGetDatabaseException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                    } else if(throwable instanceof CinepolisException){
                        onGetDataBaseListener.onGetDatabaseException((CinepolisException)throwable);
                    } else {
                        onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    public void getDeals() {
        // A JSON request body holding a query string and an empty variables object, with the
        // country fixed to MX inside the query. The escaping is two-layered: the Java literal must
        // produce valid JSON whose query text still contains escaped quotes around MX and \n
        // sequences. Any edit has to keep both layers intact.
        String query = "{\"query\":\"\\nquery {\\n    getAllDeal(country:\\\"MX\\\"){\\n        deals {\\n            country,\\n            product,\\n            deal,\\n            description,\\n            price,\\n            strikePrice,\\n            productDeal,\\n            min,\\n            max,\\n            warningMessage\\n        },\\n        lastEvaluatedKey\\n    }\\n}\",\"variables\":{}}";

        // Every error, network or otherwise, collapses into onGetDeals(null) and the throwable is
        // discarded. The listener must treat null as failure and cannot tell causes apart.
        subscription = foodEntity.getDeals(query).observeOn(AndroidSchedulers.mainThread()).subscribe(dealsResponse -> {
            if(onGetDataBaseListener != null){
                onGetDataBaseListener.onGetDeals(dealsResponse);
            }
        }, throwable -> {
            if(onGetDataBaseListener != null){
                onGetDataBaseListener.onGetDeals(null);
            }
        });
    }

    public void getMovieFestivalDeals() {
        // Same body shape as getDeals and also fixed to MX. It requests a different field set,
        // including type, dates and CMS products, and is sent through a separate entity call.
        String query = "{\"query\":\"query {getAllDeal(country:\\\"MX\\\"){deals{country,type,deal,description,typeValue,effectiveDate,expirationDate,name,cmsProductPromo,warningMessage,products,cmsProducts{menu,products}},lastEvaluatedKey}}\",\"variables\":{}}";

        subscription = foodEntity.getMovieFestivalDeals(query).observeOn(AndroidSchedulers.mainThread()).subscribe(dealsResponse -> {
            if(onGetDataBaseListener != null){
                onGetDataBaseListener.onGetMovieFestivalDeals(dealsResponse);
            }
        }, throwable -> {
            // As with getDeals, any failure is reported as onGetMovieFestivalDeals(null) rather
            // than through the exception callback.
            if(onGetDataBaseListener != null){
                onGetDataBaseListener.onGetMovieFestivalDeals(null);
            }
        });
    }

    public void getDataBaseFromCinema(String countryCode, String cityCode, String cinemaCode) {
        subscription = foodEntity.getDataBase(countryCode, cityCode, cinemaCode).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                if(onGetDataBaseListener != null){
                    // The entity emits a Boolean. True is forwarded as onGetDatabase(true). False
                    // becomes onGetDatabaseException with a CinepolisException saying "Download
                    // exception", so onGetDatabase is only ever called with true.
                    if(response){
                        onGetDataBaseListener.onGetDatabase(true);
                    } else {
                        onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Download exception"));
                    }
                }
            }, throwable -> {
                if(onGetDataBaseListener != null){
                    if(throwable instanceof IOException){
                        onGetDataBaseListener.onGetDatabaseException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                    } else if(throwable instanceof CinepolisException){
                        onGetDataBaseListener.onGetDatabaseException((CinepolisException)throwable);
                    } else {
                        onGetDataBaseListener.onGetDatabaseException(new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * Cancels only the most recently stored subscription. Earlier requests from other methods of
     * this instance are left running.
     */
    public void stop() {
        if(subscription != null){
            subscription.unsubscribe();
        }
    }

}
