package mx.com.ia.cinepolis4.ui.boletos;

import java.io.Serializable;

/**
 * Presentation model of the tickets list. The tickets themselves are read from storage on every
 * resume, so nothing is kept here.
 */
public class MisBoletosModel implements Serializable {
}
