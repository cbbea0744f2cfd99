/*
 * Sends a combo order through ComboEntity and reports the outcome to one registered listener on
 * the Android main thread. A caller sets the listener, calls generarOrdenCombo, and later calls
 * cancelarOrdenCombo to stop delivery. Errors are turned into CinepolisException types before they
 * reach the listener.
 */
package com.ia.alimentoscinepolis.connection.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ComboInteractor {
    /**
     * Both callbacks run on the main thread; the boolean passes on the check-in flag from the
     * request's delivery data.
     */
    public interface OrdenComboListener {
        void onOrdenGeneradaCombo(OrderResponse response, boolean chekIn);
        void onOrdenComboError(Throwable error);
    }

    /**
     * Holds only the subscription from the latest generarOrdenCombo call; cancelarOrdenCombo acts
     * on this one alone.
     */
    private Subscription subscription;
    private ComboEntity comboEntity;
    /**
     * May be null or replaced at any time; the callbacks read it when the result arrives, not when
     * the order is sent.
     */
    private OrdenComboListener ordenListener;

    public ComboInteractor(ComboEntity comboEntity) {
        this.comboEntity = comboEntity;
    }

    public void setOrdenComboListener(OrdenComboListener listener){
        this.ordenListener = listener;
    }

    /**
     * Cancels the latest pending order so it no longer reports back; call it when the screen is
     * destroyed.
     */
    public void cancelarOrdenCombo() {
        // The isUnsubscribed check skips the call when the order is already cancelled or finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Each call replaces the stored subscription, and only the latest one can be cancelled with
     * cancelarOrdenCombo(), so an earlier order keeps running and still reports back.
     */
    public void generarOrdenCombo(@NonNull final OrderRequest orderRequest) {
        subscription =
                comboEntity
                        .generarOrden(orderRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(( ordenGenerada ) -> {
                                    // With no listener set, the response is dropped and nothing
                                    // else happens to it.
                                    if(ordenListener != null) {
                                        // The check-in flag comes from the request captured by
                                        // this lambda, so it reflects the request's delivery data
                                        // at the moment the response arrives.
                                        ordenListener.onOrdenGeneradaCombo(ordenGenerada, orderRequest.getDelivery().getChekIn());
                                    }
                                },
                                (throwable) -> {
                                    if(ordenListener != null) {
                                        // IOException becomes a CinepolisNetworkException wrapping
                                        // it, a CinepolisException is passed on as is, and any
                                        // other throwable is wrapped as "Unknown exception"; a
                                        // socket timeout, being an IOException, ends up as a
                                        // network error.
                                        if (throwable instanceof IOException) {
                                            ordenListener.onOrdenComboError(new CinepolisNetworkException("Network error", throwable));
                                        } else if (throwable instanceof CinepolisException) {
                                            ordenListener.onOrdenComboError((CinepolisException) throwable);
                                        } else {
                                            ordenListener.onOrdenComboError(new CinepolisException("Unknown exception", throwable));
                                        }
                                    }
                                });
    }
}
