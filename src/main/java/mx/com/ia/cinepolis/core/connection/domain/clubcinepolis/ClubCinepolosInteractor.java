/*
 * Turns Club Cinepolis network requests from ClubCinepolisEntity into listener callbacks on the
 * Android main thread. Each public request method subscribes to one entity observable and stores
 * the subscription. It sends the result to one of several separately set listeners. Every failure
 * is first mapped to a CinepolisException. Callers set the matching listener, call a request
 * method, and call stop when the screen goes away. The listener is read only when the response
 * arrives, so one set or cleared before then decides who hears the outcome.
 */
package mx.com.ia.cinepolis.core.connection.domain.clubcinepolis;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.clubcinepolis.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RevokeRefreshTokenRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidateCardRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RevokeRefreshTokenResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;
import mx.com.ia.cinepolis.core.models.compra.TokenValidateRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClubCinepolosInteractor {

    /**
     * Source of every request observable; it is fixed at construction and shared by all request
     * methods.
     */
    private final ClubCinepolisEntity clubCinepolisEntity;

    private ClubcinepolisListener listener;
    private ClubCinepolisLoyaltiListener loyaltiListener;
    private RecuperarPinListener recuperarPinListener;

    private validateCardListener validateCardListener;

    private OnGetUserAttributes onGetUserAttributesListener;

    /**
     * Holds only the subscription from the most recent request; each request method overwrites it,
     * so stop cancels that latest request and none started before it.
     */
    private Subscription subscription;

    public ClubCinepolosInteractor(ClubCinepolisEntity clubCinepolisEntity) {
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    /**
     * Used by validaTarjeta, validaTokenClubCinepolis and revokeRefreshToken; passing null makes
     * those outcomes be dropped.
     */
    public void setListener(ClubcinepolisListener listener) {
        this.listener = listener;
    }

    public void setLoyaltiListener(ClubCinepolisLoyaltiListener listener) {
        this.loyaltiListener = listener;
    }

    public void setRecuperarPinListener(RecuperarPinListener listener) {
        this.recuperarPinListener = listener;
    }

    public void setValidateCardListener(validateCardListener validateCardListener) {
        this.validateCardListener = validateCardListener;
    }

    public void setOnGetUserAttributesListener(OnGetUserAttributes onGetUserAttributesListener) {
        this.onGetUserAttributesListener = onGetUserAttributesListener;
    }

    /**
     * On success only a signal is sent, with no payload; for example, an IOException from the
     * entity reaches onValidateCardError as a CinepolisNetworkException carrying the
     * network_error_2 text, with the original throwable kept as its cause.
     */
    public void validaCard(ValidateCardRequest request) {

        subscription = clubCinepolisEntity.validaCard(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // With no listener the result is discarded, and because an error handler is
                    // always supplied to subscribe, failures are consumed rather than rethrown.
                    if (validateCardListener != null) {
                        validateCardListener.onValidateCardSuccess();
                    }
                }, throwable -> {
                    if (validateCardListener != null) {

                        // IOException is checked first, an existing CinepolisException is passed
                        // through unchanged, and anything else is wrapped with the unknown_error
                        // text; every request method here repeats this order.
                        if (throwable instanceof IOException) {
                            validateCardListener.onValidateCardError(
                                    new CinepolisNetworkException(
                                            AppUtils.getInstance().getApplicationContext()
                                                    .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            validateCardListener.onValidateCardError((CinepolisException) throwable);
                        } else {
                            validateCardListener.onValidateCardError(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.unknown_error), throwable
                            ));
                        }

                    }
                });
    }

    /**
     * The emitted value, typed Void, is handed to onValidaTarjeta unchanged, and failures go to
     * onClubCinepolisException.
     */
    public void validaTarjeta(LoyaltyDetailsRequest request) {

        subscription = clubCinepolisEntity.validaTarjeta(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {

                    if (listener != null) {
                        listener.onValidaTarjeta(aVoid);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onClubCinepolisException(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onClubCinepolisException((CinepolisException) throwable);
                        } else {
                            listener.onClubCinepolisException(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.unknown_error), throwable
                            ));
                        }
                    }
                });
    }

    /**
     * Shares onClubCinepolisException with validaTarjeta, so if both requests are in flight the
     * error callback alone does not show which one failed.
     */
    public void validaTokenClubCinepolis(TokenValidateRequest tokenValidateRequest) {
        subscription = clubCinepolisEntity.validaTokenClubCinepolis(tokenValidateRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loyaltyDetailsResponse -> {
                    if (listener != null) {
                        listener.onValidaToken(loyaltyDetailsResponse);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onClubCinepolisException(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onClubCinepolisException((CinepolisException) throwable);
                        } else {
                            listener.onClubCinepolisException(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.unknown_error), throwable
                            ));
                        }

                    }
                });
    }

    /**
     * Unlike the other two ClubcinepolisListener requests, failures here go to
     * onRevokeRefreshTokenException rather than onClubCinepolisException.
     */
    public void revokeRefreshToken(RevokeRefreshTokenRequest tokenRequest) {
        subscription = clubCinepolisEntity.revokeRefreshToken(tokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(revokeRefreshTokenResponse -> {
                    if (listener != null) {
                        listener.onRevokeRefreshToken(revokeRefreshTokenResponse);
                    }
                }, throwable -> {
                    if (listener != null) {

                        if (throwable instanceof IOException) {
                            listener.onRevokeRefreshTokenException(
                                    new CinepolisNetworkException(
                                            AppUtils.getInstance().getApplicationContext()
                                                    .getString(R.string.network_error_2), throwable
                                    )
                            );
                        } else if (throwable instanceof CinepolisException) {
                            listener.onRevokeRefreshTokenException((CinepolisException) throwable);
                        } else {
                            listener.onRevokeRefreshTokenException(
                                    new CinepolisException(
                                            AppUtils.getInstance().getApplicationContext()
                                                    .getString(R.string.unknown_error), throwable
                                    )
                            );
                        }

                    }
                });
    }

    /**
     * Reports to loyaltiListener, not to listener, even though validaTokenClubCinepolis also
     * delivers a LoyaltyDetailsResponse; each call reaches only its own listener.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest tokenRequest) {
        subscription = clubCinepolisEntity.getLoyaltyDetails(tokenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loyaltyDetailsResponse -> {
                    if (loyaltiListener != null) {
                        loyaltiListener.onGetLoyaltyDetails(loyaltyDetailsResponse);
                    }
                }, throwable -> {
                    if (loyaltiListener != null) {

                        if (throwable instanceof IOException) {
                            loyaltiListener.onGetLoyaltyException(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            loyaltiListener.onGetLoyaltyException((CinepolisException) throwable);
                        } else {
                            loyaltiListener.onGetLoyaltyException(new CinepolisException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.unknown_error), throwable));
                        }

                    }
                });
    }

    /**
     * Both success and every mapped failure go to recuperarPinListener; with it unset the response
     * is discarded.
     */
    public void sendRecuperarPin(RecuperarPinRequest request) {
        subscription = clubCinepolisEntity.sendRecuperarPin(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recuperarPinResponse -> {
                    if (recuperarPinListener != null) {
                        recuperarPinListener.onSendPinRecuperar(recuperarPinResponse);
                    }
                }, throwable -> {
                    if (recuperarPinListener != null) {
                        if (throwable instanceof IOException) {
                            recuperarPinListener.onSendPinRecuperarError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext()
                                            .getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            recuperarPinListener.onSendPinRecuperarError((CinepolisException) throwable);
                        } else {
                            recuperarPinListener.onSendPinRecuperarError(
                                    new CinepolisException(AppUtils.getInstance().getApplicationContext().getString(R.string.unknown_error), throwable));
                        }
                    }
                });
    }

    /**
     * Does nothing before the first request because subscription is still null; after
     * unsubscribing, no callback of that latest request runs.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Every error reaches it typed as Exception, but the interactor always passes a
     * CinepolisException or CinepolisNetworkException built by the three-way mapping.
     */
    public interface ClubcinepolisListener {
        void onValidaTarjeta(Void string);

        void onValidaToken(LoyaltyDetailsResponse loyaltyDetailsResponse);

        void onClubCinepolisException(Exception exception);

        void onRevokeRefreshToken(RevokeRefreshTokenResponse revokeRefreshTokenResponse);

        void onRevokeRefreshTokenException(Exception exception);
    }


    /**
     * Gets the outcome of getLoyaltyDetails only.
     */
    public interface ClubCinepolisLoyaltiListener {
        void onGetLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailsResponse);

        void onGetLoyaltyException(Exception exception);
    }

    /**
     * Gets the outcome of sendRecuperarPin only.
     */
    public interface RecuperarPinListener {
        void onSendPinRecuperar(RecuperarPinResponse response);

        void onSendPinRecuperarError(Exception exception);
    }

    /**
     * Gets the outcome of validaCard only; success carries no data.
     */
    public interface validateCardListener {
        void onValidateCardSuccess();

        void onValidateCardError(Exception exception);
    }

    /**
     * Unlike the other listeners, its error callback takes a raw Throwable rather than an
     * Exception.
     */
    public interface OnGetUserAttributes {
        void onGetUserAttributes(RegisterAttributesResponse attributesResponse);

        void onAttributeError(Throwable throwable);
    }
}
