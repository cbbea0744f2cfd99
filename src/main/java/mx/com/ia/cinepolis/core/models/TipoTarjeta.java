package mx.com.ia.cinepolis.core.models;

/**
 * Kind of a card of the user.
 */
public enum TipoTarjeta {

    BANCARIA,
    CLUB_CINEPOLIS,
    PASE_ANUAL,
    SPREEDLY;
}
