/*
 * Callback through which a seat view reports that its checkbox changed.
 */
package com.ia.cinepolis.android.smartphone.compras.eventos;

import com.ia.cinepolis.android.smartphone.compras.display.AsientoDisplay;

public interface AlSeleccionarAsientoListener {
	public void alSeleccionarAsiento(AsientoDisplay p_asiento);
}
