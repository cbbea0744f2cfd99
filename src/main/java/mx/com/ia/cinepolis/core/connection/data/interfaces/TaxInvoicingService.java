/*
 * Makes one POST that sends a tax invoicing request as its body to a root-relative path, and
 * returns the reply inside Response, so error statuses arrive as values.
 */
package mx.com.ia.cinepolis.core.connection.data.interfaces;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface TaxInvoicingService {

    @POST("/v2/services/invoicing")
    Observable<Response<TaxInvoicingResponse>> taxInvoicing(@Body TaxInvoicingRequest taxInvoicingRequest);
}
