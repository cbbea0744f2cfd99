package mx.com.ia.cinepolis4;

import android.content.Context;

import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Resolution;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.realm.RealmHelper;
import mx.com.ia.cinepolis.core.utils.AppUtils;
import mx.com.ia.cinepolis.core.utils.Constants;
import mx.com.ia.cinepolis.core.utils.SettingsUtils;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3Presenter;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3View;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.main.components.ApplicationComponent;
import mx.com.ia.cinepolis4.di.main.components.DaggerApplicationComponent;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.utils.SaveStateUtil;

/**
 * Application object of the app. On top of the food module's application (cart, orders, food
 * purchase) it builds the app's dependency graph and keeps the state the screens share: the
 * benefit folios of the selected cinemas and the screens' saved states. At each start it moves
 * the tickets and user data that the previous version of the app left in its preferences.
 */
public class CinepolisApplication extends App implements BoletosV3View {

    /**
     * Host of the app's REST services.
     */
    private static final String BASE_URL = "https://global-api.moviehouse.example/";

    /**
     * Keys of the signed-in user's data, dropped when the user leaves the session.
     */
    private static final String[] USER_KEYS = {
            "clubcinepolisid.token",
            "clubcinepolisid.refreshtoken",
            "clubcinepolisid.photo",
            "clubcinepolis.user.response",
            "clubcinepolis.tarjeta",
            "clubcinepolis.pin",
            "KEY_LOYALTY_DETAILS",
            "KEY_PROFILE_WALKTHROUGH_WITH_LOGIN_SHOWN"
    };

    private static CinepolisApplication instance;

    private static ApplicationComponent applicationComponent;

    private final SaveStateUtil saveStateUtil = new SaveStateUtil();

    private List<FoliosRedemptionResponse> foliosRedemptionResponseList;

    /**
     * Set at the start of onCreate, so it is null before the application has been created.
     */
    public static CinepolisApplication getInstance() {
        return instance;
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .dataModule(new DataModule(BASE_URL))
                .domainModule(new DomainModule())
                .build();
        BoletosV3Presenter boletosV3Presenter = new BoletosV3Presenter(this);
        boletosV3Presenter.getboletosv3();
        boletosV3Presenter.getDatosUsuario();
    }

    @Override
    public Context getContextAplication() {
        return this;
    }

    public SaveStateUtil getSaveStateUtil() {
        return saveStateUtil;
    }

    @Override
    public RealmHelper getInstanceRealmHelper() {
        return getRealmHelper();
    }

    /**
     * Image resolution for the screen density of this device.
     */
    public Resolution getResolution() {
        return AppUtils.getInstance().getResolution();
    }

    /**
     * Minutes a showtime stays on sale after its start, from the "others" settings; 0 when the
     * settings do not give a number.
     */
    public int getShowTimeOffset() {
        ConfigurationResponse settings = getSettings();
        if (settings != null && settings.others != null) {
            try {
                return Integer.parseInt(settings.others.getSchedulesMinutesLess().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * URL of the loyalty program terms, or null when the settings carry none.
     */
    public String getLoyaltyTerms() {
        ConfigurationResponse settings = getSettings();
        if (settings != null && settings.others != null && settings.others.loyaltyCC != null) {
            return settings.others.loyaltyCC.getTerms();
        }
        return null;
    }

    /**
     * URL of the loyalty program privacy policy, or null when the settings carry none.
     */
    public String getLoyaltyPrivacyPolicy() {
        ConfigurationResponse settings = getSettings();
        if (settings != null && settings.others != null && settings.others.loyaltyCC != null) {
            return settings.others.loyaltyCC.getPrivacyPolicy();
        }
        return null;
    }

    /**
     * The benefit folios are asked for only when the settings enable the benefits feature.
     */
    public boolean shouldCallBenefits() {
        ConfigurationResponse settings = getSettings();
        return settings != null && settings.features != null
                && SettingsUtils.isPropertySettingsEnabled(settings.features, Constants.BENEFITS);
    }

    /**
     * Keeps the currency of the country whose settings were just received.
     */
    public void setCurrencyCountry(ConfigurationResponse settings) {
        if (settings != null && settings.getCurrencyCountry() != null) {
            getPreferences().saveSerializable("KEY_CURRENCY", settings.getCurrencyCountry());
        } else {
            getPreferences().clear("KEY_CURRENCY");
        }
    }

    /**
     * Drops the signed-in user's session and data.
     */
    public void clearUserPreferences() {
        for (String key : USER_KEYS) {
            getPreferences().clear(key);
        }
    }

    /**
     * The benefit folios of the selected cinemas; empty when none were asked for (benefits off).
     */
    public List<FoliosRedemptionResponse> getFoliosRedemptionResponseList() {
        return foliosRedemptionResponseList != null ? foliosRedemptionResponseList : new ArrayList<>();
    }

    public void setFoliosRedemptionResponseList(List<FoliosRedemptionResponse> foliosRedemptionResponseList) {
        this.foliosRedemptionResponseList = foliosRedemptionResponseList;
    }
}
