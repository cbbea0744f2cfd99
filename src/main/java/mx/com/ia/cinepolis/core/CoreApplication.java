/*
 * Holds process-wide state as a singleton reachable through getInstance and drives the timed
 * purchase session. startSessionTimer posts three runnables: a session refresh, an inactivity
 * question that warns the user, and a session end that follows an unanswered question. Refresh
 * results come back through the RefreshSessionListener callbacks. Background and foreground
 * callbacks pause the timers and then resume, refresh or end the session depending on how long the
 * app was away. The class also checks Google Pay availability, saves passes, loads Firebase Remote
 * Config and keeps shared routes, location, deals and listeners for screens to read.
 */
package mx.com.ia.cinepolis.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Handler;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.pay.Pay;
import com.google.android.gms.pay.PayClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.models.AppUpdate;
import mx.com.ia.cinepolis.core.models.CancelOrdenListener;
import mx.com.ia.cinepolis.core.models.SessionTimerListener;
import mx.com.ia.cinepolis.core.models.WalletApiInterface;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.deals.DealsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.models.purchases.RefoundConsumerListener;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.ApplicationForeground;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.utils.DialogBuilder;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Acts as the refresh and delete callback target for the purchase interactor and as the app's
 * foreground/background listener, so all session timing lives here.
 */
public class CoreApplication extends MultiDexApplication implements CompraInteractor.RefreshSessionListener, ApplicationForeground.Listener {



    /**
     * Full session length in milliseconds, set by startSessionTimer and used both as the refresh
     * delay and as the limit for time spent in background.
     */
    private int sessionTime = 0;
    /**
     * Delay in milliseconds before the inactivity question is shown; it is replaced in
     * startSessionTimer before any timer is posted.
     */
    private int userInactivityTime = 1;

    /**
     * Set only when a running session goes to background, so onRefresh can skip restarting the
     * timer while the app is hidden.
     */
    private boolean inBackground = false;


    public WalletApiInterface googleWalletListener;

    public AlertDialog sessionEndAlertDialog;
    public SessionTimerListener sessionListener;

    private Runnable runnable, runnableSessionEnd, runnableUserInactivity;
    public Handler handlerSession, handlerQuestion, handlerUserInactivity;

    /**
     * Request code passed to savePassesJwt, which the calling activity can match in its result
     * callback.
     */
    public static final int GOOGLE_WAELLET_REQET_CODE = 1010;

    private boolean isSessionStarted = false, isSessionTimeEnd = false;

    private String sessionID;

    public RealmHelper realmHelper;
    public PreferencesHelper preferences;
    @Inject
    public CompraInteractor compraInteractor;

    /**
     * Background timestamp in DateUtil's format, compared with the current time on return to
     * foreground.
     */
    private String dateTimeToBackground;

    private PayClient walletClient;

    private static CoreApplication coreAppInstance;

    private RefoundConsumerListener refoundConsumerListener;
    public CancelOrdenListener cancelOrdenListener;

    private String orderType;
    private DealsResponse deals;
    private DealsResponse movieFestivalDeals;

    public List<Route> routes;
    public Location location;

    public Activity currentActivity;

    public static CoreApplication getInstance() {
        return coreAppInstance;
    }

    @Override
    public void onCreate() {
        // Assigned before anything else so that code run during initialization can already reach
        // the instance through getInstance.
        coreAppInstance = this;
        // Realm is initialized before super.onCreate and before RealmHelper.open below, which
        // needs an initialized Realm.
        Realm.init(this);
        super.onCreate();

        routes = new ArrayList<>();
        // The handlers are created here on the main thread, so every timer runnable runs on the
        // main thread and can show dialogs.
        handlerSession = new Handler();
        handlerQuestion = new Handler();
        handlerUserInactivity = new Handler();

        realmHelper = new RealmHelper();
        realmHelper.open();

        preferences = new PreferencesHelper(this);

        // All three runnables must exist before startSessionTimer or removeAllCallbacksHandler is
        // called, because both post or remove them by reference.
        runnableUserInactivity = getRunnableUserInactivity();
        runnableSessionEnd = getRunnableSessionEnd();
        runnable = getRefreshRunnable();

        AppUtils.getInstance().setPreferences(preferences);

        startRemoteConfigFirebase();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public RealmHelper getRealmHelper() {
        return this.realmHelper;
    }

    public PreferencesHelper getPrefs(){
        return preferences;
    }

    public PreferencesHelper getPreferences() { return preferences; }

    private boolean isFoodsSesion(){
        return this.orderType.toLowerCase().equals("tickets") && !sessionID.isEmpty();
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    /**
     * Scans every route and keeps the URL of the last one keyed "categoria"; returns an empty
     * string when none matches.
     */
    public String getCategoryRoute(){
        String url = "";
        for (Route route : this.routes){
            if (route.getKey().equals("categoria"))
                url = route.getUrl();
        }
        return url;
    }

    //Location
    public Location getLocationUser() {
        return location;
    }

    public void setLocationUser(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        // Both calls write the same field, so getLocation and getLocationUser always return the
        // same value.
        setLocationUser(location);
        this.location = location;
    }


    public boolean isSessionTimeEnd() {
        return isSessionTimeEnd;
    }

    public boolean isSessionStarted() {
        return isSessionStarted;
    }

    //Session Zone

    public void setIsSessionTimeEnd(boolean isSessionTimeEnd) {
        this.isSessionTimeEnd = isSessionTimeEnd;
    }

    public void clearSessionID() {
        this.sessionID = null;
    }

    public void updateOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionListener(Activity activity, SessionTimerListener sessionListener) {
        this.currentActivity = activity;
        this.sessionListener = sessionListener;
    }

    //GooglePayApi

    public void setGoogleWalletApilistener(WalletApiInterface walletListener) {
        this.googleWalletListener = walletListener;
    }

    public void isGoogleWalletApiAvailable(Activity activity) {
        // The client is kept in a field so that startGoogleWalletPass can reuse it, so this method
        // has to run before a pass is saved.
        walletClient = Pay.getClient(activity);
        walletClient.getPayApiAvailabilityStatus(2)
                .addOnSuccessListener(new OnSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        // 0 means the Pay API is available
                        if (status.intValue() == 0 && googleWalletListener != null) {
                            googleWalletListener.onGoogleWalletApiEnable();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Any failure of the availability query is reported as the API being
                        // disabled.
                        if (googleWalletListener != null) googleWalletListener.onGoogleWalletApiDisabled();
                    }
                });
    }

    public void startGoogleWalletPass(String token, Activity activity) {
        walletClient.savePassesJwt(token, activity, GOOGLE_WAELLET_REQET_CODE);
    }

    //Refound Zone

    public RefoundConsumerListener getRefoundConsumerListener() {
        return refoundConsumerListener;
    }

    public void setRefoundConsumerListener(RefoundConsumerListener refoundConsumerListener) {
        this.refoundConsumerListener = refoundConsumerListener;
    }

    public void aplyRefound() {
        if (refoundConsumerListener != null)
            refoundConsumerListener.onCallServiceRefound();
    }

    //Cancel orden
    public void setCancelOrdenListener(CancelOrdenListener cancelOrdenListener) {
        this.cancelOrdenListener = cancelOrdenListener;
    }

    public void cancelOrden() {
        // Timers stop first so that no refresh of this session fires while it is being cancelled.
        interruptSessionTimer();
        // The session ID is read here, before clearSessionID below wipes it, and the country comes
        // from preferences with an empty default.
        this.compraInteractor.cancelarOrden(this.sessionID, getPrefs().getString("current.country",""));
        clearSessionID();
    }

    @Override
    public void onDelete() {
        // Called after the interactor deletes the order, so the session counts as stopped before
        // the screen is told.
        this.isSessionStarted = false;
        if (this.cancelOrdenListener != null)
            this.cancelOrdenListener.onDelete();
    }

    @Override
    public void onRefreshError(Throwable error) {
        // A failed refresh ends the session: timers stop, the screen cancels it and
        // isSessionTimeEnd becomes true.
        interruptSessionTimer();
        this.sessionListener.cancelSession();
        setIsSessionTimeEnd(true);
    }

    @Override
    public void onDeleteError(Throwable error) {
        if (this.cancelOrdenListener != null)
            this.cancelOrdenListener.onDeleteError(error);
    }

    private Runnable getRefreshRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // Runs when sessionTime elapses and asks the interactor to extend the session;
                // success comes back through onRefresh, which posts this runnable again.
                compraInteractor.refrescaSesion(sessionID, getPrefs().getString("current.country",""), orderType);
            }
        };
    }

    private Runnable getRunnableUserInactivity() {
        return new Runnable() {
            @Override
            public void run() {
                // The end runnable is scheduled before the dialog is shown, so the user has 60
                // seconds to answer before the session is closed.
                handlerQuestion.postDelayed(runnableSessionEnd, 60000L);

                sessionEndAlertDialog = DialogBuilder.showQuestionDialog(getString(R.string.alert_session_title),
                        getString(R.string.alert_session), getString(R.string.continue_string), getString(R.string.cancel),
                        currentActivity, false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                // Removes the pending end runnable and the other timers but leaves
                                // isSessionStarted true; the refresh that follows reposts the
                                // session timer through onRefresh.
                                removeAllCallbacksHandler();
                                compraInteractor.refrescaSesion(sessionID, getPrefs().getString("current.country",""), orderType);
                                dialog.dismiss();
                            }
                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                // Declining ends the purchase, which stops timers, deletes the
                                // cart products and requests the refund if a listener is set.
                                cancelPurchase();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() { }
                        });
            }
        };
    }

    @Override
    public void onBecameBackground() {

        if (isSessionStarted) {

            this.inBackground = true;

            dateTimeToBackground = DateUtil.getTodayStringOriginFormat();
            // interruptSessionTimer clears isSessionStarted, so it is set back to true two lines
            // below, letting onBecameForeground see a session to resume.
            interruptSessionTimer();

            // Refreshes at once so that time spent in background starts from a fresh session; if
            // the answer arrives while still hidden, onRefresh skips the restart because
            // inBackground is true.
            compraInteractor.refrescaSesion(sessionID, getPrefs().getString("current.country",""), orderType);
            isSessionStarted = true;
        }
    }

    @Override
    public void onRefresh() {
        if (!inBackground)
            restartSessionTimer();
    }


    private Runnable getRunnableSessionEnd() {
        return new Runnable() {
            @Override
            public void run() {
                // Assumes the inactivity runnable has already created the dialog, since this
                // runnable is only posted from there.
                sessionEndAlertDialog.cancel();
                interruptSessionTimer();
                sessionListener.onSessionEnd();
                setIsSessionTimeEnd(true);
                // The session is over, so the products stored in Realm for it are removed as well.
                deleteAllProducts();
            }
        };
    }

    public void deleteAllProducts(){
        RealmHelper realmHelper = CoreApplication.getInstance().getRealmHelper();
        // Deletion runs only when Realm holds at least one product.
        if (realmHelper.getNumeroProductos() > 0){
            realmHelper.deleteProducts();
        }
    }

    public void startSessionTimer(String sessionID, int sessionTimeInMinutes, String orderType) {

        isSessionStarted = true;
        this.orderType = orderType;

        this.sessionID = sessionID;
        setIsSessionTimeEnd(false);

        // Converts minutes to milliseconds, so 15 minutes gives sessionTime 900000 and
        // userInactivityTime (15 - 3) * 60000 = 720000: the question at 12 minutes, the end
        // runnable 60 seconds later and the refresh at 15 minutes.
        sessionTime = sessionTimeInMinutes * 60 * 1000;
        // the inactivity question is shown three minutes before the session expires
        userInactivityTime = (sessionTimeInMinutes - 3) * 60 * 1000;

        // The refresh and the inactivity timers run independently, each on its own handler.
        handlerSession.postDelayed(runnable, sessionTime);
        startUserInactivityTimer();
    }

    public void startUserInactivityTimer() {
        handlerUserInactivity.postDelayed(runnableUserInactivity, userInactivityTime);
    }

    public void restartSessionTimer() {
        // Reposts only the refresh runnable; the inactivity timer is restarted separately through
        // refreshUserInactivityTimer.
        handlerSession.postDelayed(runnable, sessionTime);
    }

    public void interruptSessionTimer() {
        // Clearing the flag also stops refreshUserInactivityTimer and the foreground resume logic
        // from acting on this session.
        isSessionStarted =false;
        removeAllCallbacksHandler();
    }

    public void removeAllCallbacksHandler() {
        // Removing callbacks that are not pending does nothing, so this can be called at any point
        // in the session.
        handlerSession.removeCallbacks(runnable);
        handlerQuestion.removeCallbacks(runnableSessionEnd);
        handlerUserInactivity.removeCallbacks(runnableUserInactivity);
    }

    public void stopSessionTimer() {
        interruptSessionTimer();
        if (sessionListener != null)
            sessionListener.cancelSession();
    }

    public void refreshUserInactivityTimer() {
        // Meant to be called on user interaction: each call pushes the question back by the full
        // userInactivityTime, but only while a session runs.
        if (isSessionStarted) {
            handlerUserInactivity.removeCallbacks(runnableUserInactivity);
            handlerUserInactivity.postDelayed(runnableUserInactivity, userInactivityTime);
        }
    }

    @Override
    public void onBecameForeground() {

        // Both flags must be set, so only a session that onBecameBackground actually paused is
        // resumed.
        if (isSessionStarted && inBackground) {
            inBackground = false;
            String now = DateUtil.getTodayStringOriginFormat();

            long timeDiffToCurrentDate = DateUtil.getDifferenceInMilliSeconds(now, dateTimeToBackground);
            // With sessionTime 600000, an absence of 700000 ms ends the session, 120000 ms
            // triggers an immediate refresh, and 30000 ms reposts the refresh after 570000 ms with
            // a fresh inactivity timer.
            if (timeDiffToCurrentDate >= sessionTime) {
                interruptSessionTimer();
                sessionListener.onSessionEnd();
                setIsSessionTimeEnd(true);
            } else if (timeDiffToCurrentDate >= 60000L) {
                // inBackground is already false here, so the onRefresh that follows a successful
                // refresh restarts the full session timer.
                compraInteractor.refrescaSesion(sessionID, getPrefs().getString("current.country",""), orderType);
            } else {
                handlerSession.postDelayed(runnable, sessionTime - timeDiffToCurrentDate);
                refreshUserInactivityTimer();
            }
        }
    }


    public WalletSpreedly getWalletSpreedly(){
        // Returns the object stored under "WALLET_SPREEDLY", cast to WalletSpreedly; a different
        // stored type throws ClassCastException.
        return (WalletSpreedly) getPrefs().getSerializable("WALLET_SPREEDLY");
    }

    public ConfigurationResponse getSettings() {
        // Reads the configuration object saved under the "Settings" key through the shared
        // preferences helper.
        return getInstance().getPreferences().getObject("Settings", ConfigurationResponse.class);
    }

    public void cancelPurchase(){
        interruptSessionTimer();
        // Unlike cancelOrden, this path does not call the interactor; it leaves the refund request
        // to the refund listener after local cleanup.
        sessionListener.cancelSession();
        deleteAllProducts();
        if (refoundConsumerListener != null)
            refoundConsumerListener.onCallServiceRefound();
    }

    public void cancelSessionOnPurchaseError(){
        interruptSessionTimer();
        // Same cleanup as cancelPurchase, but tells the screen that the session ended because of a
        // purchase error.
        sessionListener.cancelSessionOnPurchaseError();
        deleteAllProducts();
        if (refoundConsumerListener != null)
            refoundConsumerListener.onCallServiceRefound();
    }


    /***
     * Remote Config Zone
     */

    private void startRemoteConfigFirebase(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The bundled XML defaults apply until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(120)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // The fetch is not awaited, so the getters below may return defaults or earlier activated
        // values while it is in flight.
        remoteConfig.fetchAndActivate();
    }

    public boolean getRemoteConfigBoolean(String param) {
        return FirebaseRemoteConfig.getInstance().getBoolean(param);
    }

    public String getRemoteConfigString(String param) {
        return FirebaseRemoteConfig.getInstance().getString(param);
    }


    public AppUpdate getAppUpdateData(){

        AppUpdate appUpdate = null;
        // The "update_app_android" parameter is expected to hold JSON matching AppUpdate.
        String jsonAppUpdate = getRemoteConfigString("update_app_android");

        try{
            // Malformed JSON makes Gson throw; the exception is swallowed and the method returns
            // null.
            appUpdate = new Gson().fromJson(jsonAppUpdate, AppUpdate.class);
        }catch (Exception e){

        }

        return  appUpdate;
    }

    public boolean canUpdateToNewApp(AppUpdate appUpdate, String cienteID){
        // True only for a parsed update whose country list includes the given ID and which asks
        // for either an alert or a forced update.
        return appUpdate != null && appUpdate.isCountryToUpdate(cienteID) &&
               (appUpdate.isShowAlert() || appUpdate.isForceUpdate());
    }

    //Deals

    public DealsResponse getDeals() {
        return deals;
    }

    public void setDeals(DealsResponse deals) {
        this.deals = deals;
    }

    public DealsResponse getMovieFestivalDeals() {
        return movieFestivalDeals;
    }

    public void setMovieFestivalDeals(DealsResponse movieFestivalDeals) {
        this.movieFestivalDeals = movieFestivalDeals;
    }
}
