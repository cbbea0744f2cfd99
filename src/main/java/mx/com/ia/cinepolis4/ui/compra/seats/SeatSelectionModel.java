package mx.com.ia.cinepolis4.ui.compra.seats;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Presentation model of the seat map step. The step keeps its state (seats, tickets, selection)
 * in the fragment and in CompraActivity, so the model carries nothing.
 */
public class SeatSelectionModel extends BaseBean {
}
