/*
 * Android application object that builds the app-wide dependency graph, prepares an RSA key pair
 * in the Android keystore and acts as a hub for screen callbacks. onCreate runs its steps in a
 * fixed order. It sets the static instance and analytics, then the keystore and keys, then the API
 * key, then builds the Dagger component and injects itself. Other code reaches it through the
 * static getters. Screens register listeners (cart, user data, transaction saving, notifications),
 * and App forwards calls to them. Stored orders are read and deleted through realmHelper.
 */
package com.ia.alimentoscinepolis;

import android.content.Intent;
import android.net.Uri;
import android.security.KeyPairGeneratorSpec;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ia.alimentoscinepolis.connection.di.components.ApplicationComponent;
import com.ia.alimentoscinepolis.connection.di.components.DaggerApplicationComponent;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.notifications.NotificationActivity;
import com.ia.alimentoscinepolis.notifications.NotificationListener;
import com.ia.alimentoscinepolis.ui.carrito.CarritoListener;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.UpdateUserDataListener;
import com.ia.alimentoscinepolis.ui.miscompras.MyPurchasesDetailActivity;
import com.ia.alimentoscinepolis.utils.AmazonAnalytics;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import mx.com.ia.cinepolis.core.CoreApplication;
import mx.com.ia.cinepolis.core.connection.di.data.DataModule;
import mx.com.ia.cinepolis.core.managers.AnalyticsManager;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.compra.TransactionMix;
import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.ApplicationForeground;

public class App extends CoreApplication implements NotificationActivity.applicationEntry {

    /**
     * Callback that receives a finished purchase; saveTransaction forwards to whichever one was
     * registered last.
     */
    public interface SaveTransactionListener {
        void saveTransaction(CompraResponse compraResponse,
                             String tipoEntrega, List<Producto> productos,
                             String from);
    }
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static App instance;


    protected AnalyticsManager gaController;

    protected KeyStore keystore;
    private UpdateUserDataListener updateUserDataListener;
    private SaveTransactionListener saveTransactionListener;
    private AmazonAnalytics amazonAnalytics;
    private NotificationListener notificationListener;
    private MarketingCloudSdk marketingCloudSdk;
    /**
     * Static and set only through setPinpointManager; onTerminate skips the Pinpoint shutdown
     * while it is null.
     */
    private static PinpointManager pinpointManager;

    public static PinpointManager getPinpointManager() {
        return pinpointManager;
    }

    public static void setPinpointManager(PinpointManager pinpointManager) {
        App.pinpointManager = pinpointManager;
    }


    public static App getInstance() {
        return instance;
    }

    public static ApplicationComponent getAppComponent() {
        return applicationComponent;
    }

    /**
     * Built once in onCreate by initDependencies; getAppComponent returns null if called before
     * that.
     */
    private static ApplicationComponent applicationComponent;

    private static String apiKey;

    private String currentCityName;
    private CarritoListener carritoListener;
    private TransactionMix transaction;

    /**
     * Builds the Dagger component from an application module bound to app and a fresh DataModule;
     * it must exist before applicationComponent.inject is called.
     */
    private static void initDependencies(App app) {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(app))
                .dataModule(new DataModule())
                .build();
    }

    public static String getApiKey() {
        return apiKey;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationForeground.init(this);
        ApplicationForeground.get().addListener(this);
        instance = this;
        gaController = new AnalyticsManager(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        amazonAnalytics = new AmazonAnalytics();

        // If the keystore cannot be obtained or loaded, createKeys is skipped, AppUtils never
        // receives a keystore, and startup carries on.
        try {
            keystore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded before it can be queried; this provider takes no
            // stream or password, hence null.
            keystore.load(null);
            createKeys();
        } catch (Exception e) {

        }

        initApiKey();
        // inject(this) dereferences applicationComponent, so the component has to be built on the
        // line above first.
        initDependencies(this);
        applicationComponent.inject(this);
        // compraInteractor is used only after inject(this); App registers itself as its
        // session-refresh listener.
        compraInteractor.setRefreshSessionListener(this);
        // openSplash forwards to this stored entry, so from here on it points at the App itself.
        listener=this;
        AppUtils.getInstance().setApplicationContext(this.getApplicationContext());

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the Realm store, clears the current activity, then stops the Pinpoint session and
        // flushes queued events when a manager was set.
        realmHelper.close();
        PinpointManager submitL=App.getPinpointManager();
        currentActivity=null;
        if(submitL!=null) {
            submitL.getSessionClient().stopSession();
            submitL.getAnalyticsClient().submitEvents();
        }
    }

    private void initApiKey() {
        try {
            App.apiKey = "YOUR_API_KEY";
        } catch (Exception ex) {
        }
    }

    /**
     * Creates an RSA key pair under alias Cinepolis only when that alias is missing, so later
     * launches reuse the existing pair. The certificate runs from the current instant to the same
     * instant ten calendar years later.
     */
    private void createKeys() {
        try {
            if (!keystore.containsAlias("Cinepolis")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 10);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this)
                        .setAlias("Cinepolis")
                        .setSubject(new X500Principal("CN=com.ia.cinepolis, O=Cinepolis"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                // Generating through the AndroidKeyStore provider stores the new pair in that
                // keystore under the spec's alias.
                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpGenerator.initialize(spec);
                kpGenerator.generateKeyPair();
            }
        } catch (Exception e) {
        }

        // Runs even when the alias check or generation threw, so AppUtils gets the loaded keystore
        // whenever createKeys is reached.
        AppUtils.getInstance().setKeystore(keystore);
    }

    /**
     * Whether the key pair created by createKeys is in the keystore; sensitive preferences are then
     * ciphered with RSA instead of AES.
     */
    public boolean containsRSAKey() {
        return AppUtils.getInstance().containsRSAKey();
    }

    public int getNumeroProductosEnCarrito() {
        return realmHelper.getNumeroProductos();
    }

    public AnalyticsManager getGaController() {
        return gaController;
    }

    public AmazonAnalytics getAmazonAnalytics() {
        return amazonAnalytics;
    }

    public UpdateUserDataListener getUpdateUserDataListener() {
        return updateUserDataListener;
    }

    public void setUpdateUserDataListener(UpdateUserDataListener updateUserDataListener) {
        this.updateUserDataListener = updateUserDataListener;
    }

    protected List<PedidoAlimentos> getPedidos() {
        return realmHelper.getPedidos();
    }

    public void borrarPedido(String codigo) {
        realmHelper.borrarPedido(codigo);
    }

    public PedidoAlimentos getPedido(String codigo) {
        return realmHelper.getPedido(codigo);
    }

    public void setSaveTransactionListener(SaveTransactionListener saveTransactionListener) {
        this.saveTransactionListener = saveTransactionListener;
    }

    /**
     * Does nothing when no listener is registered, so a purchase passed in before registration
     * reaches no one.
     */
    public void saveTransaction(CompraResponse compraResponse,
                                String tipoEntrega, List<Producto> productos,
                                String from) {
        if (saveTransactionListener != null)
            saveTransactionListener.saveTransaction(compraResponse, tipoEntrega, productos, from);
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener=notificationListener;
    }

    /**
     * Tells the notification listener to cancel the current purchase first, then opens the order
     * detail screen for codigo.
     */
    public void abrirPedido(String codigo, String status, boolean mIsFromPushNotification) {
        if(notificationListener!=null){
            notificationListener.onCancelCompra();
        }
        Intent intent = new Intent(this, MyPurchasesDetailActivity.class);
        // An Activity started from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras are stored under the keys Codigo, Status and IsFromPush; the receiving screen
        // must read the same keys.
        intent.putExtra("Codigo", codigo);
        intent.putExtra("Status", status);
        intent.putExtra("IsFromPush", mIsFromPushNotification);
 
        startActivity(intent);
    }
    private NotificationActivity.applicationEntry listener;

    @Override
    public void goToSplash(Uri attributes) {

    }

    /**
     * Cancels any purchase in progress via the notification listener, then hands the URI to the
     * applicationEntry held in listener, if one is set.
     */
    public void openSplash(Uri attributes) {
        if(notificationListener!=null){
            notificationListener.onCancelCompra();
        }
        if(listener!=null){
            listener.goToSplash(attributes);
        }

    }

    public CarritoListener getCarritoListener() {
        return carritoListener;
    }

    public void setCarritoListener(CarritoListener carritoListener) {
        this.carritoListener = carritoListener;
    }


        public String getTdcOrgId() {
            // Reads the saved Settings configuration and returns its Cybersource org id when that
            // id is non-null and non-empty. A null or empty id yields the fixed fallback string
            // instead.
            ConfigurationResponse conf = getPrefs().getObject("Settings", ConfigurationResponse.class);
            return conf.others.getCybersourceOrgId() != null && !conf.others.getCybersourceOrgId().isEmpty() ? conf.others.getCybersourceOrgId() : "YOUR_CYBERSOURCE_ORG_ID";
        }

        public TransactionMix getTransaction() {
            return transaction;
        }

        /**
         * Holds the current transaction in memory only; nothing in this class persists it.
         */
        public void setTransaction(TransactionMix transaction) {
            this.transaction = transaction;
        }

}
