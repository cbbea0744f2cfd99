package mx.com.ia.cinepolis4.ui.base.geolocation;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.GPSTracker;

/**
 * Base of the start-up screens. It runs the start-up sequence with BaseGeolocationPresenter:
 * version check ({@link #consultaVersion()}), location of the user's city
 * ({@link #startGeolocation()}), settings download ({@link #consultaConfiguracion()}) and the
 * opening of home with the section a link asked for.
 */
public abstract class LocationBaseActivityMVP<M extends BaseGeolocationModel, V extends BaseGeolocationView, P extends BaseGeolocationPresenter>
        extends BaseActivity<BaseGeolocationModel, BaseGeolocationView, P> implements BaseGeolocationView {

    private static final int LOCATION_PERMISSION_REQUEST = 100;

    /**
     * Set while the activity is paused by a permission request or by a screen it opened, so the
     * resume that follows does not start the sequence over.
     */
    protected boolean onRequestPermissions = false;

    /**
     * Last error of the city lookup, if any.
     */
    protected String error;

    /**
     * The activity was opened from a link or a notification.
     */
    private boolean startActivityFromNotification = false;

    public void setStartActivityFromNotification(boolean startActivityFromNotification) {
        this.startActivityFromNotification = startActivityFromNotification;
    }

    public boolean isStartActivityFromNotification() {
        return startActivityFromNotification;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    /**
     * Asks for the app version of the saved country; the answer comes in onGetVersion.
     */
    protected void consultaVersion() {
        if (onRequestPermissions) {
            onRequestPermissions = false;
            return;
        }
        if (preferencesHelper.getBoolean("clubcinepolis.pendinglogout", false)) {
            preferencesHelper.saveBoolean("clubcinepolis.pendinglogout", false);
            getPresenter().logout();
        }
        getPresenter().getVersion(preferencesHelper.getString("current.country", "MX"));
    }

    /**
     * Finds the user's city. A city chosen before is kept; otherwise the one nearest to the device
     * is looked for, which needs the location permission. Ends in onGeolocationComplete, or in
     * startCityActivity when no city can be found.
     */
    protected void startGeolocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            preferencesHelper.saveBoolean("location.granted", true);
            locate();
        } else if (!preferencesHelper.contains("first.run.location")) {
            // The permission is asked for once; afterwards the user chooses the city
            preferencesHelper.saveBoolean("first.run.location", false);
            onRequestPermissions = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
        } else {
            preferencesHelper.saveBoolean("location.granted", false);
            onLocationUnavailable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            preferencesHelper.saveBoolean("location.granted", granted);
            if (granted) {
                locate();
            } else {
                onLocationUnavailable();
            }
        }
    }

    private void locate() {
        GPSTracker gpsTracker = new GPSTracker(this, null);
        Location location = gpsTracker.getLocation();
        gpsTracker.stopUsingGPS();
        if (location != null) {
            CinepolisApplication.getInstance().setLocation(location);
        }
        if (preferencesHelper.contains("current.city")) {
            onGeolocationComplete();
        } else if (location != null) {
            getPresenter().findNearestCity(location);
        } else {
            startCityActivity();
        }
    }

    private void onLocationUnavailable() {
        if (preferencesHelper.contains("current.city")) {
            onGeolocationComplete();
        } else {
            startCityActivity();
        }
    }

    /**
     * Downloads the settings of the saved country; without a saved city the user chooses one first.
     */
    protected void consultaConfiguracion() {
        if (!preferencesHelper.contains("current.city")) {
            startCityActivity();
            return;
        }
        getPresenter().getSettings(preferencesHelper.getString("current.country", ""), "0");
    }

    @Override
    public void onGetSettings(ConfigurationResponse settings) {
        if (settings != null) {
            preferencesHelper.saveObject("Settings", settings);
            CinepolisApplication.getInstance().setCurrencyCountry(settings);
            preferencesHelper.saveInt("Version", settings.version);
            getWalletID(settings);
        }
        startHomeActivity();
    }

    /**
     * Settings saved before let the user go on to home; without them nothing can be shown.
     */
    @Override
    public void onGetSettingsException(String error) {
        if (preferencesHelper.contains("Settings")) {
            startHomeActivity();
        } else {
            DialogBuilder.showAlertDialogMessageWithAction(error, getString(R.string.accept), this, false,
                    new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialog, int id) {
                            dialog.cancel();
                            finish();
                        }
                    });
        }
    }

    /**
     * The wallet id is asked for in Mexico, when the settings enable the wallet and none is held.
     */
    private void getWalletID(ConfigurationResponse settings) {
        WalletSpreedly spreedly = CinepolisApplication.getInstance().getWalletSpreedly();
        boolean isMexico = preferencesHelper.getString("current.country", "").equals("MX");
        boolean isEnabled = settings.others != null && settings.others.isSpreedlyWalletEnabled();
        if ((spreedly == null || spreedly.getWalletID() == null) && isMexico && isEnabled) {
            getPresenter().getWalletID("MX");
        }
    }

    /**
     * Opens home, passing it the section a link asked for, and closes the start-up screen.
     */
    protected void startHomeActivity() {
        BaseGeolocationModel model = getPresenter().getPresentationModel();
        Intent intent = new Intent(this, HomeActivityMVP.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(HomeActivityMVP.EXTRA_FROM_NOTIFICATION, startActivityFromNotification);
        if (model != null) {
            intent.putExtra(BaseGeolocationModel.EXTRA_COUNTRY_CODE, model.getCountryCode());
            intent.putExtra(BaseGeolocationModel.EXTRA_CITY, model.getCity());
            intent.putExtra(BaseGeolocationModel.EXTRA_CINEMA, model.getCinema());
            intent.putExtra(BaseGeolocationModel.EXTRA_CATEGORY, model.getCategory());
            intent.putExtra(BaseGeolocationModel.EXTRA_PRODUCT, model.getProduct());
            intent.putExtra(BaseGeolocationModel.EXTRA_BILLBOARD, model.isBillboard());
            intent.putExtra(BaseGeolocationModel.EXTRA_MOVIE_ID, model.getMovieId());
            intent.putExtra(BaseGeolocationModel.EXTRA_FOOD, model.isFood());
            intent.putExtra(BaseGeolocationModel.EXTRA_PURCHASE, model.isPurchase());
            intent.putExtra(BaseGeolocationModel.EXTRA_SHOWTIME, model.getShowtime());
            intent.putExtra(BaseGeolocationModel.EXTRA_TRANSACTION_NUMBER, model.getTransactionNumber());
            intent.putExtra(BaseGeolocationModel.EXTRA_TIPO_COMPRA, model.getTipoCompra());
            intent.putExtra(BaseGeolocationModel.EXTRA_NOTIFICATION_ID, model.getNotificationId());
        }
        startActivity(intent);
        finish();
    }
}
