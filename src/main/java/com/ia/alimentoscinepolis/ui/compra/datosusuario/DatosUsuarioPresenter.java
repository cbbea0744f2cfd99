/*
 * Routes the buyer data screen's Club Cinépolis requests through CompraInteractor and hands the
 * answers back to the view. The constructor registers the presenter as both interactor listeners.
 * Answers to validaTarjetaCC arrive in onValidaTarjeta and answers to validaTokenTCC in
 * onValidateToken, while failures end in onClubCinepolisException. sendUserAttributes combines the
 * typed data in the presentation model with stored preferences to report the buyer through
 * PinPointManager.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.utils.PinPointManager;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.CompraInteractor;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.compra.DatosUsuarioNew;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

/**
 * Presenter of the buyer data screen: it keeps the data typed, checks a Club Cinépolis card typed
 * by a guest, reads the loyalty data of a signed-in member and registers the buyer's attributes
 * for the marketing audience.
 */
public class DatosUsuarioPresenter extends SimpleDroidMVPPresenter<DatosUsuarioView, DatosUsuarioModel>
        implements CompraInteractor.ClubcinepolisListener,
        CompraInteractor.LoyaltyDetailsListener {

    private final CompraInteractor compraInteractor;
    private final PinPointManager pinPointManager;
    private final PreferencesHelper preferences;

    @Inject
    public DatosUsuarioPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        // Registered before any request is made, so every answer reaches this presenter. Each
        // callback still checks getMvpView for null before touching the screen.
        this.compraInteractor.setClubcinepolisListener(this);
        this.compraInteractor.setLoyaltyListener(this);
        pinPointManager = new PinPointManager(compraInteractor);
        // Read from the application singleton, so App must be set up before this presenter is
        // injected.
        preferences = App.getInstance().getPrefs();
    }

    @Override
    public void detachView() {
        // Stopped before the view is released. Any callback that still arrives finds getMvpView
        // null and returns.
        compraInteractor.stop();
        super.detachView();
    }

    public DatosUsuarioNew getDatosUsuario() {
        return getPresentationModel().getDatosUsuario();
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        getPresentationModel().setDatosUsuario(datosUsuario);
    }

    /**
     * Checks the Club Cinépolis card a guest typed; the answer arrives in onTarjetaCCValidada.
     */
    public void validaTarjetaCC(String tarjeta, String foodSession) {
        // Strips spaces, so "1234 5678" is stored and sent as "12345678".
        String cardNumber = tarjeta.trim().replace(" ", "");
        // The card is stored only when the model already holds buyer data; otherwise it is only
        // sent.
        if (getDatosUsuario() != null) {
            getDatosUsuario().setTarjetaCC(cardNumber);
        }
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        LoyaltyDetailsRequest request = new LoyaltyDetailsRequest();
        // Falls back to "MX" when no country is stored under current.country.
        request.setCountryCode(preferences.getString("current.country", "MX"));
        request.setCardNumber(cardNumber);
        request.setTransacctionInclude(false);
        compraInteractor.validaTarjeta(request);
    }

    /**
     * Reads the loyalty data of the signed-in member for this order.
     */
    public void validaTokenTCC(String countryCode, String foodSession) {
        TokenValidateRequest request = new TokenValidateRequest();
        request.setCountryCode(countryCode);
        request.setSessionId(foodSession);
        compraInteractor.validaTokenClubCinepolis(request);
    }

    /**
     * Registers the buyer (e-mail, Club Cinépolis card, first sign-in) for the marketing audience.
     */
    public void sendUserAttributes() {
        DatosUsuarioNew datosUsuario = getDatosUsuario();
        String email = datosUsuario != null ? datosUsuario.getEmail() : null;
        // A card typed on this screen wins. Without one, the card saved under
        // clubcinepolis.tarjeta is used, or "" if none is saved. email stays null when no buyer
        // data are held.
        String tarjeta = datosUsuario != null && datosUsuario.getTarjetaCC() != null
                ? datosUsuario.getTarjetaCC() : preferences.getString("clubcinepolis.tarjeta", "");
        pinPointManager.sendUser(email, preferences.getString("time.stampo.first.login", ""), tarjeta);
    }

    @Override
    public void onValidaTarjeta(RecuperarPinResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onTarjetaCCValidada(response);
        }
    }

    @Override
    public void onClubCinepolisException(Exception e) {
        if (getMvpView() == null) {
            return;
        }
        getMvpView().hideLoading();
        // Both the core network exception and an unresolved host show the generic network message.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException) {
            // HTTP 401 goes to onRefreshTokenError so the view can treat it as an expired session,
            // instead of showing the server's message.
            if (((CinepolisHttpException) e).getHttpCodeError() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                getMvpView().onRefreshTokenError();
            } else {
                getMvpView().showError(e.getMessage());
            }
        } else {
            getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
        }
    }

    @Override
    public void onRevokeRefreshToken(RevokeRefreshTokenResponse response) {
    }

    @Override
    public void onRevokeRefreshTokenException(Exception e) {
    }

    @Override
    public void onValidateLoyalty(LoyaltyDetailsResponse response) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onValidateLoyalty(response);
        }
    }

    @Override
    public void onValidateToken(LoyaltyDetailsResponse response) {
        // A token check yields the same response type as a loyalty check, so both end in the
        // view's onValidateLoyalty.
        onValidateLoyalty(response);
    }

    @Override
    public void onPaymentError(Exception e, int status) {
        // Uses the same error mapping; status plays no part, and only the exception's type picks
        // the message.
        onClubCinepolisException(e);
    }
}
