package mx.com.ia.cinepolis.core.models.api.responses.movies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * routes has no default, so the route lookups below need a response that carried "routes".
 */
@SuppressWarnings("unused")
public class MovieResponse implements Serializable {

    @Expose
    @SerializedName("movie")
    private Movie movie;
    @Expose
    @SerializedName("routes")
    private List<Multimedia> routes;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    /**
     * Returns the small size of the first route whose code equals the given one, or "" when none
     * matches. routes must be non-null, and each route needs a non-null code and sizes.
     */
    public String getRouteSmall(String code) {
        List<Multimedia> multimedias = new ArrayList<>();

        // With no scheduler the Observable emits on the calling thread, so the list is complete
        // before the size check.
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
     * Same lookup as getRouteSmall, returning the large size.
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
