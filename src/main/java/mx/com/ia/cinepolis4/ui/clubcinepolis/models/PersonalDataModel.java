package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import java.io.Serializable;

/**
 * Presentation model of the personal data screen. The data shown lives in the views and in the cached profile, not here.
 */
public class PersonalDataModel implements Serializable {
}
