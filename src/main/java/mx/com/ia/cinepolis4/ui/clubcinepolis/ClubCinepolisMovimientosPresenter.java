/*
 * Presenter that requests loyalty card details through an interactor and shows them on the
 * attached view, caching each successful response in preferences so it can be shown again when a
 * later request fails. The constructor registers the presenter as the interactor's loyalty
 * listener, so results return through onGetLoyaltyDetails or onGetLoyaltyException. The card
 * number from the last request is kept in tcc and, after a success, buildAttributes turns it into
 * a user-attribute request that the purchase interactor sends. Both callbacks do nothing while no
 * view is attached.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import com.google.gson.GsonBuilder;
import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.Attributes;
import mx.com.ia.cinepolis.core.models.api.requests.pinpoint.UserAttributesRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.views.ClubCinepolisView;

public class ClubCinepolisMovimientosPresenter extends SimpleDroidMVPPresenter<ClubCinepolisView,
        LoyaltyDetailsResponse> implements ClubCinepolosInteractor.ClubCinepolisLoyaltiListener {

    private ClubCinepolosInteractor interactor;
    private CompraInteractor compraInteractor;
    /**
     * Taken from the application singleton rather than injected; holds the KEY_LOYALTY_DETAILS
     * cache.
     */
    private PreferencesHelper preferencesHelper;
    /**
     * Card number of the latest request, read by buildAttributes to fill the loyaltyCard
     * attribute.
     */
    private String tcc;

    @Inject
    ClubCinepolisMovimientosPresenter(ClubCinepolosInteractor interactor, CompraInteractor compraInteractor) {
        this.interactor = interactor;
        this.interactor.setLoyaltiListener(this);
        this.compraInteractor = compraInteractor;
        this.preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    /**
     * Does nothing without a view; otherwise shows loading and records the card number before
     * starting the request, so tcc is set by the time the success callback builds attributes.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest request, boolean isLocal) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
            tcc = request.getCardNumber();
            interactor.getLoyaltyDetails(request);
        }
    }

    /**
     * A null response counts as failure and shows the unknown-error text. A non-null one is
     * cached, shown, and followed by an attribute send only when buildAttributes produced a
     * non-empty list, which needs a non-empty tcc.
     */
    @Override
    public void onGetLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailResponse) {
        if (getMvpView() != null) {
            if (loyaltyDetailResponse != null) {
                preferencesHelper.saveString("KEY_LOYALTY_DETAILS", loyaltyDetailResponse.toString());
                getMvpView().onShowLoyaltyDetails(loyaltyDetailResponse);
                if (compraInteractor != null) {
                    UserAttributesRequest userAttributesRequest = buildAttributes();
                    if (userAttributesRequest.getAttributes() != null && !userAttributesRequest.getAttributes().isEmpty()) {
                        compraInteractor.sendUserAttributes(userAttributesRequest);
                    }
                }
            } else {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance()
                        .getApplicationContext().getString(R.string.unknown_error));
            }
        }
        // Loading is hidden after either branch, provided the view is still attached.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    /**
     * Network and unknown-host failures fall back to the cached details with the network-error
     * text; 1405 shows the invalid-data message without using the cache; 1406 deletes the cache
     * before reporting the inactive card, so later failures cannot show those details; other HTTP
     * codes fall back with the exception message; anything else falls back with the unknown-error
     * text.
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
     * Requires an attached view. If the cache is non-empty it is parsed with Gson and shown as if
     * fresh; otherwise the given error text reaches the view.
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

    private void deleteLoyaltyAttribute(){
        UserAttributesRequest userAttributesRequest = new UserAttributesRequest();
        String Contry = App.getInstance().getPrefs().getString("current.country", null);
        List<Attributes> attributesList = new ArrayList<>();
        Attributes attribute = new Attributes();
        attribute.setKey("loyaltyCard");
        attributesList.add(attribute);
        userAttributesRequest.setCountryCode(Contry);
        userAttributesRequest.setAttributes(attributesList);
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
                && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            userAttributesRequest.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }else {
            compraInteractor.deleteUserAttributes(userAttributesRequest);
        }

    }
    /**
     * The country code may be null when none is stored. The attribute list stays null when tcc is
     * null or empty, which is why the caller checks for null before sending. The endpoint id is
     * set only when the app's targeting manager, its targeting client and the current endpoint are
     * all present.
     */
    private UserAttributesRequest buildAttributes(){
        List<Attributes> attributesList = null;
        UserAttributesRequest userAttributesRequest = new UserAttributesRequest();
        String Contry = App.getInstance().getPrefs().getString("current.country", null);
        userAttributesRequest.setCountryCode(Contry);
        if (tcc != null && !tcc.isEmpty()) {
            attributesList = new ArrayList<>();
            Attributes attributes = new Attributes();
            attributes.setKey("loyaltyCard");
            attributes.setValue(tcc);
            attributesList.add(attributes);
        }
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
                && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            userAttributesRequest.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }
        userAttributesRequest.setAttributes(attributesList);
        return userAttributesRequest;
    }
}
