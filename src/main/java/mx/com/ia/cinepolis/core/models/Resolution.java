package mx.com.ia.cinepolis.core.models;

/**
 * Size class of the screen, to pick the size of the images.
 */
public enum Resolution {

    SMALL,
    MEDIUM,
    LARGE;
}
