/*
 * Runs the screen where the user picks a country, a city and, optionally, a cinema complex before
 * entering the home screen. Taps on the three fields go to the presenter, and the CitiesView
 * callbacks below show sorted pick dialogs or refresh the field labels through
 * updateLocationNames. A valid city can trigger a cinema load whose result fills the cinemas
 * field, which backs the complex dialog. The next button first checks for an app update and then
 * calls onNext. startHomeActivity requests settings, and onGetSettings saves them, opens the home
 * screen on a new task and finishes. The "CambioUbicacion" extra marks a location change and
 * alters the button text, result codes and error handling.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.models.AppUpdate;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.cities.Country;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.appupdate.AppUpdateActivity;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CitiesActivity extends BaseActivity<CountriesModel, CitiesView, CountriesPresenter> implements CitiesView {

    /**
     * Request code for AppUpdateActivity; onActivityResult only reacts to results that carry it.
     */
    private static final int APP_UPDATE_INTENT = 1;
    /**
     * Backs the complex dialog: names and distances are read in list order, so dialog position i
     * maps to cinemas.get(i). onGetCinemas replaces it and onGetCinemasError resets it to empty.
     */
    private List<Cinema> cinemas = new ArrayList<>();
    /**
     * Once the user skips the update, verifyAppUpdate stops offering it for the rest of this
     * activity's life.
     */
    private boolean appUpdateCanceled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadData so the button label already matches the mode when data arrives.
        isCambioUbicacion = getIntent().getBooleanExtra("CambioUbicacion", false);
        if (isCambioUbicacion) {
            next.setText(getString(R.string.change_location));
        }
        getPresenter().loadData();
        setListner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only cancelled results from the update screen are handled. "AvoidAppUpdate" continues as
        // if the update check had passed, and otherwise "finisApp" closes this screen.
        if(requestCode == APP_UPDATE_INTENT && resultCode == RESULT_CANCELED){
            appUpdateCanceled = data.getBooleanExtra("AvoidAppUpdate", false);
            if(appUpdateCanceled) {
                getPresenter().onNext();
            }else{
                if (data.getBooleanExtra("finisApp", false)){
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_city;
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
    public Context getContext() {
        return this;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    /**
     * Shared by showLoading, hideLoading and onGetSettings; each showLoading dismisses the
     * previous dialog first, so at most one stays on screen.
     */
    private AlertDialog progressDialog;

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Besides the dialog, this restores the next button that showLoading hid and hides the
        // inline progress bar.
        next.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogBuilder.showProgressDialog("Espere un momento",
                null, this, false);
        // Hiding next during a load keeps it from being tapped until hideLoading shows it again.
        next.setVisibility(View.GONE);
    }

    @Override
    public void showFullScreenError(String error) {
        // Only hides the button and progress bar; the error string is not displayed here.
        next.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void showError(String error) {
        // Closes any earlier dialog before the new one is stored in dialog, so they never stack.
        dissmisDialog();
        dialog = new AlertDialog.Builder(this)
                .setMessage(error)
                .setPositiveButton(R.string.accept, null)
                .show();
    }

    @Override
    public void showCitiesList(List<City> cities) {
        dissmisDialog();
        // Sorts in place, ignoring case, and the listener indexes the same sorted list, so
        // positions match: "bogota", "Aguascalientes" gives Aguascalientes at 0 in both the dialog
        // and cities.get(0).
        Collections.sort(cities, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        CitiesDialog citiesDialog = CitiesDialog.newInstance(getString(R.string.select_city),
                getCitiesNames(cities), false);
        citiesDialog.setCitiesListener(position -> {
            City city = cities.get(position);
            getPresenter().onCitySelected(city.getId(),
                    city.getName(),
                    city.getLat(),
                    city.getLng(),
                    city.getSettings());
        });
        citiesDialog.show(getSupportFragmentManager(), CitiesDialog.class.getName());
    }

    @Override
    public void showCountryList(List<Country> countries) {
        dissmisDialog();
        // Same in-place, case-insensitive sort as for cities, so each dialog position equals the
        // index into countries.
        Collections.sort(countries, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        CitiesDialog countryDialog = CitiesDialog.newInstance(getString(R.string.choose_country),
                getCountriesNames(countries), true);
        countryDialog.setCitiesListener((position) -> {
            Country country = countries.get(position);
            getPresenter().onCountrySelected(country.getCode(), country.getName());
        });
        countryDialog.show(getSupportFragmentManager(), CitiesDialog.class.getName());
    }

    /**
     * Labels are written in list order, so label i belongs to countries.get(i), which the
     * selection listeners rely on.
     */
    public String[] getCountriesNames(List<Country> countries) {
        String[] names = new String[countries.size()];
        for (Country country : countries) {
            names[countries.indexOf(country)] = country.getName();
        }
        return names;
    }

    /**
     * Same ordering rule as getCountriesNames, applied to cities.
     */
    public String[] getCitiesNames(List<City> countries) {
        String[] names = new String[countries.size()];
        for (City city : countries) {
            names[countries.indexOf(city)] = city.getName();
        }
        return names;
    }

    /**
     * Opens the loading dialog at the start and closes it at the end, except when cinemas are
     * requested; then it stays up while they load.
     */
    @Override
    public void updateLocationNames(String countryName, String cityName, String complexName, boolean loadCinemas) {
        showLoading();
        if(countryName != null && !countryName.isEmpty()){
            country.setText(countryName);
            country.setTextColor(getResources().getColor(R.color.player_black));

        }else{
            country.setText(R.string.select_country);
            country.setTextColor(getResources().getColor(R.color.black_opacity_50));
        }
        // A city counts only if it is non-null, the presenter's validateCityChange accepts it for
        // this country and it is non-empty. Otherwise next is disabled and both city and complex
        // fall back to grey placeholders.
        if(cityName != null && getPresenter().validateCityChange(cityName,countryName) && !cityName.isEmpty()){
            enableNextButton();
            city.setText(cityName);
            city.setTextColor(getResources().getColor(R.color.player_black));
            // The placeholder text itself counts as no cinema, so it is shown in grey rather than
            // in black like a real selection.
            if(complexName != null && !complexName.isEmpty() && !complexName.equals(getString(R.string.cines_todos_selecciona))){
                complex.setText(complexName);
                complex.setTextColor(getResources().getColor(R.color.player_black));
            }else{
                complex.setText(getString(R.string.cines_todos_selecciona));
                complex.setTextColor(getResources().getColor(R.color.black_opacity_50));
            }
        }else{
            disableNextButton();
            city.setText(R.string.select_city);
            city.setTextColor(getResources().getColor(R.color.black_opacity_50));
            complex.setText(getString(R.string.cines_todos_selecciona));
            complex.setTextColor(getResources().getColor(R.color.black_opacity_50));
            // Without a valid city there is nothing to load cinemas for, so the request is
            // cancelled and hideLoading runs. For example, cityName "" ends here.
            loadCinemas = false;
        }
        if(loadCinemas){
            getPresenter().getCinemas();
        }else{
            hideLoading();
        }
    }

    @Override
    public void startHomeActivity() {
        // The home screen is not opened here: settings are fetched first, and onGetSettings opens
        // it.
        consultaConfiguracion();
    }

    @OnClick( {R.id.et_country, R.id.et_city, R.id.next, R.id.retry, R.id.et_complex})
    public void onClick(View view) {
        // R.id.next has no case here; its tap reaches verifyAppUpdate through the listener set in
        // setListner.
        switch (view.getId()) {
            case R.id.et_city:
                getPresenter().onCity();
                break;
            case R.id.et_complex:
                showComplexList();
                break;
            case R.id.et_country:
                getPresenter().onCountry();
                break;
            case R.id.retry:
                getPresenter().loadCountries();
                break;
        }
    }

    /**
     * With null settings nothing is saved and no wallet request is made, but the home screen still
     * opens and this screen finishes.
     */
    @Override
    public void onGetSettings(ConfigurationResponse settings) {
        showLoading();
        if (settings != null) {
            preferencesHelper.saveObject("Settings", settings);
            CinepolisApplication.getInstance().setCurrencyCountry(settings);
            preferencesHelper.saveInt("Version", settings.version);
            // Must follow saveObject("Settings"), because getWalletID reads those stored settings
            // back.
            getWalletID();
        }
        Intent startHome = new Intent(this, HomeActivityMVP.class);
        // The clear-task flag replaces the whole back stack with the home screen.
        startHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startHome);
        if (isCambioUbicacion) {
            setResult(RESULT_OK);
        }

        // Saved on every path through this method, so the home screen may show its update alert.
        preferencesHelper.saveBoolean("SHOW_ALERT_UPDATE", true);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finish();
    }

    /**
     * Requests a wallet ID only when none is held yet, the stored country code is "MX" and the
     * saved settings enable the wallet.
     */
    private void getWalletID(){
        WalletSpreedly spreedly = App.getInstance().getWalletSpreedly();
        boolean isMexico = AppUtils.getInstance().getPreferences().getString("current.country","").equals("MX");
        boolean isEnable = preferencesHelper.getObject("Settings", ConfigurationResponse.class).others.isSpreedlyWalletEnabled();
        if((spreedly == null || spreedly.getWalletID() == null) && isMexico && isEnable){
            getPresenter().getWalletID("MX");
        }
    }

    /**
     * On a first run that already has saved settings, a failed refresh falls back to the home
     * screen with the old settings. In location-change mode, or with nothing saved, the fatal
     * dialog closes this screen.
     */
    @Override
    public void onGetSettingsException(String error) {
        if (isCambioUbicacion) {
            showFatalError(error);
        } else {
            if (preferencesHelper.contains("Settings")) {
                startActivity(new Intent(this, HomeActivityMVP.class));
                finish();
            } else {
                showFatalError(error);
            }
        }
    }

    @Override
    public void onGetCinemasError(String error) {
        this.cinemas = new ArrayList<>();
        showError(error);
    }

    /**
     * With the location flag set and a known location, each cinema gets its distance and the copy
     * is sorted nearest first. Otherwise the passed list itself is sorted by name in place and
     * kept.
     */
    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        this.cinemas = new ArrayList<>();
        if(preferencesHelper.getBoolean("location.granted", false)){
            Location l = CinepolisApplication.getInstance().getLocation();
            if(l != null){
                this.cinemas.clear();
                for (Cinema cinema : cinemas) {
                    cinema.setDistance(l);
                    this.cinemas.add(cinema);
                }
                if (cinemas != null) {
                    Collections.sort(this.cinemas, comparadorDistance);
                }
            }else{
                this.cinemas = cinemas;
                if (cinemas != null) {
                    Collections.sort(this.cinemas, comparadorNombre);
                }
            }
        }else {
            this.cinemas = cinemas;
            if (cinemas != null) {
                Collections.sort(this.cinemas, comparadorNombre);
            }
        }
    }

    @Override
    public void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosBenefits) {
    }

    @Override
    public void onGetFoliosBenefitsException(String message) {

    }

    /**
     * Asks for settings of the stored country code, or an empty code if none is stored.
     */
    protected void consultaConfiguracion() {
        getPresenter().getSettings(preferencesHelper.getString("current.country", ""), "0");
    }

    /**
     * Accepting closes this screen; in location-change mode it reports RESULT_OK first, just as a
     * successful run does.
     */
    protected void showFatalError(String error) {
        DialogBuilder.showAlertDialogMessageWithAction(error,
                getString(R.string.accept),
                this,
                false,
                new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (isCambioUbicacion) {
                            setResult(RESULT_OK);
                        }
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    /**
     * Parallel to getComplexDistance: both follow cinemas order, so label i and distance i
     * describe cinemas.get(i).
     */
    private String[] getComplexNames() {
        String[] names = new String[cinemas.size()];
        for (Cinema cinema : cinemas) {
            names[cinemas.indexOf(cinema)] = cinema.getName();
        }
        return names;
    }

    private float[] getComplexDistance() {
        float[] distance = new float[cinemas.size()];
        for (Cinema cinema : cinemas) {
            distance[cinemas.indexOf(cinema)] = cinema.getDistance();
        }
        return distance;
    }

    /**
     * The complex dialog is blocked until either the model holds a city id or the presenter holds
     * a city name; until then a toast asks for a city.
     */
    private void showComplexList() {
        if(getPresenter().getPresentationModel().getSelectedCity() == null && getPresenter().cityName == null){
            Toast.makeText(this, getString(R.string.configuracion_ciudad_escoge), Toast.LENGTH_SHORT).show();
        }else {
            CitiesDialog complexDialog = CitiesDialog.newInstance(getString(R.string.configuracion_cine_escoge),
                    getComplexNames(), getComplexDistance(), true, true);
            complexDialog.setCitiesListener(position -> {
                Cinema cinema = cinemas.get(position);
                getPresenter().onCinemaSelected(cinema);
            });
            complexDialog.show(getSupportFragmentManager(), CitiesDialog.class.getName());
        }
    }

    /**
     * Enabled state is shown by full opacity and clickability; disableNextButton halves the alpha
     * and blocks taps.
     */
    private void enableNextButton() {
        next.setAlpha(1f);
        next.setClickable(true);
    }

    private void disableNextButton() {
        next.setAlpha(0.5f);
        next.setClickable(false);
    }

    /**
     * Set once in onCreate from the launching intent; read by the result, error and settings
     * paths.
     */
    boolean isCambioUbicacion;

    @BindView(R.id.et_country)
    EditText country;

    @BindView(R.id.et_city)
    EditText city;

    @BindView(R.id.et_complex)
    EditText complex;

    @BindView(R.id.next)
    Button next;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.retry)
    Button retry;

    @BindView(R.id.error_container)
    RelativeLayout errorContainer;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.input_layout_country)
    TextInputLayout ilCountry;

    @BindView(R.id.input_layout_city)
    TextInputLayout ilCity;

    @BindView(R.id.input_layout_complex)
    TextInputLayout ilComplex;

    /**
     * Routes next taps through the update check instead of straight to the presenter.
     */
    private void setListner() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyAppUpdate();
            }
        });
    }

    /**
     * The update screen is offered unless the user already skipped it or canUpdateToNewApp rejects
     * it for the presenter's country code; otherwise the flow continues with onNext.
     */
    private void verifyAppUpdate() {
        AppUpdate appUpdate = CoreApplication.getInstance().getAppUpdateData();
        if(!appUpdateCanceled && CoreApplication.getInstance().canUpdateToNewApp(appUpdate, getPresenter().getCountryCode())){
            showUpdateToNewApp(appUpdate);
        }else{
            getPresenter().onNext();
        }
    }

    /**
     * A forced update finishes this screen right after launching, so no result returns here and
     * onNext is not reached.
     */
    private void showUpdateToNewApp(AppUpdate appUpdate){
        Intent intent = new Intent(this, AppUpdateActivity.class);
        intent.putExtra("AppUpdate", appUpdate);
        startActivityForResult(intent, APP_UPDATE_INTENT);
        if(appUpdate.isForceUpdate()){
            finish();
        }
    }

    /**
     * Case-sensitive, unlike the dialog sorts: uppercase sorts first, so "Zona" comes before
     * "arena".
     */
    private final Comparator<Cinema> comparadorNombre = (object, t1) -> object.getName().compareTo(t1.getName());
    /**
     * Ascending distance; equal distances return 0, so the stable sort keeps their incoming order.
     */
    private final Comparator<Cinema> comparadorDistance = (object, t1) -> {
        if (object.getDistance() == t1.getDistance()) {
            return 0;
        } else if (object.getDistance() < t1.getDistance()) {
            return -1;
        }
        return 1;
    };
}
