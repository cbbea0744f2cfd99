package mx.com.ia.cinepolis.core.models.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A benefit of the loyalty level of the member.
 */
public class Benefits extends BaseBean {

    private String title;

    private String description;

    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
