package mx.com.ia.cinepolis.core.models.api.responses;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Versions of the app for a platform: the oldest one still allowed (minimum, a version code)
 * and the newest one published.
 */
public class VersionsResponse extends BaseBean {

    public String minimum;

    public String current;
}
