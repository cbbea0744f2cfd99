/*
 * Mutable bean gathering what the card form of a purchase needs: payer e-mail and names, amount
 * with currency and country, the wallet id and its full flag, and a frame width and height. Each
 * value is set through its own setter before Gson serializes the bean, with snake_case keys for
 * the names, wallet id and frame sizes.
 */
package mx.com.ia.cinepolis.core.models.compra;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Data handed to the Spreedly card form of a purchase (payer, amount and wallet).
 */
public class PurchaseWebViewData extends BaseBean {

    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * A float, so amounts are held at float precision; values such as 0.1 are not exact.
     */
    private float amount;

    private String currency;

    private String country;

    @SerializedName("wallet_id")
    private String walletId;

    /**
     * Has no SerializedName, so its JSON key is the field name "allocated_cards" itself, the same
     * key as the field of that name in WalletSpreedly.
     */
    private boolean allocated_cards;

    /**
     * Both frame sizes are ints and stay 0 until their setters run.
     */
    @SerializedName("mc_frame_width")
    private int mcFrameWidth;

    @SerializedName("mc_frame_height")
    private int mcFrameHeight;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public boolean isAllocated_cards() {
        return allocated_cards;
    }

    public void setAllocated_cards(boolean allocated_cards) {
        this.allocated_cards = allocated_cards;
    }

    public int getMcFrameWidth() {
        return mcFrameWidth;
    }

    public void setMcFrameWidth(int mcFrameWidth) {
        this.mcFrameWidth = mcFrameWidth;
    }

    public int getMcFrameHeight() {
        return mcFrameHeight;
    }

    public void setMcFrameHeight(int mcFrameHeight) {
        this.mcFrameHeight = mcFrameHeight;
    }
}
