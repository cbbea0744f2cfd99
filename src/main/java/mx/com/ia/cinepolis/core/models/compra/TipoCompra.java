package mx.com.ia.cinepolis.core.models.compra;

/**
 * What a purchase contains: tickets, foods or both.
 */
public enum TipoCompra {

    BOLETOS,
    ALIMENTOS,
    BOLETOS_ALIMENTOS;
}
