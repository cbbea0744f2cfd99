/*
 * Runs Club Cinepolis requests through a ClubCinepolisEntity and reports each result to its own
 * optional listener on the Android main thread. Each operation subscribes to the entity's
 * Observable, sends every emitted item to its listener, and converts errors: IOException becomes
 * CinepolisNetworkException, CinepolisException passes through unchanged, and anything else is
 * wrapped as "Unknown exception". Listeners are read when a callback fires, not when the request
 * starts, so setting or clearing one mid-request takes effect and a null listener drops the
 * result. All operations store their subscription in one field, so stop cancels only the most
 * recently started request.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import androidx.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis.core.connection.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis.RecuperarPinRequest;
import mx.com.ia.cinepolis.core.models.api.requests.paseanual.ValidateCardRequest;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis.RecuperarPinResponse;
import mx.com.ia.cinepolis.core.models.api.responses.pinpoint.RegisterAttributesResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClubCinepolosInteractor {

    /**
     * Set only by the constructor; every operation delegates to it.
     */
    private ClubCinepolisEntity clubCinepolisEntity;

    private ClubcinepolisListener listener;

    private ClubCinepolisLoyaltiListener loyaltiListener;

    /**
     * Overwritten by each operation; an earlier subscription that is replaced is no longer
     * reachable by stop.
     */
    private Subscription subscription;

    private RecuperarPinListener recuperarPinListener;

    private validateCardListener validateCardListener;

    private OnGetUserAttributes onGetUserAttributesListener;

    /**
     * Receives the results of sendRecuperarPin.
     */
    public interface RecuperarPinListener {
        void onSendPinRecuperar(RecuperarPinResponse detailsResponse);

        void onSendPinRecuperarError(Exception exception);
    }

    /**
     * Receives the results of getLoyaltyDetails.
     */
    public interface ClubCinepolisLoyaltiListener {
        void onGetLoyaltyDetails(LoyaltyDetailsResponse detailsResponse);

        void onGetLoyaltyException(Exception exception);
    }

    /**
     * Receives the results of validaCard; success carries no payload.
     */
    public interface validateCardListener {
        void onValidateCardSuccess();

        void onValidateCardError(Exception exception);
    }

    /**
     * Receives the results of validaTarjeta; the Void argument can only be null.
     */
    public interface ClubcinepolisListener {
        void onValidaTarjeta(Void response);

        void onClubCinepolisException(Exception exception);
    }

    /**
     * Unlike the other listeners, its error callback takes a Throwable rather than an Exception.
     */
    public interface OnGetUserAttributes {
        void onGetUserAttributes(RegisterAttributesResponse userAttributesResponse);

        void onAttributeError(Throwable error);
    }

    public ClubCinepolosInteractor(ClubCinepolisEntity clubCinepolisEntity) {
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    public void setListener(ClubcinepolisListener listener) {
        this.listener = listener;
    }

    public void setLoyaltiListener(ClubCinepolisLoyaltiListener loyaltiListener) {
        this.loyaltiListener = loyaltiListener;
    }

    public void setRecuperarPinListener(RecuperarPinListener recuperarPinListener) {
        this.recuperarPinListener = recuperarPinListener;
    }

    public void setValidateCardListener(validateCardListener validateCardListener) {
        this.validateCardListener = validateCardListener;
    }

    public void setOnGetUserAttributesListener(OnGetUserAttributes listener) {
        this.onGetUserAttributesListener = listener;
    }

    /**
     * Only onNext and onError are handled, so a stream that completes without emitting calls
     * neither listener method. observeOn moves only the callbacks to the main thread; the thread
     * the request runs on depends on the entity's Observable.
     */
    public void validaCard(ValidateCardRequest cardRequest) {
        this.subscription = clubCinepolisEntity.validaCard(cardRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (validateCardListener != null) {
                        validateCardListener.onValidateCardSuccess();
                    }
                }, throwable -> {
                    if (validateCardListener != null) {
                        // For example, a dropped connection that raises an IOException reaches the
                        // listener as a CinepolisNetworkException whose cause is that IOException.
                        if (throwable instanceof IOException) {
                            validateCardListener.onValidateCardError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            // Already an application error, so it is passed on without wrapping.
                            validateCardListener.onValidateCardError((CinepolisException) throwable);
                        } else {
                            // Every other Throwable, including runtime exceptions, is wrapped so
                            // the listener always receives an Exception.
                            validateCardListener.onValidateCardError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Forwards the emitted Void value, always null, to onValidaTarjeta; errors are converted the
     * same way as in validaCard.
     */
    public void validaTarjeta(@NonNull LoyaltyDetailsRequest request) {
        this.subscription = clubCinepolisEntity.validaTarjeta(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cinepolisResponse -> {
                            if (listener != null) {
                                listener.onValidaTarjeta(cinepolisResponse);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                if (throwable instanceof IOException) {
                                    listener.onClubCinepolisException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    listener.onClubCinepolisException((CinepolisException) throwable);
                                } else {
                                    listener.onClubCinepolisException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Sends each emitted LoyaltyDetailsResponse to loyaltiListener; if that listener is null when
     * the result arrives, it is dropped.
     */
    public void getLoyaltyDetails(@NonNull LoyaltyDetailsRequest request) {
        this.subscription = clubCinepolisEntity.getLoyaltyDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cinepolisResponse -> {
                            if (loyaltiListener != null) {
                                loyaltiListener.onGetLoyaltyDetails(cinepolisResponse);
                            }
                        },
                        throwable -> {
                            if (loyaltiListener != null) {
                                if (throwable instanceof IOException) {
                                    loyaltiListener.onGetLoyaltyException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    loyaltiListener.onGetLoyaltyException((CinepolisException) throwable);
                                } else {
                                    loyaltiListener.onGetLoyaltyException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Has the same flow as getLoyaltyDetails, but results go to recuperarPinListener.
     */
    public void sendRecuperarPin(RecuperarPinRequest request) {
        this.subscription = clubCinepolisEntity.sendRecuperarPin(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cinepolisResponse -> {
                            if (recuperarPinListener != null) {
                                recuperarPinListener.onSendPinRecuperar(cinepolisResponse);
                            }
                        },
                        throwable -> {
                            if (recuperarPinListener != null) {
                                if (throwable instanceof IOException) {
                                    recuperarPinListener.onSendPinRecuperarError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    recuperarPinListener.onSendPinRecuperarError((CinepolisException) throwable);
                                } else {
                                    recuperarPinListener.onSendPinRecuperarError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Cancels only the subscription from the last call. Listeners stay set, and the field keeps
     * pointing at the cancelled subscription.
     */
    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }


}
