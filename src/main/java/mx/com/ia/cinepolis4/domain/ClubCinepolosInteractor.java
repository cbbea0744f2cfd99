/*
 * Wraps four remote calls of a loyalty club that the injected data entity exposes as observables:
 * card validation in two request forms, loyalty details, and PIN recovery. Each public request
 * method subscribes to the entity's observable and moves delivery to the Android main thread. It
 * then hands the result, or a normalised exception, to the listener registered for that call.
 * Listeners are read only when an outcome arrives, so a null listener silently drops it. Every
 * call stores its subscription in one shared field, which stop() cancels.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClubCinepolosInteractor {

    /**
     * The success callback carries no payload, and errors arrive already mapped to the network
     * exception or the general domain exception.
     */
    public interface validateCardListener{
        void onValidateCardSuccess();
        void onValidateCardError(Exception ex);
    }

    // Carga tarjeta back
    public interface ClubcinepolisListener{
        void onValidaTarjeta(Void response);

        void onClubCinepolisException(Exception ex);
    }

    // Datos de todas los beneficios, etc
    public interface ClubCinepolisLoyaltiListener {
        void onGetLoyaltyDetails(LoyaltyDetailsResponse response);

        void onGetLoyaltyException(Exception ex);
    }

    public interface RecuperarPinListener {
        void onSendPinRecuperar(RecuperarPinResponse pinResponse);

        void onSendPinRecuperarError(Exception ex);
    }


    /**
     * There is one listener per request kind, and each may stay null; a null listener means that
     * request's results and errors are ignored.
     */
    private ClubcinepolisListener listener;
    private ClubCinepolisLoyaltiListener loyaltiListener;
    private RecuperarPinListener recuperarPinListener;
    private validateCardListener validateCardListener;

    /**
     * All four request methods share this field, and each call overwrites it. After two calls in a
     * row, stop() cancels only the second, so the first can still reach its listener.
     */
    private Subscription subscription;
    private ClubCinepolisEntity clubCinepolisEntity;

    public ClubCinepolosInteractor(ClubCinepolisEntity entity) {
        this.clubCinepolisEntity = entity;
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

    public void setValidateCardListener(ClubCinepolosInteractor.validateCardListener validateCardListener) {
        this.validateCardListener = validateCardListener;
    }

    /**
     * Logs the request and its outcome at error level under a fixed tag before reporting to
     * validateCardListener. Unlike validaTarjeta, it takes a ValidateCardRequest and signals
     * success without passing on the emitted value.
     */
    public void validaCard(ValidateCardRequest request){
        Log.e("CHARLY_TEST","validaTarjeta Request " + request);
        subscription = clubCinepolisEntity.validaCard(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            Log.e("CHARLY_TEST","validaTarjeta Response " + aVoid);
                            // The listener field is read when the response arrives, not when the
                            // call is made, so a listener set after calling still receives the
                            // outcome.
                            if(validateCardListener != null){
                                validateCardListener.onValidateCardSuccess();
                            }

                        },
                        throwable -> {
                            Log.e("CHARLY_TEST","validaTarjeta Error " + throwable);
                            if(validateCardListener != null){
                                // Every method here maps errors the same way. An IOException
                                // becomes a network exception with the original as its cause. An
                                // exception already of the domain type passes through unchanged.
                                // Anything else is wrapped as an unknown exception.
                                if (throwable instanceof IOException) {
                                    validateCardListener.onValidateCardError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    validateCardListener.onValidateCardError(((CinepolisException) throwable));
                                } else {
                                    validateCardListener.onValidateCardError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Follows the same flow as validaCard but takes a LoyaltyDetailsRequest, does no logging, and
     * reports to the listener set by setListener.
     */
    public void validaTarjeta(@NonNull final LoyaltyDetailsRequest request) {
        subscription = clubCinepolisEntity.validaTarjeta(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            if(listener != null){
                                // The Void value emitted by the entity is forwarded unchanged, so
                                // it carries no data.
                                listener.onValidaTarjeta(aVoid);
                            }

                        },
                        throwable -> {
                            if(listener != null){
                                if (throwable instanceof IOException) {
                                    listener.onClubCinepolisException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    listener.onClubCinepolisException(((CinepolisException) throwable));
                                } else {
                                    listener.onClubCinepolisException(new CinepolisException("Unknown exception", throwable));
                                }
                            }

                        });




    }

    /**
     * Forwards the entity's loyalty details response to loyaltiListener on the main thread and
     * applies the same three-way error mapping.
     */
    public void getLoyaltyDetails(@NonNull LoyaltyDetailsRequest request) {
        subscription = clubCinepolisEntity.getLoyaltyDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            if (loyaltiListener != null){
                                loyaltiListener.onGetLoyaltyDetails(aVoid);
                            }
                        },
                        throwable -> {
                            if (loyaltiListener != null){
                                if (throwable instanceof IOException) {
                                    loyaltiListener.onGetLoyaltyException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    loyaltiListener.onGetLoyaltyException(((CinepolisException) throwable));
                                } else {
                                    loyaltiListener.onGetLoyaltyException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Follows the same pattern for PIN recovery: the response object from the entity goes to
     * recuperarPinListener unchanged.
     */
    public void sendRecuperarPin(RecuperarPinRequest pinRequest){
        subscription = clubCinepolisEntity.sendRecuperarPin(pinRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            if (recuperarPinListener != null){
                                recuperarPinListener.onSendPinRecuperar(aVoid);
                            }
                        },
                        throwable -> {
                            if (recuperarPinListener != null){
                                if (throwable instanceof IOException) {
                                    recuperarPinListener.onSendPinRecuperarError(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    recuperarPinListener.onSendPinRecuperarError(((CinepolisException) throwable));
                                } else {
                                    recuperarPinListener.onSendPinRecuperarError(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }


    /**
     * Cancels only the subscription from the most recently called request method. If no request
     * has been made, the field is null and nothing happens. After unsubscribing, that request
     * makes no further listener callbacks.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


}
