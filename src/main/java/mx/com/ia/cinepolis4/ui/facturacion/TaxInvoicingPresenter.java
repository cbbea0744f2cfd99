/*
 * Connects TaxInvoicingView to TaxInvoicingInteractor. taxInvoicing shows the loader and sends the
 * request. The interactor answers through the two callbacks, which hide the loader and pass the
 * result on. Every view call checks for an attached view, so answers that arrive after the screen
 * is gone are dropped.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.connection.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;

/**
 * Sends the tax invoice request of a purchase and reports the answer to the form.
 */
public class TaxInvoicingPresenter extends SimpleDroidMVPPresenter<TaxInvoicingView, TaxInvoicingResponse>
        implements TaxInvoicingInteractor.TaxInvoicingInteractorCallback {

    /**
     * The same interactor serves every request of this presenter and is stopped in onDestroy.
     */
    private final TaxInvoicingInteractor taxInvoicingInteractor;

    @Inject
    public TaxInvoicingPresenter(TaxInvoicingInteractor taxInvoicingInteractor) {
        this.taxInvoicingInteractor = taxInvoicingInteractor;
        // Registered in the constructor, so the callbacks below are wired before the first
        // request.
        this.taxInvoicingInteractor.setTaxInvoicingInteractorListener(this);
    }

    public void taxInvoicing(TaxInvoicingRequest request) {
        // The request is sent even with no view attached. Only the loader is skipped.
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        taxInvoicingInteractor.taxInvoicing(request);
    }

    @Override
    public void onTaxInvoicing(TaxInvoicingResponse taxInvoicingResponse) {
        // With no view attached, the answer is discarded and the loader is not touched.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onTaxInvoicing(taxInvoicingResponse);
        }
    }

    @Override
    public void onTaxInvoicingError(Exception e) {
        // Errors follow the same path as answers: hide the loader, then report to the view.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onTaxInvoicingError(e);
        }
    }

    /**
     * Cancels a request still running, so its answer reaches no screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base cleanup, so no answer is delivered once the presenter is
        // destroyed.
        taxInvoicingInteractor.stop();
    }
}
