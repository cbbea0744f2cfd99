/*
 * Holds the body of a loyalty card details query, which Gson writes as JSON under the annotated
 * keys: card_number, country_code, transaction_include and order_type. pin has no annotation, so
 * its key is the field name. Every value comes in through a setter, and an unset boolean goes out
 * as false.
 */
package mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Data of the loyalty card asked for: number, PIN, and whether movements are wanted.
 */
public class LoyaltyDetailsRequest extends BaseBean {

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("country_code")
    private String countryCode;

    private String pin;

    /**
     * The accessor is getTransacctionInclude rather than an is-getter. Gson reads the field
     * itself, so the accessor name does not change the JSON.
     */
    @SerializedName("transaction_include")
    private boolean transacctionInclude;

    @SerializedName("order_type")
    private String orderType;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public boolean getTransacctionInclude() {
        return transacctionInclude;
    }

    public void setTransacctionInclude(boolean transacctionInclude) {
        this.transacctionInclude = transacctionInclude;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
