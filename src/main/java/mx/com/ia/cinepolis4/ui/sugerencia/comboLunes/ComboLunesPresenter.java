/*
 * Drives the combo screen's data flow. getDataBase asks the interactor for the remote database
 * version of the selected cinema. The version callback either shows the combo image when the
 * stored version matches, or starts a download; onGetDataBase then saves the new version. Routes
 * are fetched separately through getRutes and kept on the App singleton. If the version check
 * finds no routes yet, isRoutsEmpty defers the image until onGetRoutes arrives. Answers can come
 * back after the view is detached, so every view call is guarded.
 */
package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.ComboLunesInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.R;

public class ComboLunesPresenter extends SimpleDroidMVPPresenter<ComboLunesView, ComboLunesModel>
        implements ComboLunesInteractor.OnGetRoutes, ComboLunesInteractor.OnGetDataBase {

    private ComboLunesInteractor comboLunesInteractor;
    private PreferencesHelper preferences;
    /**
     * Set when the version matched but no routes were loaded yet; onGetRoutes reads it to show the
     * image late, then clears it.
     */
    private Boolean isRoutsEmpty = false;

    @Inject
    public ComboLunesPresenter(ComboLunesInteractor comboLunesInteractor) {
        this.comboLunesInteractor = comboLunesInteractor;
        // Listeners are registered before any view is attached, so callbacks may run with no view;
        // each one checks getMvpView for that reason.
        this.comboLunesInteractor.setOnGetDataBaseListener(this);
        this.comboLunesInteractor.setOnGetRoutesListener(this);
        preferences = App.getInstance().getPrefs();
    }

    @Override
    public void attachView(ComboLunesView view, ComboLunesModel presentationModel) {
        super.attachView(view, presentationModel);
    }

    /**
     * Cancels the requests still running, so their answers reach no destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        comboLunesInteractor.stop();
    }

    @Override
    public void onGetDataBaseVersion(DataBaseVersionResponse dataBaseVersionResponse) {
        if(getMvpView() == null) return;
        // A missing key counts the same as a different version, so the first run always downloads.
        if (preferences.contains("DATABASE_VERSION")) {
            if (preferences.getString("DATABASE_VERSION", "")
                    .equals(dataBaseVersionResponse.getDataBaseVersion())) {

                // Set true both here and after a successful download, marking the database as
                // ready.
                getPresentationModel().setDataBaseDownloading(true);
                getMvpView().hideLoading();
                // The image needs routes; with none loaded, the flag makes onGetRoutes show it
                // later.
                if (App.getInstance().getRoutes().size() > 0)
                    getMvpView().showImageComboLunes();
                else isRoutsEmpty = true;
            } else {
                getDataBaseVersion(dataBaseVersionResponse);
            }
        } else  getDataBaseVersion(dataBaseVersionResponse);
    }

    @Override
    public void onGetDataBase(Boolean isDataBaseSuccesful) {
        if (isDataBaseSuccesful) {
            // Persists the version that getDataBaseVersion put in the model, so the next check
            // with the same remote version skips the download.
            preferences.saveString("DATABASE_VERSION", getPresentationModel().getDatabaseVersion());
            getPresentationModel().setDataBaseDownloading(true);
            // Saving and the model update happen even after the view is gone; only the UI step
            // needs the view.
            if(getMvpView() == null) return;
            getMvpView().showImageComboLunes();
        }
    }

    @Override
    public void onGetDataBaseException(Exception e) {
        if(getMvpView() == null) return;
        getMvpView().hideLoading();
        // UnknownHostException is grouped with network failures, HTTP failures get the
        // database-download message, and anything else gets the generic one.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException) {
            getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.error_descarga_bd));
        } else {
            getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.unknown_error));
        }
    }

    @Override
    public void onGetRoutes(List<Route> routes) {
        // Stored before the view check, so a later version check can see the routes even if this
        // screen has gone.
        App.getInstance().setRoutes(routes);
        if (isRoutsEmpty && getMvpView() != null) {
            getMvpView().showImageComboLunes();
            isRoutsEmpty = false;
        }
    }

    @Override
    public void onGetRoutesException(Exception e) {
        // Unlike the database error path, this path does not hide the loading indicator.
        if(getMvpView() == null) return;
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException) {
            getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.error_descarga_bd));
        } else {
            getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.unknown_error));
        }
    }

    public void getDataBase() {
        Cinema cinemaSelected = preferences.getObject("CINEMA_SELECTED", Cinema.class);
        // With no selected cinema, neither the loading indicator nor the request starts.
        if(cinemaSelected == null) return;
        if (getMvpView() != null) getMvpView().showLoadingComboLunes();
        // An unset country is sent as an empty string.
        comboLunesInteractor.getDataBaseVersion(cinemaSelected.getVistaId(), preferences.getString("current.country", ""));
    }

    public void getRutes() {
        comboLunesInteractor.getRoutes(preferences.getString("current.country", ""));
    }

    /**
     * Stores the remote version in the model first so onGetDataBase can save it after the
     * download. The request also carries the currently stored version, which is empty if none is
     * saved.
     */
    private void getDataBaseVersion(DataBaseVersionResponse dataBaseVersionResponse) {
        getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
        Cinema cinemaSelected = preferences.getObject("CINEMA_SELECTED", Cinema.class);
        comboLunesInteractor.getDataBaseFromCinema(cinemaSelected.getVistaId(),
                preferences.getString("current.country", ""), preferences.getString("DATABASE_VERSION", ""));
    }
}
