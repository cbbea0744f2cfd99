/*
 * Contract the tax invoice presenter drives: loader on and off, then either the response or the
 * error.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callbacks of the tax invoice form.
 */
public interface TaxInvoicingView extends BaseMvpView {

    void onTaxInvoicing(TaxInvoicingResponse response);

    void onTaxInvoicingError(Exception error);

    void showLoading();

    void hideLoading();
}
