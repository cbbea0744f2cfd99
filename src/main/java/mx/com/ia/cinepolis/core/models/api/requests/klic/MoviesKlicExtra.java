package mx.com.ia.cinepolis.core.models.api.requests.klic;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Extra data of the partner's catalogue: whether members get a discount (percentage).
 */
public class MoviesKlicExtra extends BaseBean {

    private boolean promo;

    private int discount;

    public boolean isPromo() {
        return promo;
    }

    public int getDiscount() {
        return discount;
    }
}
