/*
 * Lets the user pick a country, a city and optionally a cinema, then saves that choice to
 * preferences and opens the home screen. Countries and cities come from a web request whose result
 * is cached in the presentation model and matched against the previous choice saved in
 * preferences. The pending choice lives in the public fields until onNext copies it into the model
 * and preferences. The constructor registers this presenter as the listener of every interactor,
 * so each call here (settings, cinemas, benefit folios, wallet ID) reports back through the
 * matching callback below, which updates the view only while one is attached.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.MarketingCloudManager;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCountryInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis.core.models.CitiesAndCountries;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.CitySettings;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletIDResponse;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;

/**
 * Presentador para obtener los paises y sus ciudades
 *
 */
public class CountriesPresenter
    extends SimpleDroidMVPPresenter<CitiesView, CountriesModel>
    implements GetCountryInteractor.OnGetCountryAndCities,
    GetSettingsInteractor.OnGetSettings,
    GetScheduleInteractor.OnGetSchedules,
    GetCinemasInteractor.OnGetCinemas,
    FoliosBenefitsInteractor.OnGetFoliosBenefitsCinemas,
    PaymentInteractor.WalletSpreedlyListener{

    private static final String TAG = "CountriesPresenter";

    private final GetCountryInteractor getCountryInteractor;
    private final PreferencesHelper preferencesHelper;
    protected GetSettingsInteractor getSettingsInteractor;

    // Interactores para la obtencion de cines
    private final GetScheduleInteractor getScheduleInteractor;
    private final GetCinemasInteractor getCinemasInteractor;
    /**
     * The folios and payment interactors are registered through their own setter names in the
     * constructor, but stop() never stops them.
     */
    protected FoliosBenefitsInteractor foliosBenefitsInteractor;
    protected PaymentInteractor paymentInteractor;

    /**
     * The user's pending selection, not yet saved. The selection handlers and
     * onGetCountriesAndCities write these fields, and onNext reads them. They are public, so the
     * view can also read or set them directly.
     */
    public CitySettings citySettings;
    public Cinema cinemaSelected;
    public String countryCode, countryName;
    public String cityName;
    /**
     * Kept as strings and saved unchanged under "location.lat" and "location.long" by onNext.
     */
    public String cityLat, cityLng;
    /**
     * Null means no city is chosen. onCountrySelected resets it to null, and onCitySelected sets
     * it.
     */
    public Integer cityId;

    /**
     * The listeners are set here, before any request can start, so results from calls made later
     * in this class always reach this presenter's callbacks.
     */
    @Inject
    public CountriesPresenter(GetCountryInteractor getCountryInteractor,
                              GetSettingsInteractor getSettingsInteractor,
                              PreferencesHelper preferencesHelper,
                              GetScheduleInteractor getScheduleInteractor,
                              GetCinemasInteractor getCinemasInteractor,
                              FoliosBenefitsInteractor foliosBenefitsInteractor,
                              PaymentInteractor paymentInteractor) {

        this.getCountryInteractor = getCountryInteractor; // Interactor para obtener los paises
        this.preferencesHelper = preferencesHelper;
        this.getSettingsInteractor = getSettingsInteractor;
        this.getSettingsInteractor.setListener(this);
        this.getScheduleInteractor = getScheduleInteractor;
        this.getScheduleInteractor.setListener(this);
        this.getCinemasInteractor = getCinemasInteractor;
        this.getCinemasInteractor.setListener(this);
        this.foliosBenefitsInteractor = foliosBenefitsInteractor;
        this.foliosBenefitsInteractor.setOnGetFoliosBenefitsCinemasListener(this);
        this.paymentInteractor = paymentInteractor;
        this.paymentInteractor.setListenerWalletSpreedly(this);
        this.getCountryInteractor.setListener(this);

    }

    @Override
    public void attachView(CitiesView mvpView, CountriesModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    /**
     * Cargar los datos de los paises en una peticion al servicio web
     */
    public void loadData() {
        // When the country list is already cached in the model and a view is attached, nothing is
        // requested and the names are restored from preferences. Otherwise the countries are
        // fetched, and the result arrives in onGetCountriesAndCities or
        // onGetCountriesAndCitiesException.
        if (getPresentationModel() != null
                && getPresentationModel().getCountries() != null
                && getMvpView() != null) {

            getMvpView().hideLoading();

            // Each field changes only when its preference exists, so a missing preference keeps
            // whatever value is already in memory.
            if(preferencesHelper.getString("current.country.name", null) != null){
                countryName = preferencesHelper.getString("current.country.name", null);
            }
            if(preferencesHelper.getString("current.city.name", null) != null){
                cityName = preferencesHelper.getString("current.city.name", null);
            }
            if(preferencesHelper.getString("current.country", null) != null){
                countryCode = preferencesHelper.getString("current.country", null);
            }
            // No cinema name is passed here, and the last flag is false, unlike the true passed
            // after a fresh fetch or a city pick.
            getMvpView().updateLocationNames(countryName, cityName, null, false);

        } else {
            // The request is still made without a view. Only the loading indicator is skipped.
            if (getMvpView() != null)
                getMvpView().showLoading();

            // Get countries from service
            getCountryInteractor.call();
        }
    }

    /**
     * The result arrives in onGetSettings, or in onGetSettingsException on failure.
     */
    public void getSettings(String countryCode, String cityId) {
        getSettingsInteractor.call(countryCode, cityId);
    }

    /**
     * On success the wallet ID is stored by onGetWalletID. On failure onGetWalletSpreedlyError
     * shows a dialog.
     */
    public void getWalletID(String useUD) {
        paymentInteractor.getWalletID(useUD);
    }

    /**
     * Peticion al servicio web para obtener todos los paises
     */
    public void loadCountries() {
        // Unlike loadData, this always refetches, even when the model already holds countries.
        if (getMvpView() != null)
            getMvpView().showLoading();

        // Se obtiene la info de los paises
        getCountryInteractor.call();
    }

    /**
     * Se obtiene el codigo del pais seleccionado
     *
     * @return String
     */
    public String getCountryCode() {
        return countryCode;
    }

    /** Guarda los datos seleccionados (ciudad y pais) como preferencias para su uso en todas las vistas */
    public void onNext() {
        // Copies the in-memory selection into the model first, because every later check reads
        // from the model, not from the fields.
        getPresentationModel().setSelectedCity(cityId);
        getPresentationModel().setSelectedCityName(cityName);
        getPresentationModel().setSelectedCitySettings(citySettings);
        // Latitude and longitude are saved before the city check, so they are written even when no
        // city was chosen and the method ends in the error branch.
        preferencesHelper.saveString("location.lat", cityLat);
        preferencesHelper.saveString("location.long", cityLng);

        getPresentationModel().setSelectedCountry(countryCode);
        getPresentationModel().setSelectedCountryName(countryName);
        // The country name is saved through the application preferences whether or not a city was
        // chosen.
        CinepolisApplication.getInstance().getPreferences().saveString("current.country.name", countryName);


        getPresentationModel().setSelectedCinema(cinemaSelected);
        // This local shadows the field, but after the setter above it holds the same value.
        Integer cityId = getPresentationModel().getSelectedCity();

        if (cityId != null) { // si se ha seleccionado alguna ciudad
            // This must run before "current.country" is overwritten two lines below, because it
            // compares the stored country with the newly selected one. Called after the save, it
            // would never see a change.
            validateCountryChange();
            preferencesHelper.saveInt("current.city", cityId);
            preferencesHelper.saveString("current.city.name", getPresentationModel().getSelectedCityName());
            preferencesHelper.saveObject("current.city.settings", getPresentationModel().getSelectedCitySettings());
            preferencesHelper.saveString("current.country", getPresentationModel().getSelectedCountry());
            // The home view index is reset to 0, and the "Settings" and "WIDGET_KLIC" entries are
            // cleared, so nothing from the previous location is reused.
            preferencesHelper.saveInt("KEY_HOME_VIEW_ID", 0);
            preferencesHelper.clear("Settings");
            preferencesHelper.clear("WIDGET_KLIC");
            if (getPresentationModel().getSelectedCinema() != null &&
                    (getPresentationModel().getSelectedCinema() == null
                            || (getPresentationModel().getSelectedCinema() != null && !getPresentationModel().getSelectedCinema().getName().equals("Todos los cines")))) { // si se ha seleccionado al menos un cine

                // guardamos la settings de cine para mantener vigente la que tengamos para el nueva ciudad
                Cinema cinema = getPresentationModel().getSelectedCinema();
                // A copy is saved, carrying only phone, address, id, vista id, city id, name,
                // coordinates and position. Any other cinema data is not kept.
                cinema = getCinema(cinema);
                App.getInstance().getPrefs().saveObject("CINEMA_SELECTED", cinema);
            } else {
                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
            }

            // Analytics gets the stored country name, or "México" when none is stored, and the
            // selected city name.
            App.getInstance().getAmazonAnalytics().sendAttributes("Country", CinepolisApplication.getInstance().getPreferences().getString("current.country.name", "M\u00e9xico"));
            App.getInstance().getAmazonAnalytics().sendAttributes("City", getPresentationModel().getSelectedCityName());

            // The "Version" entry is cleared before the home screen starts. The screen starts only
            // if a view is attached.
            preferencesHelper.clear("Version");
            if (getMvpView() != null)
                getMvpView().startHomeActivity();

        } else {
            // With no city chosen, only the model fields, the coordinates and the country name
            // have been saved. The user sees the error_select_city message.
            if (getMvpView() != null) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.error_select_city));
                getMvpView().hideLoading();
            }
        }
    }

    /**
     * Muestra la lista de paises
     */
    public void onCountry() {
        // Returns without any feedback when there is no view or the country list is empty or not
        // loaded yet.
        if (getMvpView() == null)
            return;

        List<Country> countries = getPresentationModel().getCountries();
        if (countries == null || countries.isEmpty())
            return;

        getMvpView().showCountryList(countries);
    }

    /**
     * Muestra la lista de ciudades basada en el pais elegido
     */
    public void onCity() {
        // A city list needs a chosen country. Without one, the same error_select_city message as
        // onNext is shown.
        if (countryCode == null) {
            if (getMvpView() != null)
                getMvpView().showError(getMvpView().getContext().getString(R.string.error_select_city));
        } else {
            if (getMvpView() == null)
                return;

            // The model filters the cached cities by the current country code. An empty result
            // shows nothing.
            List<City> cities = getPresentationModel().getCitiesByCountry(countryCode);
            if (cities == null || cities.isEmpty())
                return;

            getMvpView().showCitiesList(cities);
        }
    }

    /**
     * Guarda como preferencia en memoria el pais elegido por el usuario
     *
     * @param countryCode
     */
    public void onCountrySelected(String countryCode, String selectedCountryName) {

        // Picking the country that is already selected does nothing, so the city and cinema stay.
        // For example, "MX" then "MX" keeps everything, while "MX" then another code clears city,
        // city name and cinema in both the model and the fields.
        if (this.countryCode == null || !this.countryCode.equals(countryCode)) {
            this.countryCode = countryCode;
            this.countryName = selectedCountryName;

            getPresentationModel().setSelectedCity(null);
            getPresentationModel().setSelectedCityName(null);
            getPresentationModel().setSelectedCinema(null);
            this.cityId = null;
            this.cityName = null;
            this.cinemaSelected = null;
            if (getMvpView() != null)
                getMvpView().updateLocationNames(this.countryName, this.cityName, null, false);
        }
    }

    /**
     * Guarda como preferencia en memoria la ciudad elegida por el usuario
     */
    public void onCitySelected(Integer cityId, String selectedCityName, String cityLat, String cityLng, CitySettings citySettings) {
        // This always overwrites the city, even when the same one is picked again, and always
        // drops the cinema, because a cinema belongs to one city.
        this.cityId = cityId;
        this.cityName = selectedCityName;
        this.cityLat = cityLat;
        this.cityLng = cityLng;
        this.citySettings = citySettings;

        getPresentationModel().setSelectedCinema(null);
        this.cinemaSelected = null;
        if (getMvpView() != null)
            getMvpView().updateLocationNames(countryName, this.cityName, null, true);
    }

    /**
     * Guarda como preferencia en memoria el cine elegido por el usuario
     */
    public void onCinemaSelected(Cinema cinemaSelected) {
        // The cinema goes only into the field. The model receives it in onNext. The view is given
        // the cinema's name.
        this.cinemaSelected = cinemaSelected;
        if (getMvpView() != null)
            getMvpView().updateLocationNames(countryName, this.cityName, this.cinemaSelected.getName(), false);
    }

    /**
     * Guarda en el modelo de presentacion de paises y ciudades los datos del pais y ciudad con sus id respectivos
     *
     * @param citiesAndCountries
     */
    @Override
    public void onGetCountriesAndCities(CitiesAndCountries citiesAndCountries) {
        // The fresh lists replace the cached ones, and then the previous selection is restored
        // from preferences.
        getPresentationModel().setCountries(citiesAndCountries.getCountries());
        getPresentationModel().setCities(citiesAndCountries.getCities());

        // pais seleccionado previamente, buscar por el code guardado en preferencias
        String cachedCountryCode = preferencesHelper.getString("current.country", "");
        if (!TextUtils.isEmpty(cachedCountryCode)) {
            for (Country country : citiesAndCountries.getCountries()) {
                if (country.getCode().trim().equals(cachedCountryCode)) {
                    getPresentationModel().setSelectedCountryName(country.getName());
                    CinepolisApplication.getInstance().getPreferences().saveString("current.country.name", country.getName());
                    getPresentationModel().setSelectedCountry(country.getCode());
                    countryCode = country.getCode();
                    countryName = country.getName();

                    break;
                }
            }
        }

        // ciudad seleccionada previamente, buscar por el nombre guardado en preferencias
        String cachedCityCode = "";
        List<City> cities = new ArrayList<>();
        // With no selected country in the model, the city list stays empty and the cached name
        // stays "", so no city is restored.
        if (getPresentationModel().getSelectedCountry() != null) {
            String selectedcountry = getPresentationModel().getSelectedCountry();
            cities = getPresentationModel().getCitiesByCountry(selectedcountry);
            cachedCityCode = preferencesHelper.getString("current.city.name", "");
        }

        if (!TextUtils.isEmpty(cachedCityCode)) {
            for (City city : cities) {
                if (city.getName().trim().equals(cachedCityCode)) {
                    getPresentationModel().setSelectedCity(city.getId());
                    getPresentationModel().setSelectedCityName(city.getName());
                    getPresentationModel().setSelectedCitySettings(city.getSettings());
                    cityId = city.getId();
                    cityName = city.getName();
                    citySettings = city.getSettings();
                    break;
                }
            }
        }

        // The cinema field is not changed by this callback, so a cinema picked before a refetch is
        // still shown.
        if (getMvpView() != null) {
            if (cinemaSelected != null) {
                getMvpView().updateLocationNames(countryName, cityName, cinemaSelected.getName(), true);
            } else {
                getMvpView().updateLocationNames(countryName, cityName, null, true);
            }

        }

        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    /**
     * Mensaje de error cuando no se pueden obtener los paises y ciudades
     *
     * @param e
     */
    @Override
    public void onGetCountriesAndCitiesException(Exception e) {
        // Errors map to messages as follows: a network error or unknown host gives network_error,
        // a known HTTP exception gives its own message, and anything else gives unknown_error. The
        // resource-based messages need the view's context, so without a view the model keeps its
        // previous error message.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            if(getMvpView() != null)
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException) {
            getPresentationModel().setErrorMessage(e.getMessage());
        }

        else {
            if(getMvpView() != null)
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
        }

        if(getMvpView() != null)
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage());

    }

    /**
     * Version results are not handled by this presenter.
     */
    @Override
    public void onGetVersionException(Exception e) {

    }

    /**
     * The view gets the settings first. Then either the benefit folios are requested for the
     * stored country, or the failure callback is called with null. A null is not an instance of
     * any exception, so that path shows the error_network_first_settings message.
     */
    @Override
    public void onGetSettings(ConfigurationResponse response) {
        if (getMvpView() != null) {
            getMvpView().onGetSettings(response);
        }

        /**
         * Se invoca el servicio de Folios obtenidos por "Beneficios"
         */

        if (CinepolisApplication.getInstance().shouldCallBenefits())
            foliosBenefitsInteractor.getFoliosBenefitsCinemas(CinepolisApplication.getInstance().getPrefs().getString("current.country", ""));
        else
            onGetFoliosBenefistExceptionCinemaas(null);

        //Verificamos si podemos habilitar salesforce
        MarketingCloudManager.isSalesForceEnabled(response.features);
    }

    /**
     * Without a view, nothing happens at all. Only the network branch hides the loading indicator.
     * The other branches leave it as it is.
     */
    @Override
    public void onGetSettingsException(Exception e) {
        if (getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_countries));

                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            } else if (e instanceof CinepolisHttpException) {
                // A response code of 3423 on either HTTP exception type selects
                // error_network_proxy. Every other code falls back to
                // error_network_first_settings.
                if (((CinepolisHttpException) e).getResponseCode() == 3423) {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                } else {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
                }
            } else if (e instanceof CinepolisUnknownHttpException) {
                if (((CinepolisUnknownHttpException) e).getResponseCode() == 3423) {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                } else {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
                }
            } else {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    /**
     * Only the country request is stopped here. stop() covers the other interactors.
     */
    public void pause() {
        getCountryInteractor.stop();
    }

    /**
     * Funcion para hacer logout y borrar la informacion del usuario correspondiente si es que se hay en sesion
     */
    private void validateCountryChange() {

        // Compares the stored country with the newly selected one (the first choice, with no
        // country stored, is no change). A change clears user preferences, the bank card and the
        // user data, and revokes the refresh token when the view is a CinemasFragment.
        if (!CinepolisApplication.getInstance().getPrefs().getString("current.country", getPresentationModel().getSelectedCountry()).equals(getPresentationModel().getSelectedCountry())) {
            // cambio de pais con un usuario en sesion
            CinepolisApplication.getInstance().clearUserPreferences();
            // These are cleared through the App preferences, separately from clearUserPreferences
            // above.
            App.getInstance().getPrefs().clear("KEY_BANK_CARD");
            App.getInstance().getPrefs().clear("KEY_USER_DATA");
            if (getMvpView() != null
                    && getMvpView() instanceof CinemasFragment) {
                ((CinemasFragment) getMvpView()).revokeRefreshToken();
            }
        }

    }

    /**
     * Se valida que la ciudad seleccionada previamente en "Cines" siga siendo valida al cambiar el pais seleccionado en "Settings"
     *
     * @param previousCity
     * @param currentCountry
     * @return
     */
    public boolean validateCityChange(String previousCity, String currentCountry) {
        // pais seleccionado actualmente
        Country country = new Country();
        // The country is found by name, not by code, and the first match wins. If no name matches,
        // a new empty Country is used for the city lookup instead.
        for (Country currentc : getPresentationModel().getCountries()) {
            if (currentc.getName().equals(currentCountry)) {
                country = currentc;
                break;
            }
        }

        // ciudades del pais seleccionado
        List<City> cities = getPresentationModel().getCitiesByCountry(country.getCode());

        //Verificamos si existe esa ciudad en la lista de ciudades del paises seleccionado
        if (previousCity != null)
            for (City city : cities) {
                // Returns true on the first exact city name match. A null previousCity, or no
                // match, returns false.
                if (previousCity.equals(city.getName()))
                    return true;
            }

        return false;
    }

    /**
     * Obtenemos los cines segun el pais y ciudad seleccionados
     */
    public void getCinemas() {
        // Uses the current country code and city id fields. The result arrives in onGetCinemas, or
        // in onGetCinemasException on failure.
        getCinemasInteractor.getCinemas(countryCode, cityId.toString());
    }

    /**
     * Passes the response's cinemas to the same view method that onGetCinemas uses, so both
     * sources look the same to the view.
     */
    @Override
    public void onGetSchedulesV2(GetSchedulesResponse getSchedulesResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onGetCinemas(getSchedulesResponse.getCinemas());
        }
    }

    @Override
    public void onGetSchedulesError(Throwable throwable) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Cinema and schedule failures both show error_service_first_countries. The cause is
            // not inspected.
            getMvpView().onGetCinemasError(getMvpView().getContext().getString(R.string.error_service_first_countries));
        }
    }

    /**
     * Se obtiene un clon del cine original
     *
     * @param cinema
     * @return
     */
    private Cinema getCinema(Cinema cinema) {
        // The copy is built from the phone, address and id constructor, and the remaining fields
        // are then copied one by one.
        Cinema clon = new Cinema(cinema.getPhone(), cinema.getAddress(), cinema.getId());
        clon.setVistaId(cinema.getVistaId());
        clon.setCityId(cinema.getCityId());
        clon.setName(cinema.getName());
        clon.setLat(cinema.getLat());
        clon.setLng(cinema.getLng());
        clon.setPosition(cinema.getPosition());

        return clon;
    }

    /**
     * Reloads the location from preferences with the defaults "MX", "México", "" and 0. The
     * coordinates, city settings and selected cinema are left as they are.
     */
    public void resetLocationData(){
        this.countryCode = CinepolisApplication.getInstance().getPreferences().getString("current.country", "MX");
        this.countryName = CinepolisApplication.getInstance().getPreferences().getString("current.country.name", "M\u00e9xico");
        this.cityName = CinepolisApplication.getInstance().getPreferences().getString("current.city.name", "");
        this.cityId = CinepolisApplication.getInstance().getPreferences().getInt("current.city", 0);
    }

    @Override
    public void onGetCinemas(List<Cinema> countryCityShowTime) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onGetCinemas(countryCityShowTime);
        }
    }

    @Override
    public void onGetCinemasException(Exception e) {
        // Reuses the schedules error path, so the message is the same.
        onGetSchedulesError(e);
    }

    @Override
    public void onGetFoliosBenefitsCinemas(List<FoliosRedemptionResponse> foliosRedemptionList) {

        // The list is stored on the application before the view is told, so it is kept even when
        // no view is attached.
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(foliosRedemptionList);
        if (getMvpView() != null) {
            getMvpView().onGetFoliosBenefits(foliosRedemptionList);
        }
    }

    @Override
    public void onGetFoliosBenefistExceptionCinemaas(Exception throwable) {
        // A null throwable, passed when benefits are skipped, falls into the else branch.
        if (getMvpView() != null) {
            if (throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException) {
                getMvpView().onGetFoliosBenefitsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
            } else {
                getMvpView().onGetFoliosBenefitsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }

        }
    }

    /**
     * Stops the cinema, country, schedule and settings requests. The folios and payment
     * interactors are not stopped here.
     */
    public void stop() {
        if (getCinemasInteractor != null)
            getCinemasInteractor.stop();

        if (getCountryInteractor != null)
            getCountryInteractor.stop();

        if (getScheduleInteractor != null)
            getScheduleInteractor.stop();

        if (getSettingsInteractor != null)
            getSettingsInteractor.stop();

    }


    @Override
    public void onGetWalletID(WalletIDResponse walletIDResponse) {

        // Only the wallet ID from the response is kept. It is wrapped in a new object and saved
        // under its wallet key in the App preferences.
        WalletSpreedly walletSpreedly = new WalletSpreedly();
        walletSpreedly.setWalletID(walletIDResponse.getWalletID());

        App.getInstance().getPrefs().saveSerializable("WALLET_SPREEDLY", walletSpreedly);

    }

    @Override
    public void onGetWalletSpreedlyError(Exception e) {
        // Shows nothing without an attached view, since its context is needed. The exception
        // message is shown as the dialog text.
        if (getMvpView() != null)
        DialogBuilder.showAlertDialogMessage(
                e.getMessage(),
                getMvpView().getContext().getString(R.string.accept),
                getMvpView().getContext(),
                true
        );
    }

    /**
     * Version results are ignored here, as in onGetVersionException.
     */
    @Override
    public void onGetVersion(VersionsResponse versionsResponse) {

    }
}
