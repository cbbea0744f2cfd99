package mx.com.ia.cinepolis4.ui.boletos;

import mx.com.ia.cinepolis.core.models.compra.Transaction;

/**
 * Told when a row of the tickets list is tapped.
 */
public interface OnBoletoSelected {

    void onBoletoSelected(Transaction boleto);
}
