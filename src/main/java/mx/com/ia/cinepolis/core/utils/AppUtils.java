package mx.com.ia.cinepolis.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.Resolution;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;

/**
 * Process-wide access point of the core module for code that has no context at hand: the
 * application context, the preferences, the session tokens of Cinepolis ID, the key store used to
 * keep sensitive data, and small helpers around the device and other apps.
 */
public class AppUtils {

    /**
     * OAuth client of the app, sent with the token requests.
     */
    public static final String OAUTH_CLIENT_ID = "mobile_android";
    public static final String OAUTH_CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    static final String KEY_TOKEN = "clubcinepolisid.token";
    static final String KEY_REFRESH_TOKEN = "clubcinepolisid.refreshtoken";
    static final String KEY_TCC = "clubcinepolis.tarjeta";
    static final String FEATURE_CINEPOLIS_ID = "cinepolis_id";

    private static AppUtils instance;

    private Context applicationContext;
    private PreferencesHelper preferences;
    private KeyStore keystore;
    private List<FoliosRedemptionResponse> foliosRedemptionResponseList = new ArrayList<>();

    private AppUtils() {
    }

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The preferences of the app; the application object hands them over when it starts. If it
     * has not, but a context is known, they are opened from it.
     */
    public PreferencesHelper getPreferences() {
        if (preferences == null && applicationContext != null) {
            preferences = new PreferencesHelper(applicationContext);
        }
        return preferences;
    }

    public void setPreferences(PreferencesHelper preferences) {
        this.preferences = preferences;
        if (applicationContext == null && preferences != null) {
            applicationContext = preferences.getContext();
        }
    }

    public KeyStore getKeystore() {
        return keystore;
    }

    public void setKeystore(KeyStore keystore) {
        this.keystore = keystore;
    }

    /**
     * Whether the key pair that protects sensitive data exists in the key store.
     */
    public boolean containsRSAKey() {
        try {
            return keystore != null && keystore.containsAlias(CryptoUtils.KEY_ALIAS);
        } catch (Exception e) {
            return false;
        }
    }

    // Cinepolis ID session

    /**
     * "type token" of the signed-in user, or "" when nobody is signed in.
     */
    public String getTokenSesion(Context context) {
        PreferencesHelper helper = preferences(context);
        return helper == null ? "" : helper.getString(KEY_TOKEN, "");
    }

    public void setTokenSesion(Context context, String token) {
        PreferencesHelper helper = preferences(context);
        if (helper != null) {
            helper.saveString(KEY_TOKEN, token);
        }
    }

    public String getRefreshTokenSesion(Context context) {
        PreferencesHelper helper = preferences(context);
        return helper == null ? "" : helper.getString(KEY_REFRESH_TOKEN, "");
    }

    public void setRefreshTokenSesion(Context context, String refreshToken) {
        PreferencesHelper helper = preferences(context);
        if (helper != null) {
            helper.saveString(KEY_REFRESH_TOKEN, refreshToken);
        }
    }

    /**
     * The data to renew the session token with the stored refresh token.
     */
    public OAuthRefreshTokenRequest getOAuthRequest() {
        PreferencesHelper helper = getPreferences();
        String refreshToken = helper == null ? "" : helper.getString(KEY_REFRESH_TOKEN, "");
        String countryCode = helper == null ? "MX" : helper.getString(PreferencesHelper.CURRENT_COUNTRY, "MX");
        return new OAuthRefreshTokenRequest(refreshToken, OAuthRefreshTokenRequest.GRANT_TYPE_REFRESH_TOKEN,
                OAUTH_CLIENT_ID, OAUTH_CLIENT_SECRET, countryCode);
    }

    /**
     * Card number of the loyalty program kept from an earlier purchase, or "".
     */
    public String getTCCLatamCache() {
        PreferencesHelper helper = getPreferences();
        return helper == null ? "" : helper.getString(KEY_TCC, "");
    }

    /**
     * Whether the country's settings turn on the Cinepolis ID sign in (then the loyalty card
     * comes with the account and is not typed in).
     */
    public boolean isClubCinepolisEnabled() {
        PreferencesHelper helper = getPreferences();
        if (helper == null) {
            return false;
        }
        ConfigurationResponse settings = helper.getObject(PreferencesHelper.KEY_SETTINGS, ConfigurationResponse.class);
        return settings != null && SettingsUtils.isPropertySettingsEnabled(settings.features, FEATURE_CINEPOLIS_ID);
    }

    // Sensitive data

    /**
     * Keeps a value encrypted with the key of the key store.
     */
    public void setEncryptData(Context context, String key, String value) {
        PreferencesHelper helper = preferences(context);
        if (helper != null) {
            helper.saveSensitiveDataRSA(key, value);
        }
    }

    /**
     * A value kept with setEncryptData, or "" when there is none or it cannot be read.
     */
    public String getEncryptData(Context context, String key) {
        PreferencesHelper helper = preferences(context);
        return helper == null ? "" : helper.loadSensitiveDataRSA(key, "");
    }

    // Benefits

    public List<FoliosRedemptionResponse> getFoliosRedemptionResponseList() {
        return foliosRedemptionResponseList;
    }

    public void setFoliosRedemptionResponseList(List<FoliosRedemptionResponse> foliosRedemptionResponseList) {
        this.foliosRedemptionResponseList = foliosRedemptionResponseList != null
                ? foliosRedemptionResponseList : new ArrayList<>();
    }

    // Device

    /**
     * Size class of the screen, used to pick the size of the images the services offer.
     */
    public Resolution getResolution() {
        if (applicationContext == null) {
            return Resolution.MEDIUM;
        }
        int density = applicationContext.getResources().getDisplayMetrics().densityDpi;
        if (density >= DisplayMetrics.DENSITY_XXHIGH) {
            return Resolution.LARGE;
        } else if (density >= DisplayMetrics.DENSITY_HIGH) {
            return Resolution.MEDIUM;
        }
        return Resolution.SMALL;
    }

    public boolean isDebugEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Sets the margins of a view, given in dp.
     */
    public void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(dp(context, left), dp(context, top), dp(context, right), dp(context, bottom));
            view.requestLayout();
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the autofill service away from the window (the purchase forms hold card data).
     */
    public void disableAutofill(Window window) {
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    // Other apps

    /**
     * Whether a package is installed.
     */
    public boolean existApp(String packageName, Context context, int flags) {
        try {
            context.getPackageManager().getPackageInfo(packageName, flags);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the system WebView is installed and enabled.
     */
    public boolean webViewEnabled() {
        if (applicationContext == null) {
            return false;
        }
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(Constants.GOOGLE_WEBVIEW, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of a package, in the store app when there is one.
     */
    public void openGoogleStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Opens the system settings page of a package ("package:" + name).
     */
    public void openAppDetailsSettings(Context context, String packageName, String scheme) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(scheme, packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private PreferencesHelper preferences(Context context) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext();
        }
        return getPreferences();
    }

    /**
     * Whether the ticket purchase should fetch the benefits (folios) first: the country's
     * settings offer them.
     */
    public boolean shouldCallBenefits() {
        return SettingsUtils.isBenefitsEnabled();
    }

    /**
     * Whether the benefits were already fetched in this run.
     */
    public boolean benefitsAreSaved() {
        return foliosRedemptionResponseList != null && !foliosRedemptionResponseList.isEmpty();
    }
}
