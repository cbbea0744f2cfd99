/*
 * Describes one billboard movie as Gson reads it, plus values that are set after parsing. File
 * names sit in the media list keyed by code, and getMedia(code) scans that list. Credits in cast
 * are scanned the same way by getDirectors and getActors through getCastValue. The grid cell is
 * kept in position, columnSpan and rowSpan, and each of the three span setters writes all three
 * together.
 */
package mx.com.ia.cinepolis.core.models.api.responses.movies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A movie of the billboard. poster, trailer and the other addresses are completed by the
 * network entity from the routes of the response.
 */
public class Movie extends BaseBean {

    /**
     * An Integer, not an int, so an absent "id" leaves it null instead of 0.
     */
    private Integer id;

    private String code;

    private String name;

    @SerializedName("original_name")
    private String originalName;

    private String synopsis;

    private String genre;

    private String rating;

    private String length;

    private String distributor;

    @SerializedName("release_date")
    private String releaseDate;

    /**
     * Place the movie takes in the billboard.
     */
    private String position;

    private List<String> categories;

    private List<Integer> cinemas;

    private List<Cast> cast;

    /**
     * File names keyed by code. The same Media type also serves for multimedia, but only those
     * route entries use sizes.
     */
    private List<Media> media;

    /**
     * Routes the media file names are appended to.
     */
    @SerializedName("routes")
    private List<Media> multimedia;

    private String poster;

    @SerializedName("poster_horizontal")
    private String posterHorizontal;

    @SerializedName("synopsis_background")
    private String synopsisBackground;

    private String trailer;

    @SerializedName("format_name")
    private String formatName;

    /**
     * Cells the movie takes in the billboard grid, worked out by the screen.
     */
    @SerializedName("column_span")
    private int columnSpan;

    /**
     * Zero when the key is absent. Only the three span setters change it, and each one always sets
     * it together with columnSpan.
     */
    @SerializedName("row_span")
    private int rowSpan;

    public Movie() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getGenre() {
        return genre;
    }

    public String getRating() {
        return rating;
    }

    public String getLength() {
        return length;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<Integer> getCinemas() {
        return cinemas;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<Media> getMedia() {
        return media;
    }

    public List<Media> getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(List<Media> multimedia) {
        this.multimedia = multimedia;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPosterHorizontal() {
        return posterHorizontal;
    }

    public void setPosterHorizontal(String posterHorizontal) {
        this.posterHorizontal = posterHorizontal;
    }

    public String getSynopsisBackground() {
        return synopsisBackground;
    }

    public void setSynopsisBackground(String synopsisBackground) {
        this.synopsisBackground = synopsisBackground;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    /**
     * File name the movie gives for a media code ("poster", "trailer_mp4"...), or "".
     */
    public String getMedia(String code) {
        // A null list gives "" the same way a missing code does, so callers never get null from
        // this method.
        if (media != null) {
            for (Media item : media) {
                // The first entry whose code equals the argument wins, and later duplicates are
                // ignored. For example, an entry with code "poster" and a null resource returns ""
                // and stops the search.
                if (item.getCode() != null && item.getCode().equals(code)) {
                    return item.getResource() == null ? "" : item.getResource();
                }
            }
        }
        return "";
    }

    /**
     * Names credited under the given label, or null when the movie has none.
     */
    public List<String> getDirectors(String label) {
        return getCastValue(label);
    }

    /**
     * Same lookup as getDirectors. Only the label passed in decides which credit comes back.
     */
    public List<String> getActors(String label) {
        return getCastValue(label);
    }

    private List<String> getCastValue(String label) {
        if (cast != null) {
            for (Cast item : cast) {
                // Labels match ignoring case, so "director" finds "Director". The first match is
                // returned, and its list is the stored one, not a copy.
                if (item.getLabel() != null && item.getLabel().equalsIgnoreCase(label)) {
                    return item.getValue();
                }
            }
        }
        // Null rather than an empty list, so callers must check before iterating.
        return null;
    }

    /**
     * The first movie of the billboard takes a big cell: two columns and two rows.
     */
    public void setVerticalBiggerSpan(String position) {
        // Each span setter also replaces any position read from the JSON.
        this.position = position;
        columnSpan = 2;
        rowSpan = 2;
    }

    /**
     * Two columns, one row.
     */
    public void setHorizontalSpan(String position) {
        this.position = position;
        columnSpan = 2;
        rowSpan = 1;
    }

    /**
     * One column, one row.
     */
    public void setVertcalSpan(String position) {
        this.position = position;
        columnSpan = 1;
        rowSpan = 1;
    }
}
