/*
 * Gson fills both public lists directly: movies comes from the JSON key "movies", while extras is
 * matched by its own field name.
 */
package mx.com.ia.cinepolis.core.models.api.responses.klic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.klic.MoviesKlicExtra;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Movies of the streaming partner's channel.
 */
public class KlicMoviesResponse extends BaseBean {

    @SerializedName("movies")
    public List<MovieKlic> moviesKlic;

    public List<MoviesKlicExtra> extras;
}
