/*
 * Drives the food setup screen through a chain of asynchronous interactor callbacks. The chain
 * runs routes, then cinemas, then deals, festival deals, the database version check and the
 * database download, after which the view shows or refreshes categories. Each step starts the next
 * from its callback, so the constructor registers this presenter as a listener before any request
 * is made. State passes between steps through preference keys, mainly the saved selected cinema
 * and the stored database version. It also passes through the presentation model, which holds the
 * pending version, the cinema being switched to and the purchase cinema id.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.database.sqlite.SQLiteException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.FoodInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.deals.DealsResponse;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.CrashlyticsController;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

import rx.Observable;

public class AlimentosPresenter extends SimpleDroidMVPPresenter<AlimentosView, AlimentosModel> implements FoodInteractor.OnGetCinemas,
        FoodInteractor.OnGetDataBase,
        FoodInteractor.OnGetRoutes {

    /**
     * Shared by every step; the keys read here are the current country and city, the saved cinema
     * under CINEMA_SELECTED, and DATABASE_VERSION.
     */
    private PreferencesHelper preferences;
    private FoodInteractor foodInteractor;
    private RealmHelper realmHelper;
    /**
     * Used only to check local database consistency, before trusting a stored version and again
     * after a download.
     */
    private DBHelper dbHelper;

    /**
     * The presenter registers itself for the routes, cinemas and database callbacks here, so later
     * interactor responses report back to this instance.
     */
    @Inject
    public AlimentosPresenter(FoodInteractor foodInteractor) {
        this.foodInteractor = foodInteractor;
        this.foodInteractor.setOnGetCinemasListener(this);
        this.foodInteractor.setOnGetDatabaseListener(this);
        this.foodInteractor.setOnGetRoutesListener(this);
        preferences = App.getInstance().getPrefs();
        realmHelper = App.getInstance().getRealmHelper();
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
    }

    public void initSetup() {
        getRoutes();
    }

    @Override
    public void attachView(AlimentosView mvpView, AlimentosModel presentationModel) {
        // Setup starts automatically only when the model carries boletos; otherwise a caller must
        // invoke initSetup or getDatabase.
        super.attachView(mvpView, presentationModel);
        if (presentationModel.getBoletos() != null) {
            initSetup();
        }
    }

    @Override
    public void detachView() {
        // The interactor is stopped before the view is released by the superclass.
        foodInteractor.stop();
        super.detachView();
    }

    // OnGetRoutes
    @Override
    public void onGetRoutes(List<Route> routes) {
        // Routes are cached app-wide, then cinemas are requested for the stored country and city;
        // a missing city preference becomes the string "-1" through the default.
        App.getInstance().setRoutes(routes);
        getCinemas(preferences.getString("current.country", ""),
                Integer.toString(preferences.getInt("current.city", -1)));
    }

    @Override
    public void onGetRoutesException(Exception error) {
        // A failed route lookup does not stop setup: cinemas are still requested with the same
        // arguments as on success.
        getCinemas(preferences.getString("current.country", ""),
                Integer.toString(preferences.getInt("current.city", -1)));
    }

    // OnGetCinemas
    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // A null list clears cached products and shows an empty cinema list instead of continuing
        // the chain.
        if (cinemas != null) {
            setCinemaDeepLink(cinemas);

            // The deep link runs first so it can seed a saved cinema, and a purchase cinema id
            // then takes precedence over the normal selection flow.
            if (getPresentationModel().getIdCinemaBuy() != null) {
                setCinemaInPurchase(cinemas);
            } else {
                setCinemaSelected(cinemas);
            }
        } else {
            realmHelper.deleteProducts();
            if (getMvpView() != null) {
                getMvpView().hideLoading();
                getMvpView().showCinemas(new ArrayList<>());
            }
        }
    }

    /**
     * Obtener el cine desde los parametros del deeplink
     */
    private void setCinemaDeepLink(List<Cinema> cinemas) {
        // The deep link applies only when no cinema is saved yet and the model's city matches the
        // stored one; for example, stored city 12 becomes "12" and matches model city "12".
        // Clearing cinema and city after the first match keeps the link from being applied again.
        if (!preferences.contains("CINEMA_SELECTED")) {
            String actualCity = Integer.toString(preferences.getInt("current.city", -1));
            if (getPresentationModel().getCity() != null) {
                if (actualCity != null && actualCity.equals(getPresentationModel().getCity())) {
                    for (Cinema cinema : cinemas) {
                        if (cinema.getVistaId().equals(getPresentationModel().getCinema())) {
                            preferences.saveObject("CINEMA_SELECTED", cinema);
                            getPresentationModel().setCinema(null);
                            getPresentationModel().setCity(null);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Obtener el cine para la compra
     */
    private void setCinemaInPurchase(List<Cinema> cinemas) {

        List<Cinema> cinemasSelected = new ArrayList<>();

        // Every cinema whose vista id equals the purchase id is collected, but only the first is
        // used.
        Observable.from(cinemas)
                .filter(cinema -> cinema.getVistaId().equals(getPresentationModel().getIdCinemaBuy()))
                .subscribe(cinemasSelected::add);

        // When idCinemaBuy matches no cinema in the list, the regular selection flow is used.
        if (cinemasSelected.isEmpty()) {
            setCinemaSelected(cinemas);
            return;
        }
        Cinema cinemaSelected = cinemasSelected.get(0);

        // With both a saved cinema and a stored version, a different purchase cinema goes through
        // updateCinema, while the same cinema goes straight to categories with no download.
        if (preferences.contains("CINEMA_SELECTED") &&
                preferences.contains("DATABASE_VERSION")) {
            Cinema selectedCinema = preferences.getObject("CINEMA_SELECTED", Cinema.class);
            if (!selectedCinema.getVistaId().equals(getPresentationModel().getIdCinemaBuy())) {
                updateCinema(cinemaSelected);
            } else {
                if (getMvpView() != null) getMvpView().showCategories();
            }
        } else {
            // Without a saved cinema or version, products and version are cleared so the database
            // is treated as absent, the purchase cinema is saved, and the chain restarts at deals.
            realmHelper.deleteProducts();
            preferences.clear("DATABASE_VERSION");
            preferences.saveObject("CINEMA_SELECTED", cinemaSelected);
            getDeals();
        }
    }

    /**
     * Obtener el cine selccionado por el usuario
     */
    private void setCinemaSelected(List<Cinema> cinemas) {
        // The view and the model both receive the full list before any matching is done.
        if (getMvpView() != null) {
            getMvpView().onGetCinemas(cinemas, true);
        }
        getPresentationModel().setCinemas(cinemas);
        if (preferences.contains("CINEMA_SELECTED")) {
            Cinema selectedCinema =
                    preferences.getObject("CINEMA_SELECTED", Cinema.class);

            List<Cinema> cinemasSelected = new ArrayList<>();

            // Cinemas match on vista id, and entries where either id is null are skipped.
            for (Cinema cinema : cinemas) {
                if (cinema.getVistaId() != null && selectedCinema.getVistaId() != null) {
                    if (cinema.getVistaId().equals(selectedCinema.getVistaId())) {
                        cinemasSelected.add(cinema);
                    }
                }
            }

            if (cinemasSelected.isEmpty()) {
                showCinemas(cinemas);

                Fragment actualFragment = getCurrentFragment(AlimentosFragment.class);
                if (actualFragment instanceof AlimentosFragment) {
                    if (selectedCinema.getName().equalsIgnoreCase("Todos los cines")) {
                        return;
                    } else {
                        DialogBuilder.showAlertDialogTittleMessage("", getMvpView().getContext().getString(R.string.cine_sin_alimentos),
                                getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
                    }
                }
            } else {
                // The saved cinema is still listed, so the chain continues with deals and then the
                // database.
                getDeals();
            }
        } else {
            // With no saved cinema, the user picks from the list.
            showCinemas(cinemas);
        }
    }

    private void showCinemas(List<Cinema> cinemas) {
        // Every path that falls back to letting the user choose a cinema clears the cached
        // products first.
        realmHelper.deleteProducts();
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showCinemas(cinemas);
        }
    }

    @Override
    public void onGetCinemasException(Exception error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network failures, including UnknownHostException, get the generic network text, HTTP
            // errors show the exception's own message, and everything else gets the unknown-error
            // text.
            if ((error instanceof CinepolisNetworkException) ||
                    (error instanceof UnknownHostException)) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showError(error.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    // OnGetDataBase
    @Override
    public void onGetDatabaseVersion(DataBaseVersionResponse dataBaseVersionResponse) {
        // When a version is stored and the database is consistent, an equal server version shows
        // categories without downloading. A different version is kept only in the model and
        // persisted after a successful download; for example, stored "7" and server "8" put "8" in
        // the model, and the download is requested with "7".
        if (preferences.contains("DATABASE_VERSION") &&
                dbHelper.checkDatabaseConsistency()) {
            if (preferences.getString("DATABASE_VERSION", "")
                    .equals(dataBaseVersionResponse.getDataBaseVersion())) {
                getPresentationModel().setDataBaseDownloading(true);
                if (getMvpView() != null) getMvpView().showCategories();
            } else {
                getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
                Cinema cinema = preferences.getObject("CINEMA_SELECTED", Cinema.class);
                foodInteractor.getDataBaseFromCinema(cinema.getVistaId(),
                        preferences.getString("current.country", ""),
                        preferences.getString("DATABASE_VERSION", ""));
            }
        } else {
            // With no stored version or an inconsistent database, the download targets
            // cinemaToUpdate when set, otherwise the saved cinema. The stored version is passed as
            // "" when the key is absent.
            getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
            Cinema cinema = getPresentationModel().getCinemaToUpdate() != null ? getPresentationModel().getCinemaToUpdate() :
                    preferences.getObject("CINEMA_SELECTED", Cinema.class);
            foodInteractor.getDataBaseFromCinema(cinema.getVistaId(),
                    preferences.getString("current.country", ""),
                    preferences.getString("DATABASE_VERSION", ""));
        }
    }

    @Override
    public void onGetDatabase(Boolean downloadDone) {
        // Consistency is checked again after the download, and a failure is routed to the database
        // error handler as an SQLiteException, which shows the unknown-error text.
        if (dbHelper.checkDatabaseConsistency()) {
            if (downloadDone) {
                // On success, products are cleared and the pending version is persisted. A cinema
                // switch in progress calls updateCategories, and otherwise showCategories is
                // called.
                App.getInstance().getRealmHelper().deleteProducts();
                preferences.saveString("DATABASE_VERSION", getPresentationModel().getDatabaseVersion());
                getPresentationModel().setDataBaseDownloading(true);
                if (getPresentationModel().getCinemaToUpdate() != null) {
                    if (getMvpView() != null) getMvpView().updateCategories();
                } else {
                    if (getMvpView() != null) getMvpView().showCategories();
                }
            } else {
                // A download that reports false is shown as a network error.
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
                }
            }
        } else {
            onGetDatabaseException(new SQLiteException());
        }
    }

    @Override
    public void onGetDatabaseException(Exception error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if ((error instanceof CinepolisNetworkException) ||
                    (error instanceof UnknownHostException)) {
                getMvpView().showError(getMvpView().getContext()
                        .getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                // Unlike the cinemas handler, HTTP errors here show a fixed download-failed text
                // rather than the exception message.
                getMvpView().showError(getMvpView().getContext()
                        .getString(R.string.error_descarga_bd));
            } else {
                getMvpView().showError(getMvpView().getContext()
                        .getString(R.string.unknown_error));
            }
        }
    }

    @Override
    public void onGetDeals(DealsResponse dealsResponse) {
        // Deals are cached before festival deals are requested, so the two responses always arrive
        // in this order.
        App.getInstance().setDeals(dealsResponse);
        getMovieFestivalDeals();
    }

    @Override
    public void onGetMovieFestivalDeals(DealsResponse dealsResponse) {
        App.getInstance().setMovieFestivalDeals(dealsResponse);
        // This relies on CINEMA_SELECTED already being saved. Every path in this class that calls
        // getDeals either saves it first or checks that it exists.
        Cinema cinema = preferences.getObject("CINEMA_SELECTED", Cinema.class);
        foodInteractor.getDataBaseVersion(cinema.getVistaId(),
                preferences.getString("current.country", ""));
    }

    public void getRoutes() {
        if (getMvpView() != null) getMvpView().showLoading();
        foodInteractor.getRoutes(preferences.getString("current.country", ""));
    }

    public void getCinemas(String country, String city) {
        foodInteractor.getCinemasConServicioAlimentos(country, city);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Skips routes and cinemas and goes straight to deals when a cinema is saved; otherwise it
     * does nothing.
     */
    public void getDatabase() {
        Cinema cinema = preferences.getObject("CINEMA_SELECTED", Cinema.class);
        if (cinema != null) {
            getDeals();
        }
    }

    private void getDeals() {
        foodInteractor.getDeals();
        if (getMvpView() != null) getMvpView().showLoading();
    }

    private void getMovieFestivalDeals() {
        foodInteractor.getMovieFestivalDeals();
        if (getMvpView() != null) getMvpView().showLoading();
    }

    public void updateCinema(Cinema cinema) {
        // A switch happens only when the ids differ. The cinema is saved under both keys, and
        // products and version are cleared, so onGetDatabaseVersion takes the download branch with
        // cinemaToUpdate and onGetDatabase then calls updateCategories. If the ids are the same,
        // only a log entry is written.
        if (preferences.getObject("CINEMA_SELECTED", Cinema.class).getId() != cinema.getId()) {
            getPresentationModel().setCinemaToUpdate(cinema);
            preferences.saveObject("CINEMA_SELECTED", getPresentationModel().getCinemaToUpdate());
            preferences.saveObject("current.food.cinema.selected", getPresentationModel().getCinemaToUpdate());
            if (getMvpView() != null) getMvpView().showLoading();
            realmHelper.deleteProducts();
            preferences.clear("DATABASE_VERSION");
            getDeals();
        } else {
            CrashlyticsController.writeCrashlyticsLog(1, AlimentosPresenter.class.getSimpleName(), "updateCinema");
        }
    }

    /**
     * Traer el fragment actual que se encuentra en memoria
     */
    public Fragment getCurrentFragment(Class<? extends Fragment> clazz) {
        // The view's context is cast to an activity to reach its fragment manager.
        List<Fragment> fragments = ((AppCompatActivity) getMvpView().getContext())
                .getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Matches only a visible fragment whose class name equals the requested one
                // exactly, so subclasses are not matched; null is returned when nothing matches.
                if (fragment != null && fragment.isVisible() &&
                        fragment.getUserVisibleHint() &&
                        fragment.getClass().getName().equals(clazz.getName())) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public void stop() {
        // Stops pending interactor work without detaching the view, unlike detachView.
        if (foodInteractor != null) {
            foodInteractor.stop();
        }
    }
}
