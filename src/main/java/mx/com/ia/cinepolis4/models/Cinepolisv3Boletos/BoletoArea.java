package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The seats chosen in one area of the screen, in a purchase kept by the previous version of the
 * app. Field names follow the stored JSON; the list is null when the area had no seats chosen.
 */
public class BoletoArea implements Serializable {

    public ArrayList<Asiento> asientosSeleccionados;
}
