/*
 * Holds a balance read from the data as a float; if the data has no such field it stays 0.
 */
package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * CineCash balance of the member.
 */
public class CineCashResponse extends BaseBean {

    private float balance;

    public float getBalance() {
        return balance;
    }
}
