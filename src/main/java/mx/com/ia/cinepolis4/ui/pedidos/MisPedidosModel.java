package mx.com.ia.cinepolis4.ui.pedidos;

import java.io.Serializable;

/**
 * Presentation model of the food orders list. The orders are read from storage on every resume,
 * so nothing is kept here.
 */
public class MisPedidosModel implements Serializable {
}
