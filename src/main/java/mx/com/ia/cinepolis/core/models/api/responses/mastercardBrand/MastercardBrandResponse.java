package mx.com.ia.cinepolis.core.models.api.responses.mastercardBrand;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Card number prefixes that get the Mastercard brand experience.
 */
public class MastercardBrandResponse extends BaseBean {

    private List<String> bins;

    public List<String> getBins() {
        return bins;
    }
}
