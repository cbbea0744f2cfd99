/*
 * Read-only answer to the invoice request: a message and a url, each null when its key is absent.
 */
package mx.com.ia.cinepolis.core.models.api.responses.purchases.taxinvoicing;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the tax invoice request.
 */
public class TaxInvoicingResponse extends BaseBean {

    private String message;

    private String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
