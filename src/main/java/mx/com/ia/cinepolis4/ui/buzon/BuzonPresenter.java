/*
 * Drives the contact form: getCities, getCinemas and sendInfo each show the loading indicator and
 * start one interactor. That interactor answers through the matching callback here, which passes
 * the list, the confirmation or an error message on to the view. The form being sent is this
 * presenter's presentation model, so the view fills it in before calling sendInfo. pause stops all
 * three interactors, and every callback checks that a view is still attached before touching it.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.connection.domain.BuzonInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.BuzonResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;

/**
 * Contact form: loads the country's cities, a city's cinemas, and sends the form, which is the
 * presentation model.
 */
public class BuzonPresenter extends SimpleDroidMVPPresenter<BuzonView, BuzonRequest>
        implements GetCitiesInteractor.OnGetCities, GetCinemasInteractor.OnGetCinemas,
        BuzonInteractor.onBuzonListener {

    private final GetCitiesInteractor getCitiesInteractor;
    private final GetCinemasInteractor getCinemasInteractor;
    private final BuzonInteractor buzonInteractor;

    @Inject
    public BuzonPresenter(GetCitiesInteractor getCitiesInteractor, GetCinemasInteractor getCinemasInteractor,
                          BuzonInteractor buzonInteractor) {
        this.getCitiesInteractor = getCitiesInteractor;
        this.getCinemasInteractor = getCinemasInteractor;
        this.buzonInteractor = buzonInteractor;
        // The cities and buzon interactors are shared; the newest presenter takes their results.
        this.getCitiesInteractor.setListener(this);
        this.getCinemasInteractor.setListener(this);
        this.buzonInteractor.setListener(this);
    }

    public void getCities(String countryCode) {
        showLoading();
        // The country code goes straight to the interactor; the result comes back in onGetCities
        // or onGetCitiesException.
        getCitiesInteractor.execute(countryCode);
    }

    public void getCinemas(String countryCode, String cityId) {
        showLoading();
        getCinemasInteractor.getCinemas(countryCode, cityId);
    }

    /**
     * ownToken tells the service to authenticate with the app's own token.
     */
    public void sendInfo(boolean ownToken) {
        showLoading();
        // getPresentationModel() is the BuzonRequest this presenter holds, so whatever the view
        // has written into it is what gets sent.
        buzonInteractor.sendInoBuzon(getPresentationModel(), ownToken);
    }

    /**
     * Stops the pending requests when the screen goes to the background.
     */
    public void pause() {
        getCitiesInteractor.stop();
        getCinemasInteractor.stop();
        buzonInteractor.stop();
    }

    private void showLoading() {
        // The view can be detached while a request is running, so each call through getMvpView is
        // guarded against null.
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    @Override
    public void onGetCities(List<City> cities) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onShowCities(cities);
        }
    }

    @Override
    public void onGetCitiesException(Exception exception) {
        showError(exception);
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        if (getMvpView() != null) {
            getMvpView().onShowCinemas(cinemas);
        }
    }

    @Override
    public void onGetCinemasException(Exception exception) {
        showError(exception);
    }

    @Override
    public void onSendInfo(BuzonResponse buzonResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Only the response's message reaches the view.
            getMvpView().onSendInfo(buzonResponse.getMessage());
        }
    }

    @Override
    public void onSendInfoError(Exception e) {
        showError(e);
    }

    /**
     * All three error callbacks funnel here: loading is hidden, then ResponseUtils turns the
     * exception into readable text using the view's context.
     */
    private void showError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onShowError(ResponseUtils.getErrorMessage(getMvpView().getContext(), e));
        }
    }
}
