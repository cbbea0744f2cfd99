package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Signed pass that saves the loyalty card to Google Wallet.
 */
public class WalletTCCResponse extends BaseBean {

    private String jwt;

    public String getJwt() {
        return jwt;
    }
}
