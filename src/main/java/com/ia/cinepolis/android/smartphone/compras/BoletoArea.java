/*
 * Serializable holder for one seating area: its code and name, ticket and seat totals, and the
 * Asiento objects chosen in it.
 */
package com.ia.cinepolis.android.smartphone.compras;

import java.io.Serializable;
import java.util.ArrayList;

public class BoletoArea implements Serializable{
	private static final long serialVersionUID = 1L;
	public String codigoArea;
	public String nombreArea;
	public int totalBoletos;
	public int totalAsientos;
	
	public ArrayList<Asiento> asientosSeleccionados;
}
