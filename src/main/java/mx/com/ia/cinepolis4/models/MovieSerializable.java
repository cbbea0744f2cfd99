/*
 * Takes a snapshot of a Movie when it is built and keeps it in final fields that can only be read
 * through getters, so the copy can be passed between screens through Java serialization. The
 * constructor is the only place data enters. It turns a missing id into 0 and copies the cast and
 * categories into new lists. The cast list stays null when the movie has none, but the category
 * list is never null. Serializing also needs Cast to be Serializable, because ArrayList writes out
 * its elements.
 */
package mx.com.ia.cinepolis4.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Cast;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;

/**
 * Copy of the movie data the movie screen shows (titles, synopsis, credits, images and trailer),
 * in a form that can travel in an intent or a fragment's arguments.
 */
public class MovieSerializable implements Serializable {

    /**
     * 0 when the source movie carried no id.
     */
    private final int id;
    private final String code;
    private final String name;
    private final String originalName;
    private final String genre;
    private final String length;
    private final String rating;
    private final String synopsis;
    private final String releaseDate;
    private final String poster;
    private final String posterHorizontal;
    private final String synopsisBackground;
    private final String trailer;
    /**
     * Both lists are declared as ArrayList, a Serializable type, rather than as the List
     * interface.
     */
    private final ArrayList<Cast> cast;
    private final ArrayList<String> categories;

    public MovieSerializable(Movie movie) {
        // getId is compared with null, so it returns a boxed value. Unboxing a null into the int
        // field would throw NullPointerException, so 0 is stored instead.
        this.id = movie.getId() != null ? movie.getId() : 0;
        this.code = movie.getCode();
        this.name = movie.getName();
        this.originalName = movie.getOriginalName();
        this.genre = movie.getGenre();
        this.length = movie.getLength();
        this.rating = movie.getRating();
        this.synopsis = movie.getSynopsis();
        this.releaseDate = movie.getReleaseDate();
        this.poster = movie.getPoster();
        this.posterHorizontal = movie.getPosterHorizontal();
        this.synopsisBackground = movie.getSynopsisBackground();
        this.trailer = movie.getTrailer();
        // The new ArrayList means later changes to the movie's own list don't reach this copy. A
        // null cast stays null, so readers of getCast must check for it.
        this.cast = movie.getCast() != null ? new ArrayList<>(movie.getCast()) : null;
        // A null category list becomes an empty one, so getCategories never returns null.
        this.categories = movie.getCategories() != null ? new ArrayList<>(movie.getCategories()) : new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getGenre() {
        return genre;
    }

    public String getLength() {
        return length;
    }

    public String getRating() {
        return rating;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterHorizontal() {
        return posterHorizontal;
    }

    public String getSynopsisBackground() {
        return synopsisBackground;
    }

    public String getTrailer() {
        return trailer;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<Cast> getCast() {
        return cast;
    }

    public List<String> getCategories() {
        return categories;
    }
}
