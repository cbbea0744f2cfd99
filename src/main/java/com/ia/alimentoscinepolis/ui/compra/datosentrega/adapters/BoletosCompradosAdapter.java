package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.view.View;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;

/**
 * The cards of the tickets already bought, offered as delivery places for the food: how one card
 * shows a ticket, and who hears the ticket chosen.
 */
public final class BoletosCompradosAdapter {

    public interface OnBoletoSelected {
        void onBoletoSelected(Delivery delivery);
    }

    private BoletosCompradosAdapter() {
    }

    /**
     * Fills a card (layout item_boleto_comprado) with the ticket's movie, showtime, screen and
     * seat.
     */
    public static void bind(View card, Delivery boleto) {
        ((TextView) card.findViewById(R.id.tv_boleto_pelicula)).setText(boleto.getNombrePelicula());
        ((TextView) card.findViewById(R.id.tv_boleto_horario)).setText(boleto.getHoraFuncion());
        ((TextView) card.findViewById(R.id.tv_boleto_sala)).setText(boleto.getSala());
        ((TextView) card.findViewById(R.id.tv_boleto_asiento)).setText(boleto.getAsiento());
    }
}
