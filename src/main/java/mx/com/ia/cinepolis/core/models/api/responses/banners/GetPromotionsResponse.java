package mx.com.ia.cinepolis.core.models.api.responses.banners;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Promotion banners of a country.
 */
public class GetPromotionsResponse extends BaseBean {

    public List<PromotionBanner> banners;

    public Routes routes;


    /**
     * Base address of the banner images.
     */
    public static class Routes extends BaseBean {

        public String image;
    }
}
