package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import java.io.Serializable;

/**
 * Presentation model of the club login and registration screens. The steps pass their data through constructor arguments, so it carries no state of its own.
 */
public class ClubCinepolisModel implements Serializable {
}
