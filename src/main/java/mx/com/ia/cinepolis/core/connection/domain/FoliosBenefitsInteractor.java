/*
 * Fetches a user's folio redemptions from the injected entity and reports them to one of two
 * optional listener interfaces, with results and errors delivered on the Android main thread. Both
 * fetch methods make the same entity request and differ only in which listener they report to and
 * which error callback they use. A caller registers a listener, starts a fetch, and calls stop()
 * when the results are no longer wanted.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FoliosBenefitsInteractor {

    /**
     * Holds only the most recent request. Each fetch method overwrites it, so stop() cancels the
     * last request started, and an earlier request that is still pending is not unsubscribed.
     */
    private Subscription subscription;
    /**
     * Both listeners are optional and are read when the result arrives, not when the request
     * starts. A listener set after a fetch begins still gets that fetch's result, and a null
     * listener makes the result and any error vanish silently.
     */
    private OnGetFoliosBenefits onGetFoliosBenefitsListener;
    private OnGetFoliosBenefitsCinemas onGetFoliosBenefitsCinemasListener;
    private FoliosBenefitsEntity foliosBenefitsEntity;

    public interface OnGetFoliosBenefits {
        void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosRedemptions );
        void onGetFoliosBenefitsException(Exception exception );
    }

    public interface  OnGetFoliosBenefitsCinemas {
        void onGetFoliosBenefitsCinemas(List<FoliosRedemptionResponse> foliosRedemptions );
        void onGetFoliosBenefistExceptionCinemaas(Exception exception );
    }

    public FoliosBenefitsInteractor(FoliosBenefitsEntity foliosBenefitsEntity) {
        this.foliosBenefitsEntity = foliosBenefitsEntity;
    }

    public void setOnGetFoliosBenefitsListener(OnGetFoliosBenefits onGetFoliosBenefitsListener) {
        this.onGetFoliosBenefitsListener = onGetFoliosBenefitsListener;
    }

    public void setOnGetFoliosBenefitsCinemasListener(OnGetFoliosBenefitsCinemas onGetFoliosBenefitsCinemasListener) {
        this.onGetFoliosBenefitsCinemasListener = onGetFoliosBenefitsCinemasListener;
    }

    /**
     * Does nothing before the first fetch. After unsubscribing, neither callback of that request
     * fires.
     */
    public void stop(){
        if(subscription != null)
            subscription.unsubscribe();
    }

    /**
     * Callbacks run on the main thread because of observeOn. The thread the request itself runs on
     * is decided by the entity's observable.
     */
    public void getFoliosBenefits(String idUser) {
        subscription = foliosBenefitsEntity.getFoliosBenefits(idUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(foliosRedemptions -> {
                            if(onGetFoliosBenefitsListener != null){
                                onGetFoliosBenefitsListener.onGetFoliosBenefits(foliosRedemptions);
                            }
                        },
                        throwable -> {
                            if(onGetFoliosBenefitsListener != null){
                                // Errors are sorted into three cases. An IOException, such as a
                                // dropped connection, becomes a CinepolisNetworkException with the
                                // app's localized network_error_2 text and the original as cause.
                                // A CinepolisException is passed through unchanged. Anything else,
                                // for example a NullPointerException, is wrapped in a
                                // CinepolisException with the message "Unknown exception".
                                if(throwable instanceof IOException){
                                    onGetFoliosBenefitsListener.onGetFoliosBenefitsException(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                                } else if(throwable instanceof CinepolisException){
                                    onGetFoliosBenefitsListener.onGetFoliosBenefitsException((CinepolisException)throwable);
                                } else {
                                    onGetFoliosBenefitsListener.onGetFoliosBenefitsException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Issues the same entity request as getFoliosBenefits with the same error mapping, but reports
     * to the cinemas listener. It shares the single subscription field, so starting it replaces
     * whatever request the other method stored.
     */
    public void getFoliosBenefitsCinemas(String idUser) {
        subscription = foliosBenefitsEntity.getFoliosBenefits(idUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(foliosRedemptions -> {
                            if(onGetFoliosBenefitsCinemasListener != null){
                                onGetFoliosBenefitsCinemasListener.onGetFoliosBenefitsCinemas(foliosRedemptions);
                            }
                        },
                        throwable -> {
                            if(onGetFoliosBenefitsCinemasListener != null){
                                if(throwable instanceof IOException){
                                    onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), throwable));
                                } else if(throwable instanceof CinepolisException){
                                    onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas((CinepolisException)throwable);
                                } else {
                                    onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

}
