/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.ia.cinepolis.android.smartphone.servicios.cinecash;

public interface CinecashInteractions {

}
