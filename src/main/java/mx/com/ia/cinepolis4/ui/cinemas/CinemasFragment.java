/*
 * Lets the user pick a country, city and cinema. Each choice goes to CountriesPresenter, and the
 * results come back through the CitiesView callbacks. Country and city lists are sorted by name
 * and shown in a CitiesDialog, and the picked position is mapped back into the same sorted list.
 * The cinema list is filled by onGetCinemas and ordered by distance or by name. The next button
 * asks the presenter to save the location; startHomeActivity then downloads the country's
 * settings, and onGetSettings stores them and tells HomeActivityMVP that the location changed.
 * Loading swaps the progress bar for the next button, and full-screen errors hide both behind a
 * retry panel.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis.core.utils.UniversalLoginRCC;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cities.CitiesView;
import mx.com.ia.cinepolis4.ui.cities.CountriesModel;
import mx.com.ia.cinepolis4.ui.cities.CountriesPresenter;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

/**
 * Cinemas tab of home: the user changes country, city and cinema. Applying the change downloads
 * the settings of the country and refreshes the billboard. Changing country ends the user's
 * session, which belongs to the old country.
 */
public class CinemasFragment extends BaseFragment<CountriesModel, CitiesView, CountriesPresenter> implements CitiesView {

    private EditText country;
    private EditText city;
    private EditText complex;
    private Button next;
    private ProgressBar progressBar;
    private Button retry;
    private RelativeLayout errorContainer;
    private TextView errorText;
    private AlertDialog dialog;
    /**
     * Cinemas of the selected city in display order; the complex dialog indexes into this list by
     * position. It starts empty so the dialog can open before any answer, and it is replaced by
     * onGetCinemas and onGetCinemasError.
     */
    private List<Cinema> cinemas = new ArrayList<>();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cinemas;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected CountriesModel createPresentationModel() {
        return new CountriesModel();
    }

    @Override
    public void initView(View view, Bundle savedState) {
        super.initView(view, savedState);
        country = view.findViewById(R.id.et_country);
        city = view.findViewById(R.id.et_city);
        complex = view.findViewById(R.id.et_complex);
        next = view.findViewById(R.id.next);
        progressBar = view.findViewById(R.id.progress_bar);
        retry = view.findViewById(R.id.retry);
        errorContainer = view.findViewById(R.id.error_container);
        errorText = view.findViewById(R.id.error_text);

        country.setOnClickListener(v -> getPresenter().onCountry());
        city.setOnClickListener(v -> getPresenter().onCity());
        complex.setOnClickListener(v -> showComplexList());
        // Retry hides the error panel first, then reloads the country list from the start.
        retry.setOnClickListener(v -> {
            errorContainer.setVisibility(View.GONE);
            getPresenter().loadCountries();
        });
        next.setText(R.string.change_location);
        next.setOnClickListener(v -> getPresenter().onNext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location data is reset before loadData on every start, so each visit to the tab begins
        // from what the presenter loads.
        getPresenter().resetLocationData();
        getPresenter().loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused together with the fragment.
        getPresenter().pause();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        next.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        next.setVisibility(View.GONE);
    }

    /**
     * Unlike hideLoading, this keeps the next button hidden as well as the progress bar, leaving
     * only the error panel and its retry button on screen.
     */
    @Override
    public void showFullScreenError(String error) {
        progressBar.setVisibility(View.GONE);
        next.setVisibility(View.GONE);
        errorText.setText(error);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // Only one alert shows at a time: a visible earlier dialog is dismissed before the new one
        // takes over the dialog reference.
        dismissDialog();
        dialog = new AlertDialog.Builder(getActivity())
                .setMessage(error)
                .setPositiveButton(R.string.accept, null)
                .show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showCitiesList(List<City> cities) {
        // The caller's list is sorted in place, ignoring case, before the names are copied out.
        // The dialog shows names[i] and its listener reads cities.get(i) from that same sorted
        // list, so positions line up. For example, Puebla, león and Aguascalientes become
        // Aguascalientes, león, Puebla.
        Collections.sort(cities, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getName();
        }
        CitiesDialog citiesDialog = CitiesDialog.newInstance(getString(R.string.select_city), names, false);
        citiesDialog.setCitiesListener(position -> {
            City selected = cities.get(position);
            // The chosen city's id, name, coordinates and settings go to the presenter in one
            // call.
            getPresenter().onCitySelected(selected.getId(), selected.getName(), selected.getLat(),
                    selected.getLng(), selected.getSettings());
        });
        citiesDialog.show(getChildFragmentManager(), CitiesDialog.class.getName());
    }

    @Override
    public void showCountryList(List<Country> countries) {
        // The same sort-and-map scheme as for cities; the chosen country is passed on by its code
        // and name.
        Collections.sort(countries, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        String[] names = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            names[i] = countries.get(i).getName();
        }
        CitiesDialog countryDialog = CitiesDialog.newInstance(getString(R.string.choose_country), names, true);
        countryDialog.setCitiesListener(position -> {
            Country selected = countries.get(position);
            getPresenter().onCountrySelected(selected.getCode(), selected.getName());
        });
        countryDialog.show(getChildFragmentManager(), CitiesDialog.class.getName());
    }

    @Override
    public void updateLocationNames(String countryName, String cityName, String complexName, boolean loadCinemas) {
        // A null or empty country name falls back to the select-country prompt.
        country.setText(countryName != null && !countryName.isEmpty() ? countryName : getString(R.string.select_country));
        // A city counts only if it has a name and the presenter accepts it for the shown country.
        // Otherwise the city and complex fields show prompts, and the next button is disabled and
        // dimmed to half opacity.
        boolean validCity = cityName != null && !cityName.isEmpty()
                && getPresenter().validateCityChange(cityName, countryName);
        if (validCity) {
            city.setText(cityName);
            complex.setText(complexName != null && !complexName.isEmpty() ? complexName : getString(R.string.cines_todos_selecciona));
            next.setEnabled(true);
            next.setAlpha(1f);
        } else {
            city.setText(R.string.select_city);
            complex.setText(R.string.cines_todos_selecciona);
            next.setEnabled(false);
            next.setAlpha(0.5f);
        }
        // Cinemas are requested only for a valid city and only when the caller asks. Loading then
        // stays visible until onGetCinemas or onGetCinemasError hides it; in every other case
        // loading is hidden here.
        if (validCity && loadCinemas) {
            showLoading();
            getPresenter().getCinemas();
        } else {
            hideLoading();
        }
    }

    /**
     * The location was saved; the settings of its country are downloaded before home refreshes.
     */
    @Override
    public void startHomeActivity() {
        showLoading();
        // Settings are requested for the country code saved in preferences, with the second
        // argument fixed at "0".
        getPresenter().getSettings(preferencesHelper.getString("current.country", ""), "0");
    }

    @Override
    public void onGetSettings(ConfigurationResponse settings) {
        hideLoading();
        // A null answer skips storing, so the settings saved earlier, if any, stay in place; home
        // is still notified either way.
        if (settings != null) {
            preferencesHelper.saveObject("Settings", settings);
            CinepolisApplication.getInstance().setCurrencyCountry(settings);
            preferencesHelper.saveInt("Version", settings.version);
        }
        // Only a HomeActivityMVP host is told. Under any other activity the fragment just stops
        // loading.
        if (getActivity() instanceof HomeActivityMVP) {
            ((HomeActivityMVP) getActivity()).onLocationChanged();
        }
    }

    @Override
    public void onGetSettingsException(String error) {
        hideLoading();
        showError(error);
    }

    @Override
    public void onGetCinemas(List<Cinema> data) {
        hideLoading();
        // A copy of the answer is kept, and a null answer becomes an empty list, so sorting never
        // reorders the caller's list.
        cinemas = data != null ? new ArrayList<>(data) : new ArrayList<>();
        Location location = CinepolisApplication.getInstance().getLocation();
        // Cinemas are ordered nearest first only when location permission is recorded as granted
        // and a location fix is available. In that case each cinema's distance is computed from
        // that fix before sorting.
        if (preferencesHelper.getBoolean("location.granted", false) && location != null) {
            for (Cinema cinema : cinemas) {
                cinema.setDistance(location);
            }
            Collections.sort(cinemas, (o1, o2) -> Float.compare(o1.getDistance(), o2.getDistance()));
        } else {
            // Without a location, cinemas are ordered by name, case-sensitively, so "Zona" sorts
            // before "altavista".
            Collections.sort(cinemas, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        }
    }

    @Override
    public void onGetCinemasError(String error) {
        hideLoading();
        cinemas = new ArrayList<>();
        showError(error);
    }

    @Override
    public void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosBenefits) {
        // Kept app-wide by the presenter for the purchase
    }

    @Override
    public void onGetFoliosBenefitsException(String message) {
        // Without folios the purchase shows no benefits
    }

    private void showComplexList() {
        // With no city chosen there is nothing to list, so a toast asks for a city instead of
        // opening the dialog.
        if (getPresenter().cityName == null) {
            Toast.makeText(getActivity(), getString(R.string.configuracion_ciudad_escoge), Toast.LENGTH_SHORT).show();
            return;
        }
        // Names and distances are built in list order, so the position picked in the dialog maps
        // straight back to cinemas.get(position).
        String[] names = new String[cinemas.size()];
        float[] distances = new float[cinemas.size()];
        for (int i = 0; i < cinemas.size(); i++) {
            names[i] = cinemas.get(i).getName();
            distances[i] = cinemas.get(i).getDistance();
        }
        CitiesDialog complexDialog = CitiesDialog.newInstance(getString(R.string.configuracion_cine_escoge),
                names, distances, true, true);
        complexDialog.setCitiesListener(position -> getPresenter().onCinemaSelected(cinemas.get(position)));
        complexDialog.show(getChildFragmentManager(), CitiesDialog.class.getName());
    }

    /**
     * The user moved to another country: the session, which belongs to the old country, ends.
     */
    public void revokeRefreshToken() {
        // Signs the user out locally first, then closes the user session on the host when the host
        // is HomeActivityMVP.
        UniversalLoginRCC.getInstance().logoutLocal(getActivity());
        if (getActivity() instanceof HomeActivityMVP) {
            ((HomeActivityMVP) getActivity()).closeUserSession();
        }
    }
}
