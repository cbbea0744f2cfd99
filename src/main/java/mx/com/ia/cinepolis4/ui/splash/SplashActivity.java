/*
 * Runs the launch screen. It styles the status bar, pulses the logo and clears stored products,
 * then on each resume reads any link from the intent into the presenter's presentation model
 * before calling the inherited consultaVersion. The onGetVersion callback either blocks with a
 * forced-update dialog or goes on to initApp, which shows the intro once and otherwise starts
 * geolocation. When geolocation completes, the screen either opens the new-app update screen or
 * calls consultaConfiguracion. A user who skips that update screen comes back through
 * onActivityResult, and the appUpdateCanceled flag keeps the update screen from being offered
 * again.
 */
package mx.com.ia.cinepolis4.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import io.realm.Realm;

import java.util.Timer;
import java.util.TimerTask;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.managers.DynamicLinksManager;
import mx.com.ia.cinepolis.core.models.AppUpdate;
import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.appupdate.AppUpdateActivity;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationView;
import mx.com.ia.cinepolis4.ui.base.geolocation.LocationBaseActivityMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Acts as both the geolocation view and its host, so presenter callbacks such as onGetVersion,
 * onGeolocationComplete and onGetCitiesException arrive here and decide which screen comes next.
 */
public class SplashActivity extends
        LocationBaseActivityMVP<BaseGeolocationModel, BaseGeolocationView, BaseGeolocationPresenter> implements
        BaseGeolocationView {

    /**
     * Request code for the app update screen
     */
    private static final int APP_UPDATE_INTENT = 1;

    /**
     * Pulsing logo view; it is assigned in onCreate before showLoading runs, because the animation
     * needs it.
     */
    private ImageView logo;
    /**
     * Timer that delays opening the intro
     */
    private Timer timer;
    /**
     * Timer task that opens the intro
     */
    private TimerTask timerTask;
    // Set when the user skipped the app update
    private boolean appUpdateCanceled = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colours the status bar only on Lollipop and later. The inner KITKAT test always holds
        // here, so the else branch covers API 21–22 only; there the flags are changed so that
        // setStatusBarColor takes effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Dark status bar icons on a light background
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            }

            getWindow().setStatusBarColor(getResources().getColor(R.color.white_solid));
        }

        // Stores true only when the key was absent before this write, so "first.time" is true on
        // the first launch and false on every later one.
        preferencesHelper.saveBoolean("first.time", !preferencesHelper.contains("first.time"));

        logo = findViewById(R.id.logo);

        showLoading();
        // Opens the default Realm around the product cleanup and closes it afterwards; stored
        // products are deleted only when the count is above zero.
        Realm realm = Realm.getDefaultInstance();
        RealmHelper realmHelper = CinepolisApplication.getInstance().getRealmHelper();
        if(realmHelper.getNumeroProductos() > 0){
            realmHelper.deleteProducts();
        }
        realm.close();

        initAWSMobileClient();

    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    /**
     * To re-sync the app when came from background
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so links are read before the version check starts the launch flow;
        // removeExtras stops the same data URI from being handled twice.
        getIntentData();
        consultaVersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result from the update screen is handled. "AvoidAppUpdate" means the
        // user skipped the update, so loading continues with configuration; "finisApp" closes this
        // screen instead.
        if (requestCode == APP_UPDATE_INTENT && resultCode == Activity.RESULT_CANCELED) {
            onRequestPermissions = true;
            // Remembered so that a later onGeolocationComplete goes straight to configuration
            // instead of offering the update again.
            appUpdateCanceled = data.getBooleanExtra("AvoidAppUpdate", false);
            if (appUpdateCanceled) {
                consultaConfiguracion();
            } else if (data.getBooleanExtra("finisApp", false)) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recovers the intent data from deep or dynamic links
     */
    private void getIntentFromDeeplink(Uri uri) {
        if (uri != null) {
            // A URI whose scheme starts with the R.string.http text is treated as a web app link
            // and parsed by path. Any other URI is parsed by its "action" query only when that
            // parameter is present.
            if (uri.getScheme() != null && uri.getScheme().startsWith(getString(R.string.http))) {
                // URL link
                manageAppLink(uri.toString());
            } else if (uri.toString().contains("action")) {
                // Deep link contains action
                String action = uri.getQueryParameter("action");
                if (action != null) {
                    manageDeepLinkAction(uri);
                }
            }
            removeExtras(uri);
        }
    }

    /**
     * Manages the deep link action to start in an specific section
     */
    private void manageDeepLinkAction(Uri uri) {
        // The action parameter holds comma-separated entries. For example, "city=5,cinema=9"
        // becomes two entries, giving city "5" and cinema "9".
        String[] intent = uri.getQueryParameter("action").split(",");
        if (intent != null) {
            for (String action : intent) {
                // Matching uses contains, and the first test that matches wins, so the order of
                // these branches matters. An entry that contains both "city" and "cinema" sets
                // only the city.
                if (action.contains("city")) {
                    getPresenter().getPresentationModel().setCity(getActionValue(action));
                } else if (action.contains("cinema"))
                    getPresenter().getPresentationModel().setCinema(getActionValue(action));
                else if (action.contains("foodCat"))
                    getPresenter().getPresentationModel().setCategory(getActionValue(action));
                else if (action.contains("prodId"))
                    getPresenter().getPresentationModel().setProduct(getActionValue(action));
                else if (action.contains("cartelera"))
                    getPresenter().getPresentationModel().setBillboard(true);
                else if (action.contains("movie")) {
                    // An entry counts as a movie only when it begins with "movie=". Other entries
                    // that merely contain "movie" are ignored.
                    if (action.startsWith("movie=")) {
                        getPresenter().getPresentationModel().setMovieId(getActionValue(action));
                    }

                }else if(action.contains("Alimentos")){
                    // For example, "Alimentos_55" sets the food flag with movie id "55". Without
                    // an underscore part, the movie id becomes an empty string.
                    String [] arguments = action.split("_");
                    getPresenter().getPresentationModel().setFood(true);
                    getPresenter().getPresentationModel().setMovieId(arguments.length > 1 ? arguments[1] : "");
                }

                else if(action.contains("compra")){
                    getPresenter().getPresentationModel().setPurchase(true);
                }else if(action.contains("showtime")){
                    getPresenter().getPresentationModel().setShowtime(getActionValue(action));
                }else if(action.contains("purchaseDetail")){
                    // A purchaseDetail entry takes its values from separate query parameters
                    // rather than from the entry itself. Each value is copied only when that
                    // parameter is present.
                    if(uri.getQueryParameter("transactionNumber")!=null){
                        getPresenter().getPresentationModel().setTransactionNumber(uri.getQueryParameter("transactionNumber"));
                    }
                    if(uri.getQueryParameter("TipoCompra")!=null){
                        getPresenter().getPresentationModel().setTipoCompra(uri.getQueryParameter("TipoCompra"));
                    }
                    if(uri.getQueryParameter("notificationId")!=null){
                        getPresenter().getPresentationModel().setNotificationId(uri.getQueryParameter("notificationId"));
                    }

                }
            }
        }
    }

    /**
     * Returns the text after "=" in an action entry, or null when there is none
     */
    private String getActionValue(String action) {
        // For example, "city=12" gives "12". An entry with no "=", or one ending in "=", gives
        // null.
        String[] parts = action.split("=");
        return parts.length > 1 ? parts[1] : null;
    }

    /**
     * Manages the app link to start in an specific section
     */
    private void manageAppLink(String intent) {
        if (intent != null) {
            String countryCode = null;
            String city = null;
            String movie = null;
            if (intent.contains(getString(R.string.cartelera))) {
                // The text before the billboard marker supplies the country code. The last piece
                // is split on "/": one segment is the city, and two segments are the city and a
                // cinema. For example, a tail of "a/b" gives city "a", and "b" is stored through
                // setCinema. Any other segment count leaves both null.
                String [] array = intent.split(getString(R.string.cartelera));
                countryCode = getCountryCode(array[0]);
                if (array.length > 0) {
                    String [] urlData = array[array.length-1].split("/");
                    if (urlData.length == 1) {
                        // only city
                        city = urlData[urlData.length -1];
                    } else if (urlData.length == 2) {
                        // City and cinema
                        city = urlData[0];
                        movie = urlData[urlData.length -1];
                    }
                }
                getPresenter().getPresentationModel().setCountryCode(countryCode);
                getPresenter().getPresentationModel().setCity(city);
                getPresenter().getPresentationModel().setCinema(movie);
                // A billboard link always opens the billboard, even when no city could be read.
                getPresenter().getPresentationModel().setBillboard(true);

            } else if (intent.contains(getString(R.string.pelicula))) {
                String [] array = intent.split(getString(R.string.pelicula));
                countryCode = getCountryCode(array[0]);
                if (array.length > 0) {
                    // For a movie link, the single trailing segment becomes the movie id through
                    // setMovieId, even though the local variable is named city.
                    String [] urlData = array[array.length-1].split("/");
                    if (urlData.length == 1) {
                        // only movie
                        city = urlData[urlData.length -1];
                    }
                }
                // If the host does not yield a valid country code, the saved "current.country"
                // preference is used, or an empty string when none is saved.
                if (!CurrencyUtils.isValidCountryCode(countryCode)) {
                    countryCode = preferencesHelper.getString("current.country", "");
                }
                getPresenter().getPresentationModel().setCountryCode(countryCode);
                getPresenter().getPresentationModel().setMovieId(city);
            }else if(intent.contains("Alimentos")){
                String [] array = intent.split("_");
                getPresenter().getPresentationModel().setFood(true);
                movie= array.length >1 ? array[1] : "";
                getPresenter().getPresentationModel().setMovieId(movie);

            } else {
                // Any other web link falls back to opening the billboard.
                getPresenter().getPresentationModel().setBillboard(true);
            }
        }
    }

    private String getCountryCode(String intent) {
        if (intent != null) {
            // Takes the last dot-separated part of the text before the path marker. For example,
            // "x.co" gives "CO". A part equal to the R.string.com text is mapped to the
            // R.string.mexico text instead. Null input gives null.
            String [] array = intent.split("\\.");
            if (array.length > 0) {
                String country = array[array.length -1];
                if (country.equals(getString(R.string.com))) {
                    return getString(R.string.mexico);
                }
                return country.toUpperCase();
            }
        }
        return null;
    }

    /**
     * Removes the data from the intent to avoid taking the url again
     */
    private void removeExtras(Uri uri) {
        try {
            // If the current intent has no data, this call throws; the exception is caught and
            // printed, and the intent is left as it is.
            if (getIntent().getData().equals(uri)) {
                getIntent().setData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the data from the intent to identify if it is a deep link and open an
     * specific section
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Marks the start as coming from a notification whenever the intent carries a data
            // URI.
            setStartActivityFromNotification(intent.getData() != null);

            if (intent.getData() != null) {
                getIntentFromDeeplink(intent.getData());
            } else {
                // With no data URI, the intent is passed to DynamicLinksManager, with this
                // activity given as the second argument.
                new DynamicLinksManager().getDynamicLink(intent, this);
            }
        }
    }

    /**
     * Handles links delivered while the activity is already running
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Follows the same routing as getIntentData for an intent delivered to the running
        // activity, but does not set the notification flag.
        if (intent.getData() != null) {
            getIntentFromDeeplink(intent.getData());
        } else {
            new DynamicLinksManager().getDynamicLink(intent, this);
        }
    }

    @Override
    protected BaseGeolocationModel createPresentationModel() {
        return new BaseGeolocationModel();
    }

    @Override
    public void startCityActivity() {
        // Finishes after starting the cities screen, so Back does not return to the splash.
        Intent intent = new Intent(this, CitiesActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGeolocationComplete() {
        // Sync the app after geolocation is completed if the app update is not cancelled by user
        AppUpdate appUpdate = CoreApplication.getInstance().getAppUpdateData();
        // The new-app screen is shown only when the user has not skipped it and CoreApplication
        // allows it for the saved country. Otherwise configuration loading continues.
        if (!appUpdateCanceled &&
                CoreApplication.getInstance().canUpdateToNewApp(appUpdate, preferencesHelper.getString("current.country", ""))) {
            showUpdateToNewApp(appUpdate);
        } else {
            consultaConfiguracion();
        }
    }


    @Override
    public void onGetCitiesException(String error) {
        // Keeps the error in the inherited field and still continues to configuration, so a failed
        // cities request does not stop the launch.
        this.error = error;
        consultaConfiguracion();
    }


    @Override
    public void onGetVersion(VersionsResponse versionsData) {
        // Stays 0 if the package lookup fails, which makes any positive minimum force the update
        // dialog.
        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // A null response does nothing, so the launch stops here until the next resume. A minimum
        // string that is not a number makes parseInt throw.
        if (versionsData != null) {
            if (versionCode < Integer.parseInt(versionsData.minimum)) {
                showAlertUpdateApp();
            } else {
                initApp();
            }
        }
    }

    /**
     * Shows a warning alert to ask the user to upgrade the version
     */
    private void showAlertUpdateApp() {
        // The dialog is built with false as its fourth argument. Accepting it sets a
        // pending-logout preference, opens the store page and closes the splash, so the app cannot
        // be used below the minimum version.
        DialogBuilder.showAlertDialogMessageWithAction(getString(R.string.new_version_available), getString(R.string.needs_update_accept_force), this, false, (dialog, which) -> {

            AppUtils.getInstance().getPreferences().saveBoolean("clubcinepolis.pendinglogout", true);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=air.Cinepolis")));
            finish();
        });
    }

    /**
     * Start the new app detail to download it
     */
    private void showUpdateToNewApp(AppUpdate appUpdate) {
        Intent intent = new Intent(this, AppUpdateActivity.class);
        intent.putExtra("AppUpdate", appUpdate);
        // Starts the update screen for a result. For a forced update this activity finishes at
        // once, so no result comes back to onActivityResult.
        startActivityForResult(intent, APP_UPDATE_INTENT);
        if (appUpdate.isForceUpdate()) {
            finish();
        }
    }

    /**
     * Shows the tutorial only the first time, after that start geolocation to know
     * if cities should be updated
     */
    private void initApp() {
        // Only the presence of "Tutorial" is checked, not its value. After the first launch,
        // geolocation starts straight away.
        if(CinepolisApplication.getInstance().getPreferences().contains("Tutorial")){
            startGeolocation();
        }else{
            CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial",true);
            // On the first launch, IntroActivity opens after a 500 ms delay and the splash
            // finishes. The task runs on the Timer's own thread.
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
            timer.schedule(timerTask, 500L);
        }
    }

    private void showLoading() {
        // Starts the pulse animation on the logo through runOnUiThread.
        runOnUiThread(() -> {
            Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
            logo.startAnimation(pulse);

        });
    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }

    @Override
    public boolean setToolbar() {
        // The splash has no toolbar, so this and the two hooks below return false.
        return false;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

}
