/*
 * Holds the wallet id, the e-mails tied to it and two flags, serialized by Gson with snake_case
 * keys for the id and the country flag.
 */
package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * The Spreedly wallet of the device, kept in the preferences as "WALLET_SPREEDLY".
 */
public class WalletSpreedly extends BaseBean {

    @SerializedName("wallet_id")
    private String walletID;

    /**
     * Starts as an empty list so callers can add without a null check, though setEmails can
     * replace it with any list, null included.
     */
    private ArrayList<String> emails = new ArrayList<>();

    /**
     * No more cards fit in the wallet.
     */
    private boolean allocated_cards;

    /**
     * Defaults to true and has no setter; since Gson uses the no-arg constructor, a missing
     * "allowed_country" key leaves it true.
     */
    @SerializedName("allowed_country")
    private boolean allowedCountry = true;

    public String getWalletID() {
        return walletID;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public boolean isAllocated_cards() {
        return allocated_cards;
    }

    public void setAllocated_cards(boolean allocated_cards) {
        this.allocated_cards = allocated_cards;
    }

    public boolean isAllowedCountry() {
        return allowedCountry;
    }
}
