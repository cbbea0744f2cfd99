package com.ia.cinepolis.android.smartphone.base;

import java.io.Serializable;

/**
 * Common parent of the beans that travel as JSON to and from the payment services.
 */
public class BaseBean implements Serializable {
}
