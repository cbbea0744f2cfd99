/*
 * Submits an OrderRequest through ComboEntity and hands the OrderResponse to one listener on the
 * Android main thread, together with the check-in flag from the request's delivery data. Errors
 * are mapped as in the other interactors: I/O failures become a CinepolisNetworkException with a
 * localized message, a CinepolisException passes through, and anything else is wrapped.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.ComboEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.OrderRequest;
import mx.com.ia.cinepolis.core.models.api.responses.foodsorders.OrderResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ComboInteractor {

    private ComboEntity comboEntity;
    private Subscription subscription;
    private OrdenComboListener ordenListener;

    public interface OrdenComboListener {
        void onOrdenGeneradaCombo(OrderResponse response, boolean isCheckIn);

        void onOrdenComboError(Throwable throwable);
    }

    public ComboInteractor(ComboEntity comboEntity) {
        this.comboEntity = comboEntity;
    }

    public void setOrdenComboListener(OrdenComboListener listener) {
        this.ordenListener = listener;
    }

    /**
     * The request must carry delivery data, because its check-in flag is read when the response
     * arrives, not when the order is sent.
     */
    public void generarOrdenCombo(OrderRequest request) {
        subscription = comboEntity.generarOrden(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderResponse -> {
                    if (ordenListener != null) {
                        ordenListener.onOrdenGeneradaCombo(orderResponse, request.getDelivery().getChekIn());
                    }
                }, e -> {
                    // With no listener set, the result or error is dropped without notice.
                    if (ordenListener != null) {
                        if (e instanceof IOException) {
                            ordenListener.onOrdenComboError(new CinepolisNetworkException(AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), e));
                        } else if (e instanceof CinepolisException) {
                            ordenListener.onOrdenComboError((CinepolisException)e);
                        } else {
                            ordenListener.onOrdenComboError(new CinepolisException("Unknown exception", e));
                        }

                    }
                });
    }

}
