package mx.com.ia.cinepolis.core.models.api.requests.klic;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Request for the movies of a channel of the streaming partner.
 */
public class KlicMoviesRequest extends BaseBean {

    private KlicHeader header;

    private KlicParams params;

    public KlicMoviesRequest(KlicHeader header, KlicParams params) {
        this.header = header;
        this.params = params;
    }

    public KlicHeader getHeader() {
        return header;
    }

    public KlicParams getParams() {
        return params;
    }
}
