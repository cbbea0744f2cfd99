package mx.com.ia.cinepolis.core.connection.data.entities;

/**
 * Invoicing requests of the food module. The screens of this version ask for the tax invoice
 * through TaxInvoicingEntity; nothing is requested through this entity yet.
 */
public interface InvoicingEntity {
}
