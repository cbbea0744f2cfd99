package mx.com.ia.cinepolis4.ui.buzon;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the contact (mailbox) form: cities and cinemas to pick from, and the answer to a
 * message sent.
 */
public interface BuzonView extends BaseMvpView {

    void hideLoading();

    void showLoading();

    void onShowCities(List<City> cities);

    void onShowCinemas(List<Cinema> cinemas);

    void onShowError(String error);

    /**
     * The message was received; msg is the server's confirmation.
     */
    void onSendInfo(String msg);
}
