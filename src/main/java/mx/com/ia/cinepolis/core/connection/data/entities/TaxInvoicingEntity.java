/*
 * Declares one call: all invoice data travels in a single TaxInvoicingRequest, and the answer
 * arrives as one TaxInvoicingResponse.
 */
package mx.com.ia.cinepolis.core.connection.data.entities;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;
import rx.Observable;

/**
 * Asks for the tax invoice of a purchase.
 */
public interface TaxInvoicingEntity {

    Observable<TaxInvoicingResponse> taxInvoicing(TaxInvoicingRequest request);

}
