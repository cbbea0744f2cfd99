package mx.com.ia.cinepolis.core.models;

/**
 * Which purchase flow starts a payment: tickets (APP) or foods (ALIMENTOS).
 */
public enum OriginType {
    APP,
    ALIMENTOS
}
