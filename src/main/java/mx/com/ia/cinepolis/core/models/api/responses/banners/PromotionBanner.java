package mx.com.ia.cinepolis.core.models.api.responses.banners;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A banner of the promotions carrousel.
 */
public class PromotionBanner extends BaseBean {

    public String name;

    /**
     * File name, appended to the image route of the response.
     */
    public String image;

    /**
     * "url" opens action in a browser; other types open a screen of the app.
     */
    public String type;

    public String action;
}
