/*
 * Presenter for the start-up screens. Its public calls (getVersion, getSettings, getWalletID,
 * findNearestCity and logout) each start an interactor, and the answers come back through the
 * listener methods registered in the constructor. Most callbacks pass their result to the view
 * only while one is attached, and turn exceptions into message text. The presentation model
 * carries the device position from findNearestCity to onGetCities. Preferences, read through the
 * application singleton, receive the chosen city and the wallet id. onGetSettings chains a
 * benefit-folios request after the settings arrive.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import android.location.Location;
import android.text.TextUtils;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis.core.connection.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis.core.connection.domain.PaymentInteractor;
import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.responses.VersionsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly.WalletIDResponse;
import mx.com.ia.cinepolis.core.models.compra.WalletSpreedly;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Presenter of the start-up screens (splash and intro): checks the app version, finds the city
 * nearest to the device, downloads the settings of the saved country and, with them, the benefit
 * folios and the wallet id. It also ends a session left pending for logout.
 */
public class BaseGeolocationPresenter extends SimpleDroidMVPPresenter<BaseGeolocationView, BaseGeolocationModel>
        implements GetCitiesInteractor.OnGetCities,
        GetSettingsInteractor.OnGetSettings,
        FoliosBenefitsInteractor.OnGetFoliosBenefitsCinemas,
        ClubCinepolosInteractor.ClubcinepolisListener,
        PaymentInteractor.WalletSpreedlyListener {

    private final GetCitiesInteractor getCitiesInteractor;
    private final GetSettingsInteractor getSettingsInteractor;
    private final FoliosBenefitsInteractor foliosBenefitsInteractor;
    private final ClubCinepolosInteractor clubCinepolosInteractor;
    private final PaymentInteractor paymentInteractor;

    /**
     * Every interactor reports back to this presenter.
     */
    @Inject
    public BaseGeolocationPresenter(GetCitiesInteractor getCitiesInteractor,
                                    GetSettingsInteractor getSettingsInteractor,
                                    FoliosBenefitsInteractor foliosBenefitsInteractor,
                                    ClubCinepolosInteractor clubCinepolosInteractor,
                                    PaymentInteractor paymentInteractor) {
        this.getCitiesInteractor = getCitiesInteractor;
        this.getCitiesInteractor.setListener(this);
        this.getSettingsInteractor = getSettingsInteractor;
        this.getSettingsInteractor.setListener(this);
        this.foliosBenefitsInteractor = foliosBenefitsInteractor;
        this.foliosBenefitsInteractor.setOnGetFoliosBenefitsCinemasListener(this);
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        this.clubCinepolosInteractor.setListener(this);
        this.paymentInteractor = paymentInteractor;
        this.paymentInteractor.setListenerWalletSpreedly(this);
    }

    /**
     * Read from the application singleton on every call rather than cached.
     */
    private PreferencesHelper getPreferences() {
        return CinepolisApplication.getInstance().getPreferences();
    }

    /**
     * The answer arrives in onGetVersion or onGetVersionException.
     */
    public void getVersion(String countryCode) {
        getSettingsInteractor.getVersion(countryCode);
    }

    /**
     * The answer arrives in onGetSettings or onGetSettingsException. The version is passed on as
     * given.
     */
    public void getSettings(String countryCode, String version) {
        getSettingsInteractor.call(countryCode, version);
    }

    /**
     * The answer arrives in onGetWalletID. A failure is ignored in onGetWalletSpreedlyError.
     */
    public void getWalletID(String countryCode) {
        paymentInteractor.getWalletID(countryCode);
    }

    /**
     * Keeps the device position and asks for the cities, to pick the nearest one.
     */
    public void findNearestCity(Location location) {
        // The position must be stored before the cities are requested, because onGetCities reads
        // it from the model to measure distances. Without it, onGetCities finds no position and
        // sends the user to the city chooser.
        getPresentationModel().setLocation(location.getLatitude(), location.getLongitude());
        getCitiesInteractor.execute();
    }

    /**
     * Revokes the stored refresh token, if any, and drops the user's session data.
     */
    public void logout() {
        // The empty-string default means no stored token, and then the revoke call is skipped.
        String refreshToken = getPreferences().getString("clubcinepolisid.refreshtoken", "");
        if (!TextUtils.isEmpty(refreshToken)) {
            clubCinepolosInteractor.revokeRefreshToken(new RevokeRefreshTokenRequest(refreshToken));
        }
        // The request was built before this line, so clearing the preferences doesn't lose the
        // token. The revoke answer is not awaited.
        CinepolisApplication.getInstance().clearUserPreferences();
    }

    /**
     * Stops the three lookups the start-up sequence depends on. The club and payment interactors
     * keep running, so a revoke or wallet-id answer can still arrive here after a pause.
     */
    public void stop() {
        getCitiesInteractor.stop();
        getSettingsInteractor.stop();
        foliosBenefitsInteractor.stop();
    }

    /**
     * Linear scan for the city closest to the stored position. For example, with cities 5 km and 3
     * km away, the 3 km one is chosen. Because the comparison is strict, the first of two equally
     * distant cities wins.
     */
    @Override
    public void onGetCities(List<City> cities) {
        City nearest = null;
        // With no model, no position or no list, nearest stays null and the view is sent to the
        // city chooser.
        if (getPresentationModel() != null && getPresentationModel().hasLocation() && cities != null) {
            // Location.distanceBetween writes the distance in meters into element 0. One array is
            // reused for every city.
            float[] distance = new float[1];
            // Starting at Float.MAX_VALUE means the first city with usable coordinates always
            // becomes the nearest so far.
            float nearestDistance = Float.MAX_VALUE;
            for (City city : cities) {
                try {
                    // The city coordinates are strings. Text such as "19.43" parses, while null or
                    // non-numeric text throws and the city is skipped.
                    Location.distanceBetween(getPresentationModel().getLatitude(), getPresentationModel().getLongitude(),
                            Double.parseDouble(city.getLat()), Double.parseDouble(city.getLng()), distance);
                } catch (NumberFormatException | NullPointerException e) {
                    // A city without coordinates can't be the nearest one
                    continue;
                }
                if (distance[0] < nearestDistance) {
                    nearestDistance = distance[0];
                    nearest = city;
                }
            }
        }
        // The check comes after the scan, so a detached view leaves no city saved.
        if (getMvpView() == null) {
            return;
        }
        if (nearest == null) {
            getMvpView().startCityActivity();
        } else {
            // The city is saved before the view is told, so the next step already finds
            // current.city in the preferences.
            saveCity(nearest);
            getMvpView().onGeolocationComplete();
        }
    }

    /**
     * Saves the city the same way the city selection screen does.
     */
    private void saveCity(City city) {
        PreferencesHelper preferences = getPreferences();
        preferences.saveInt("current.city", city.getId());
        preferences.saveString("current.city.name", city.getName());
        // The same preference keys that the activity's consultaConfiguracion and locate read back.
        preferences.saveObject("current.city.settings", city.getSettings());
        preferences.saveString("location.lat", city.getLat());
        preferences.saveString("location.long", city.getLng());
        // A city without a country leaves any earlier current.country in place. That value later
        // selects the country for the settings and version calls.
        if (city.getCountry() != null) {
            preferences.saveString("current.country", city.getCountry().getCode());
            preferences.saveString("current.country.name", city.getCountry().getName());
        }
    }

    @Override
    public void onGetCitiesException(Exception exception) {
        if (getMvpView() != null) {
            // getErrorMessage needs a view, and that is ensured by the check on the line above.
            getMvpView().onGetCitiesException(getErrorMessage(exception, R.string.error_service_first_countries));
        }
    }

    @Override
    public void onGetSettings(ConfigurationResponse configurationResponse) {
        if (getMvpView() != null) {
            getMvpView().onGetSettings(configurationResponse);
        }
        // Benefit folios of the country, asked for only when the settings enable them
        if (CinepolisApplication.getInstance().shouldCallBenefits()) {
            // The country comes from preferences, with "" when none is saved.
            foliosBenefitsInteractor.getFoliosBenefitsCinemas(getPreferences().getString("current.country", ""));
        }
    }

    @Override
    public void onGetSettingsException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().onGetSettingsException(getErrorMessage(exception, R.string.error_network_first_settings));
        }
    }

    @Override
    public void onGetVersion(VersionsResponse versionsResponse) {
        if (getMvpView() != null) {
            getMvpView().onGetVersion(versionsResponse);
        }
    }

    /**
     * Without an answer the version can't be checked, so start-up goes on as with a current one.
     */
    @Override
    public void onGetVersionException(Exception exception) {
        if (getMvpView() != null) {
            VersionsResponse current = new VersionsResponse();
            // minimum is the only field this response sets, and it is set to "0".
            current.minimum = "0";
            getMvpView().onGetVersion(current);
        }
    }

    /**
     * Checks run in order. A network failure or an UnknownHostException (host name not resolved)
     * gives the network message. Response code 3423 from either HTTP exception type gives the
     * error_network_proxy text. Anything else gives the default message. For example, a
     * CinepolisHttpException with code 500 gets the default. Callers must ensure a view is
     * attached.
     */
    private String getErrorMessage(Exception exception, int defaultMessage) {
        if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
            return getMvpView().getContext().getString(R.string.network_error);
        } else if (exception instanceof CinepolisHttpException
                && ((CinepolisHttpException) exception).getResponseCode() == 3423) {
            return getMvpView().getContext().getString(R.string.error_network_proxy);
        } else if (exception instanceof CinepolisUnknownHttpException
                && ((CinepolisUnknownHttpException) exception).getResponseCode() == 3423) {
            return getMvpView().getContext().getString(R.string.error_network_proxy);
        }
        return getMvpView().getContext().getString(defaultMessage);
    }

    @Override
    public void onGetFoliosBenefitsCinemas(List<FoliosRedemptionResponse> foliosRedemptions) {
        // Stored on the application object, replacing any earlier list.
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(foliosRedemptions);
    }

    @Override
    public void onGetFoliosBenefistExceptionCinemaas(Exception exception) {
        // Without folios the purchase just shows no benefits
    }

    @Override
    public void onGetWalletID(WalletIDResponse walletIDResponse) {
        // The wallet holds only the id from the answer and is saved under the WALLET_SPREEDLY
        // preference key.
        WalletSpreedly walletSpreedly = new WalletSpreedly();
        walletSpreedly.setWalletID(walletIDResponse.getWalletID());
        getPreferences().saveSerializable("WALLET_SPREEDLY", walletSpreedly);
    }

    @Override
    public void onGetWalletSpreedlyError(Exception e) {
        // The wallet id is asked for again on the next start
    }

    /**
     * The start-up screens act on none of the club results: a revoked or failed revocation leaves
     * the local session dropped either way.
     */
    @Override
    public void onValidaTarjeta(Void string) {
    }

    @Override
    public void onValidaToken(LoyaltyDetailsResponse loyaltyDetailsResponse) {
    }

    @Override
    public void onClubCinepolisException(Exception exception) {
    }

    @Override
    public void onRevokeRefreshToken(RevokeRefreshTokenResponse revokeRefreshTokenResponse) {
    }

    @Override
    public void onRevokeRefreshTokenException(Exception exception) {
    }
}
