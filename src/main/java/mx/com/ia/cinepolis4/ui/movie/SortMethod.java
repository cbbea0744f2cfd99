package mx.com.ia.cinepolis4.ui.movie;

/**
 * Orders of a movie's schedule list: by cinema name, by the cinema's position in the list the
 * service gives, or by distance from the user.
 */
public enum SortMethod {
    SORT_BY_NAME,
    SORT_BY_POSITION,
    SORT_BY_DISTANCE
}
