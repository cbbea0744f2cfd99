/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.ia.cinepolis.android.smartphone.presentador;

public interface IPeticionDatos {

}
