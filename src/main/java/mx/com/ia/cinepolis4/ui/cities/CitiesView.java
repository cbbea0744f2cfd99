/*
 * Callbacks the presenter uses to drive the location picker screen: loading and error states, the
 * country and city pick dialogs, the label refresh after each choice, the handoff to the home
 * flow, and the results of the settings, cinema and benefit-folio requests.
 */
package mx.com.ia.cinepolis4.ui.cities;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

public interface CitiesView extends BaseMvpView {

    void hideLoading();

    void showLoading();

    void showFullScreenError(String error);

    void showError(String error);

    void showCitiesList(List<City> cities);

    void showCountryList(List<Country> countries);

    /**
     * loadCinemas asks the view to fetch cinemas after refreshing labels; CitiesActivity drops the
     * request when no valid city name is given.
     */
    void updateLocationNames(String countryName, String cityName, String complexName, boolean loadCinemas);

    void startHomeActivity();

    void onGetSettings(ConfigurationResponse settings);

    void onGetSettingsException(String error);

    void onGetCinemas(List<Cinema> data);

    void onGetCinemasError(String error);

    void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosBenefits);

    void onGetFoliosBenefitsException(String message);
}
