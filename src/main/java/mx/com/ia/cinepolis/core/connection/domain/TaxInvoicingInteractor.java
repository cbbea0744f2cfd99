/*
 * Sends a tax invoicing request and reports the response or a mapped exception to one callback.
 * taxInvoicing runs the entity's Observable on the io scheduler and delivers on the Android main
 * thread. The last subscription is kept so stop can cancel it.
 */
package mx.com.ia.cinepolis.core.connection.domain;

import java.io.IOException;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.connection.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis.core.exceptions.CinepolisException;
import mx.com.ia.cinepolis.core.exceptions.CinepolisNetworkException;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Interactor for handle bills.
 */
public class TaxInvoicingInteractor {
    private TaxInvoicingEntity taxInvoicingEntity;
    /**
     * Set through setTaxInvoicingInteractorListener; the error handler checks it for null before
     * use.
     */
    private TaxInvoicingInteractorCallback mListener;

    /**
     * Holds only the most recent request, since each taxInvoicing call overwrites it.
     */
    private Subscription subscription;

    public interface TaxInvoicingInteractorCallback {
        void onTaxInvoicing(TaxInvoicingResponse taxInvoicingResponse);
        void onTaxInvoicingError(Exception e);
    }

    public TaxInvoicingInteractor(TaxInvoicingEntity taxInvoicingEntity) {
        this.taxInvoicingEntity = taxInvoicingEntity;
    }

    public void setTaxInvoicingInteractorListener(TaxInvoicingInteractorCallback listener) {
        this.mListener = listener;
    }

    /**
     * Unlike the seat and payment interactors, this chain sets subscribeOn(Schedulers.io())
     * itself, so the request runs on an io thread whatever the entity's Observable does; results
     * come back on the main thread.
     */
    public void taxInvoicing(TaxInvoicingRequest taxInvoicingRequest) {
        subscription = taxInvoicingEntity.taxInvoicing(taxInvoicingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taxInvoicingResponse -> mListener.onTaxInvoicing(taxInvoicingResponse), error -> {
                    if (mListener != null) {
                        // Network failures become CinepolisNetworkException with the
                        // network_error_2 string, application exceptions pass unchanged, and
                        // anything else is wrapped as "Unknown exception".
                        if (error instanceof IOException) {
                            mListener.onTaxInvoicingError(new CinepolisNetworkException(
                                    AppUtils.getInstance().getApplicationContext().getString(R.string.network_error_2), error));
                        } else if (error instanceof CinepolisException) {
                            mListener.onTaxInvoicingError((CinepolisException) error);
                        } else {
                            mListener.onTaxInvoicingError(
                                    new CinepolisException("Unknown exception", error));
                        }
                    }
                });
    }

    /**
     * Unsubscribes the last invoicing request so its callbacks no longer fire; does nothing if
     * none was started.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
