package com.ia.alimentoscinepolis.base;

import java.io.Serializable;

/**
 * Common parent of the food module's models. They are sent to and read from the services as JSON
 * and passed between screens in bundles, so they are Serializable.
 */
public class BaseBean implements Serializable {
}
