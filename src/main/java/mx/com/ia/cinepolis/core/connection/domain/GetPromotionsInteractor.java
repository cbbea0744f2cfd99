/*
 * Subscribes to the promotions entity for a country and delivers the response or a mapped error to
 * the listener on the Android main thread. The Subscription is kept so stop() can cancel the
 * latest request. The listener is checked at delivery time, so a result that arrives while it is
 * null is dropped.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.banners.GetPromotionsResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the promotion banners of a country and reports them on the main thread.
 */
public class GetPromotionsInteractor {

    private final PromotionsEntity promotionsEntity;
    private OnGetPromotionsListener listener;
    /**
     * Each call() replaces this field, so only the newest request can be cancelled through stop().
     */
    private Subscription subscription;

    public GetPromotionsInteractor(PromotionsEntity promotionsEntity) {
        this.promotionsEntity = promotionsEntity;
    }

    public void setListener(OnGetPromotionsListener listener) {
        this.listener = listener;
    }

    public void call(String countryCode) {
        subscription = promotionsEntity.getPromotions(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetPromotions(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // IOException is checked before the app's base exception, so a connection
                        // failure always reaches the listener as the network exception with the
                        // localized message.
                        if (throwable instanceof IOException) {
                            listener.onGetPromotionsException(new CinepolisNetworkException(AppUtils.getInstance()
                                    .getApplicationContext().getString(R.string.network_error_2), throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetPromotionsException((CinepolisException) throwable);
                        } else {
                            // Unlike the wallet and tracker interactors, the fallback uses the
                            // fixed text "Unknown exception" rather than a string resource.
                            listener.onGetPromotionsException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Does nothing before the first call(). Once unsubscribed, neither callback of that request
     * runs.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface OnGetPromotionsListener {
        void onGetPromotions(GetPromotionsResponse promotionsResponse);

        void onGetPromotionsException(Exception e);
    }
}
