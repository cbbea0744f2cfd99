package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import java.io.Serializable;

/**
 * Presentation model of the club profile screen. The screen caches what it loads in encrypted preferences, not here.
 */
public class ProfileModel implements Serializable {
}
