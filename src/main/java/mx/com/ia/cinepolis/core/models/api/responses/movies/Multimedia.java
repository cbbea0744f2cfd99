package mx.com.ia.cinepolis.core.models.api.responses.movies;

/**
 * Route of a media code (see Media.sizes): the file names a movie gives under that code are
 * appended to these addresses.
 */
public class Multimedia extends Media {
}
