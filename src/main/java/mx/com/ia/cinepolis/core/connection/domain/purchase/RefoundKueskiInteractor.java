package mx.com.ia.cinepolis.core.connection.domain.purchase;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.CompraEntity;
import mx.com.ia.cinepolis.core.connection.data.entities.purchases.RefoundDataEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisHttpException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski.RefoundKueskiRequest;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Refund of a Kueski payment whose purchase could not be completed. The data of the payment is
 * kept on the device (RefoundDataEntity) from the moment the payment page answers, so the refund
 * can still be asked for after the app is closed; it is removed once the refund is done.
 */
public class RefoundKueskiInteractor {

    private final RefoundDataEntity refoundDataEntity;
    private final CompraEntity compraEntity;
    private RefoundListener refoundListener;
    private KueskiListener kueskiListener;
    private Subscription subscription;

    public RefoundKueskiInteractor(RefoundDataEntity refoundDataEntity, CompraEntity compraEntity) {
        this.refoundDataEntity = refoundDataEntity;
        this.compraEntity = compraEntity;
    }

    public void setRefoundListener(RefoundListener refoundListener) {
        this.refoundListener = refoundListener;
    }

    public void setKueskiListener(KueskiListener kueskiListener) {
        this.kueskiListener = kueskiListener;
    }

    public void saveDataRefound(String orderId, String reference) {
        boolean saved = refoundDataEntity.saveDataRefound(new RefoundKueskiRequest(orderId, reference));
        if (kueskiListener != null) {
            kueskiListener.saveDatosStore(saved);
        }
    }

    public boolean existDataRefound() {
        return refoundDataEntity.existDataRefound();
    }

    public void removeDataKueskiInteractor() {
        refoundDataEntity.removeDataRefound();
    }

    /**
     * Sends the kept refund data. Nothing is sent when there is none.
     */
    public void callServiceRefoundKueski() {
        RefoundKueskiRequest request = refoundDataEntity.getDataRefound();
        if (request == null) {
            return;
        }
        subscription = compraEntity.kueskiRefund(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (refoundListener != null) {
                        refoundListener.onKueskiRefund();
                    }
                }, throwable -> {
                    if (refoundListener != null) {
                        int code = throwable instanceof CinepolisHttpException
                                ? ((CinepolisHttpException) throwable).getResponseCode() : -1;
                        Exception exception;
                        if (throwable instanceof IOException) {
                            exception = new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.network_error_2), throwable);
                        } else if (throwable instanceof CinepolisException) {
                            exception = (CinepolisException) throwable;
                        } else {
                            exception = new CinepolisException(AppUtils.getInstance().getApplicationContext()
                                    .getString(R.string.unknown_error), throwable);
                        }
                        refoundListener.onKueskiRefundError(exception, code);
                    }
                });
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface RefoundListener {
        void onKueskiRefund();

        /**
         * errorCode is the code of the error reply (for example 15420), or -1 when there is none.
         */
        void onKueskiRefundError(Exception exception, int errorCode);
    }
}
