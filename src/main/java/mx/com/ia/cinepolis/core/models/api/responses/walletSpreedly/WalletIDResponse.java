package mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Id of the Spreedly wallet of the user.
 */
public class WalletIDResponse extends BaseBean {

    @SerializedName("wallet_id")
    private String walletID;

    public String getWalletID() {
        return walletID;
    }
}
