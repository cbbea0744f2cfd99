package mx.com.ia.cinepolis.core.models.api.responses.movies;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A credit of a movie: the role (label, for example "Director") and the people in it.
 */
public class Cast extends BaseBean {

    private String label;

    private List<String> value;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }
}
