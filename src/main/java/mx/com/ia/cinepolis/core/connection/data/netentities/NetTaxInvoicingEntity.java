/*
 * Submits a tax-invoicing request through its service. The reply is emitted as a
 * TaxInvoicingResponse body when the HTTP status is successful. Otherwise it is emitted as the
 * error built by ResponseUtils.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.TaxInvoicingService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing.TaxInvoicingRequest;
import mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing.TaxInvoicingResponse;
import rx.Observable;

/**
 * Network implementation of TaxInvoicingEntity.
 */
public class NetTaxInvoicingEntity implements TaxInvoicingEntity {

    private final TaxInvoicingService service;

    public NetTaxInvoicingEntity(TaxInvoicingService service) {
        this.service = service;
    }

    @Override
    public Observable<TaxInvoicingResponse> taxInvoicing(TaxInvoicingRequest request) {
        // The request goes out untouched. A reply with a status outside 200 to 299 never reaches
        // onNext; it arrives only as onError.
        return service.taxInvoicing(request)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body())
                        : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

}
