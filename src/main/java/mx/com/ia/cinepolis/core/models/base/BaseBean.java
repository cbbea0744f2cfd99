package mx.com.ia.cinepolis.core.models.base;

import java.io.Serializable;

/**
 * Common parent of the models that travel as JSON to and from the services and are passed
 * between screens (intents, bundles, stored preferences), hence Serializable.
 */
public class BaseBean implements Serializable {
}
