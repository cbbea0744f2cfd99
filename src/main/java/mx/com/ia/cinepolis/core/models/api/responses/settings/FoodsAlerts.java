package mx.com.ia.cinepolis.core.models.api.responses.settings;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * An alert of the food purchase (packaging notice, VIP message...), picked by section.
 */
public class FoodsAlerts extends BaseBean {

    public String section;

    public String title;

    public String message;
}
