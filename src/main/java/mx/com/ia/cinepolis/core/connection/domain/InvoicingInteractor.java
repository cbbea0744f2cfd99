package mx.com.ia.cinepolis.core.connection.domain;

import mx.com.ia.cinepolis.core.connection.data.entities.InvoicingEntity;

/**
 * Domain side of InvoicingEntity, provided by DomainModule for the food module.
 */
public class InvoicingInteractor {

    private final InvoicingEntity invoicingEntity;

    public InvoicingInteractor(InvoicingEntity invoicingEntity) {
        this.invoicingEntity = invoicingEntity;
    }
}
