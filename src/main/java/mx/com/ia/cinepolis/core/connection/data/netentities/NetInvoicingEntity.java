/*
 * Keeps the invoicing service passed in at construction behind the InvoicingEntity type, in a
 * final field.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import mx.com.ia.cinepolis.core.connection.data.entities.InvoicingEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.InvoicingService;

/**
 * Network implementation of InvoicingEntity.
 */
public class NetInvoicingEntity implements InvoicingEntity {

    /**
     * Set once by the constructor and never replaced.
     */
    private final InvoicingService invoicingService;

    public NetInvoicingEntity(InvoicingService invoicingService) {
        this.invoicingService = invoicingService;
    }
}
