package mx.com.ia.cinepolis4.ui.cinepolisid.models;

import java.io.Serializable;

/**
 * Presentation model of the Cinepolis ID login. The credentials live in the form only, so nothing
 * is kept here.
 */
public class CinepolisIdModel implements Serializable {
}
