/*
 * Fetches the cinemas of a city through GetCinemasInteractor and keeps the latest answer in a list
 * that screens read through getCinemas(). When data arrives, the list is replaced and the
 * registered CinemasView is told through injectCinemas. A failure becomes a localized message for
 * the view's showError. The callback is optional: with none set, answers are still stored and
 * errors are dropped.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Asks for the cinemas of a city on behalf of a screen, keeps them and tells the screen when they
 * arrive.
 */
public class CinemasPresenter implements GetCinemasInteractor.OnGetCinemas {

    private final GetCinemasInteractor getCinemasInteractor;
    private CinemasView onGetCinemasCallback;
    /**
     * Final, and only ever cleared and refilled, so a reference obtained from getCinemas() also
     * sees later answers.
     */
    private final List<Cinema> cinemas = new ArrayList<>();

    @Inject
    public CinemasPresenter(GetCinemasInteractor getCinemasInteractor) {
        this.getCinemasInteractor = getCinemasInteractor;
        this.getCinemasInteractor.setListener(this);
    }

    public CinemasView getOnGetCinemasCallback() {
        return onGetCinemasCallback;
    }

    public void setOnGetCinemasCallback(CinemasView onGetCinemasCallback) {
        this.onGetCinemasCallback = onGetCinemasCallback;
    }

    public void getCinemas(String countryCode, String cityId) {
        getCinemasInteractor.getCinemas(countryCode, cityId);
    }

    /**
     * Cinemas of the last answer, empty before one arrives.
     */
    public List<Cinema> getCinemas() {
        // The live internal list is returned, not a copy.
        return cinemas;
    }

    public void stop() {
        getCinemasInteractor.stop();
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // Clearing first means a null answer leaves the list empty instead of holding the previous
        // city's cinemas.
        this.cinemas.clear();
        if (cinemas != null) {
            this.cinemas.addAll(cinemas);
        }
        if (onGetCinemasCallback != null) {
            onGetCinemasCallback.injectCinemas();
        }
    }

    @Override
    public void onGetCinemasException(Exception exception) {
        if (onGetCinemasCallback == null) {
            return;
        }
        String message;
        // Network failures and unknown hosts get the network message, HTTP errors keep their own
        // message, and the rest get the generic one. Strings are read from the application
        // instance because no view context is used here.
        if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
            message = CinepolisApplication.getInstance().getString(R.string.network_error);
        } else if (exception instanceof CinepolisHttpException) {
            message = exception.getMessage();
        } else {
            message = CinepolisApplication.getInstance().getString(R.string.unknown_error);
        }
        onGetCinemasCallback.showError(message);
    }
}
