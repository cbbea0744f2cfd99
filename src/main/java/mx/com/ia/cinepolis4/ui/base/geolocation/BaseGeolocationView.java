package mx.com.ia.cinepolis4.ui.base.geolocation;

import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Start-up screen driven by BaseGeolocationPresenter: version check, location of the user's city
 * and download of the settings before entering home.
 */
public interface BaseGeolocationView extends BaseMvpView {

    /**
     * versionsData is null when the check could not be made.
     */
    void onGetVersion(VersionsResponse versionsData);

    /**
     * The user's city is known (saved before, or found from the device location).
     */
    void onGeolocationComplete();

    /**
     * No city is known, so the user has to choose one.
     */
    void startCityActivity();

    void onGetCitiesException(String error);

    void onGetSettings(ConfigurationResponse settings);

    void onGetSettingsException(String error);
}
