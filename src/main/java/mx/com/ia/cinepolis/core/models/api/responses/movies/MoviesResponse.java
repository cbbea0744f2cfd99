/*
 * Gson-mapped response holding a list of movies and a list of multimedia routes. The route helpers
 * scan the routes by their code and return one image size from the first match, so callers look up
 * media by code instead of walking the list.
 */
package mx.com.ia.cinepolis.core.models.api.responses.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@SuppressWarnings("unused")
public class MoviesResponse implements Serializable {

    @Expose
    @SerializedName("routes")
    private List<Multimedia> routes;
    /**
     * Starts as an empty list, so getMovies returns an empty list rather than null when the
     * payload has no movies key or the object is built directly.
     */
    @Expose
    @SerializedName("movies")
    private List<Movie> movies = new ArrayList<>();

    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public List<Multimedia> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Multimedia> routes) {
        this.routes = routes;
    }

    /**
     * Collects each route whose code equals the argument, then returns the small size of the first
     * one. Observable.from runs synchronously here because no scheduler is set, so the list is
     * full before the size check. When no code matches it returns an empty string, and later
     * duplicates are ignored.
     */
    public String getRouteSmall(String code) {
        List<Multimedia> multimedias = new ArrayList<>();

        Observable
                .from(routes)
                .filter(multimedia -> multimedia.code.equals(code)) //Filtrable
                .subscribe(multimedias::add);

        //Se debe asegurar que el tamaño sea de almenos 1
        if (multimedias.size() > 0)
            return multimedias.get(0).sizes.small; //Retornando el valor

        return "";
    }

    /**
     * Same lookup as getRouteSmall, returning the medium size.
     */
    public String getRouteMedium(String code) {
        List<Multimedia> multimedias = new ArrayList<>();

        Observable
                .from(routes)
                .filter(multimedia -> multimedia.code.equals(code)) //Filtrable
                .subscribe(multimedias::add);

        //Se debe asegurar que el tamaño sea de almenos 1
        if (multimedias.size() > 0)
            return multimedias.get(0).sizes.medium; //Retornando el valor

        return "";
    }

    /**
     * Same lookup, returning the large size; for example, two routes with the requested code yield
     * the first one's large value.
     */
    public String getRouteLarge(String code) {
        List<Multimedia> multimedias = new ArrayList<>();

        Observable
                .from(routes)
                .filter(multimedia -> multimedia.code.equals(code)) //Filtrable
                .subscribe(multimedias::add);

        //Se debe asegurar que el tamaño sea de almenos 1
        if (multimedias.size() > 0)
            return multimedias.get(0).sizes.large; //Retornando el valor

        return "";
    }
}
