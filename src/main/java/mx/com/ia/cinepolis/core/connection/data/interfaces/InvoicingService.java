package mx.com.ia.cinepolis.core.connection.data.interfaces;

/**
 * Retrofit description of the invoicing endpoints of the food module (none are called in this
 * version).
 */
public interface InvoicingService {
}
