/*
 * Presenter for the loyalty card screen that loads card details, recovers a PIN and receives
 * user-attribute results. The constructor registers it as the interactor's loyalty and
 * PIN-recovery listener and as the purchase interactor's attribute listener, so all results arrive
 * through its callbacks. Successful detail responses are cached in preferences and replayed when a
 * later request fails for network or unmapped reasons. Loyalty and PIN callbacks do nothing once
 * the view is detached, which pause relies on.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.presenters;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.clubcinepolis.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.Attributes;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisView;

public class ClubCinepolisPresenter extends SimpleDroidMVPPresenter<ClubCinepolisView, LoyaltyDetailsResponse> implements ClubCinepolosInteractor.ClubCinepolisLoyaltiListener, ClubCinepolosInteractor.RecuperarPinListener, CompraInteractor.UserAttributesListener {
    private static final String TAG = "ClubCinepolisPresenter";
    private ClubCinepolosInteractor interactor;
    private CompraInteractor compraInteractor;
    /**
     * Comes from the application singleton; stores the cached details under KEY_LOYALTY_DETAILS.
     */
    private PreferencesHelper preferencesHelper;
    /**
     * Card number of the latest details request.
     */
    private String tcc =null;

    @Inject
    public ClubCinepolisPresenter(ClubCinepolosInteractor interactor, CompraInteractor compraInteractor) {
        this.interactor = interactor;
        this.interactor.setLoyaltiListener(this);
        this.interactor.setRecuperarPinListener(this);
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setUserAttributesListener(this);
        this.preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    /**
     * Without a view nothing is requested; otherwise loading is shown and the card number kept
     * before the interactor starts.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest request) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
            tcc = request.getCardNumber();
            interactor.getLoyaltyDetails(request);
        }
    }

    /**
     * Caches and shows a non-null response, or shows the unknown-error text for null; no user
     * attributes are sent from here.
     */
    @Override
    public void onGetLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailResponse) {
        if (getMvpView() != null) {
            if (loyaltyDetailResponse != null) {
                preferencesHelper.saveString("KEY_LOYALTY_DETAILS", loyaltyDetailResponse.toString());
                getMvpView().onShowLoyaltyDetails(loyaltyDetailResponse);
            } else {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    /**
     * Network and unknown-host failures replay the cache with the network-error text, HTTP 1405
     * shows the invalid-data message, 1406 clears the cache then reports the inactive card with
     * the exception message, other HTTP codes replay the cache with that message, and anything
     * else replays it with the unknown-error text. Loading is hidden at the end.
     */
    @Override
    public void onGetLoyaltyException(Exception e) {
        if (getMvpView() != null) {
            if (e instanceof CinepolisNetworkException) {
                tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (e instanceof UnknownHostException) {
                tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                int responseCode = ((CinepolisHttpException) e).getResponseCode();
                switch (responseCode) {
                    case 1405:
                        getMvpView().onShowLoyaltyErrorInvalidData(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.club_cinepolis_error_1405));
                        break;
                    case 1406:
                        preferencesHelper.clear("KEY_LOYALTY_DETAILS");
                        getMvpView().onShowLoyaltyErrorInactiveCard(e.getMessage());
                        break;
                    default:
                        tryShowStorageResult(e.getMessage());
                        break;
                }
            } else {
                tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
            getMvpView().hideLoading();
        }
    }

    /**
     * Callers check the view first. A non-empty cache is parsed with Gson and shown in place of an
     * error; an empty one passes the error text to the view.
     */
    private void tryShowStorageResult(String error) {
        if (!preferencesHelper.getString("KEY_LOYALTY_DETAILS", "").isEmpty()) {
            String data = preferencesHelper.getString("KEY_LOYALTY_DETAILS", "");
            LoyaltyDetailsResponse detailsResponse = new GsonBuilder().create().fromJson(data, LoyaltyDetailsResponse.class);
            getMvpView().onShowLoyaltyDetails(detailsResponse);
            getMvpView().hideLoading();
        } else {
            getMvpView().onShowLoyaltyDetailsError(error);
        }
    }

    /**
     * The view is detached before the interactor stops, so any loyalty or PIN callback that still
     * arrives finds no view and returns without touching the UI.
     */
    public void pause() {
        detachView();
        interactor.stop();
    }

    /**
     * Loading is shown only if a view is attached, but the request is sent either way; the result
     * comes back through onSendPinRecuperar or onSendPinRecuperarError.
     */
    public void recuperarPin(RecuperarPinRequest request) {
        showLoading();
        interactor.sendRecuperarPin(request);
    }

    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Hides loading before handing the response to the view, and only when a view is attached.
     */
    @Override
    public void onSendPinRecuperar(RecuperarPinResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPinRecuperado(response);
        }
    }

    /**
     * Loading is hidden first; network and unknown-host failures show the network-error text from
     * the view's context, HTTP failures show the exception message, and anything else shows the
     * unknown-error text.
     */
    @Override
    public void onSendPinRecuperarError(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (e instanceof CinepolisNetworkException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (e instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().showError(e.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    /**
     * Attribute results are only logged at error level; the view is not told.
     */
    @Override
    public void onAttributeSended(RegisterAttributesResponse response) {
        Log.e("ClubCinepolisPresenter", "onAttributeSended mesage: " + response.getMessage() + " code " + response.getStatus());
    }

    @Override
    public void onAttributeDelete(mx.com.ia.cinepolis.core.models.Error e) {
        Log.e("ClubCinepolisPresenter", "onAttributeSended mesage: " + e.getMessage() + " code " + e.getCode());
    }

    @Override
    public void onAttributeError(Throwable e) {
        Log.e("ClubCinepolisPresenter", "onAttributeError: " + e.getMessage());
    }

    private UserAttributesRequest buildAttributes(){
        List<Attributes> attributesList = null;
        UserAttributesRequest userAttributesRequest = new UserAttributesRequest();
        String Contry = App.getInstance().getPrefs().getString("current.country", null);
        userAttributesRequest.setCountryCode(Contry);
        Log.e(TAG, "buildAttributes: " + tcc );
        if (tcc != null && !tcc.isEmpty()) {
            attributesList = new ArrayList<>();
            Attributes attributes = new Attributes();
            attributes.setKey("loyaltyCard");
            attributes.setValue(tcc);
            attributesList.add(attributes);
        }
        Log.e(TAG, "buildAttributes: " + App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId() );
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
                && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            userAttributesRequest.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }
        userAttributesRequest.setAttributes(attributesList);
        Log.e(TAG, "buildAttributes: " + userAttributesRequest.toString() );
        return userAttributesRequest;
    }
}
