/*
 * Fetches the folio redemption list for a country code from the injected data entity and delivers
 * it on the Android main thread. getFoliosBenefits and getFoliosBenefitsCinemas issue the same
 * entity request and differ only in which listener receives the list or the error. Both paths
 * normalise errors the same way. They also share one subscription field, which stop() cancels.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FoliosBenefitsInteractor {

    // Peticion de traer todos los folios, pero para recuperar los cines
    public interface OnGetFoliosBenefitsCinemas {
        void onGetFoliosBenefitsCinemas(List<FoliosRedemptionResponse> response);

        void onGetFoliosBenefistExceptionCinemaas(Exception ex);
    }

    //Peticion de todos los folios
    public interface OnGetFoliosBenefits {
        void onGetFoliosBenefits(List<FoliosRedemptionResponse> response);

        void onGetFoliosBenefitsException(Exception ex);
    }

    private FoliosBenefitsEntity foliosBenefitsEntity;
    private OnGetFoliosBenefits onGetFoliosBenefitsListener;
    private OnGetFoliosBenefitsCinemas onGetFoliosBenefitsCinemasListener;
    /**
     * Each request method overwrites this field, so stop() cancels only the more recent of the two
     * calls, and an earlier one can still deliver.
     */
    private Subscription subscription;


    public FoliosBenefitsInteractor(FoliosBenefitsEntity entity) {
        this.foliosBenefitsEntity = entity;
    }

    public void setOnGetFoliosBenefitsListener(OnGetFoliosBenefits listener) {
        this.onGetFoliosBenefitsListener = listener;
    }

    public void setOnGetFoliosBenefitsCinemasListener(OnGetFoliosBenefitsCinemas listenerCine) {
        this.onGetFoliosBenefitsCinemasListener = listenerCine;
    }

    /**
     * If no request has been made yet, the field is null and this does nothing.
     */
    public void stop() {
        if (subscription!=null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The list from the entity goes to onGetFoliosBenefitsListener unchanged. The listener is read
     * at delivery time, and if it is null, both the result and any error are dropped.
     */
    public void getFoliosBenefits(String countryCode) {
        subscription = foliosBenefitsEntity.getFoliosBenefits(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        foliosResponse -> {
                            if(onGetFoliosBenefitsListener!=null) {
                                onGetFoliosBenefitsListener.onGetFoliosBenefits(foliosResponse);
                            }
                        },
                        throwable -> {
                            if(onGetFoliosBenefitsListener!=null) {
                                // An IOException becomes a network exception with the original as
                                // its cause. The domain exception passes through as is, and
                                // anything else is wrapped as an unknown exception.
                                if (throwable instanceof IOException) {
                                    onGetFoliosBenefitsListener.onGetFoliosBenefitsException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetFoliosBenefitsListener.onGetFoliosBenefitsException(((CinepolisException) throwable));
                                } else {
                                    onGetFoliosBenefitsListener.onGetFoliosBenefitsException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }

    /**
     * Calls the same entity method with the same country code as getFoliosBenefits; only the
     * receiving listener and its error callback differ.
     */
    public void getFoliosBenefitsCinemas(String countryCode) {
        subscription = foliosBenefitsEntity.getFoliosBenefits(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        foliosCine -> {
                            if(onGetFoliosBenefitsCinemasListener!=null) {
                                // No filtering is applied here; the cinemas listener receives the
                                // whole list as emitted.
                                onGetFoliosBenefitsCinemasListener.onGetFoliosBenefitsCinemas(foliosCine);
                            }
                        },
                        throwable -> {
                            if(onGetFoliosBenefitsCinemasListener!=null) {
                                if (throwable instanceof IOException) {
                                    onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas(((CinepolisException) throwable));
                                } else {
                                    onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        }
                );
    }
}
