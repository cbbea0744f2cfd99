package mx.com.ia.cinepolis.core.models.api.responses;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A base address of the food images, under a key ("categoria"...).
 */
public class Route extends BaseBean {

    private String key;

    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
