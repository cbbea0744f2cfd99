package mx.com.ia.cinepolis.core.models.api.responses.movies;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * One media entry: for a movie, the file name (resource) of its poster, trailer, ribbon...
 * under a code; for a route, the base address of each size of that code.
 */
public class Media extends BaseBean {

    public String code;

    private String resource;

    private String type;

    /**
     * Addresses of the image in each size; only routes (Multimedia) carry them.
     */
    public Sizes sizes;

    public String getCode() {
        return code;
    }

    public String getResource() {
        return resource;
    }

    public String getType() {
        return type;
    }


    /**
     * Base address of a media code for small, medium and large screens.
     */
    public static class Sizes extends BaseBean {

        public String small;

        public String medium;

        public String large;
    }
}
