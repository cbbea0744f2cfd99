package mx.com.ia.cinepolis4.ui.help;

import java.io.Serializable;

/**
 * Presentation model of the help screen, which keeps no state of its own.
 */
public class HelpModel implements Serializable {
}
