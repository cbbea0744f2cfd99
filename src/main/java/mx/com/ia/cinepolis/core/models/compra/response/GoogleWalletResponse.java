package mx.com.ia.cinepolis.core.models.compra.response;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Signed pass that saves a purchase to Google Wallet.
 */
public class GoogleWalletResponse extends BaseBean {

    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
