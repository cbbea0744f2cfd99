/*
 * Holds one bank card's number, expiry month and year, CVC and type, all as Strings, sent under
 * number, expiry_month, expiry_year, cvc and type. It nests in CompraConTarjetaRequestV2 and
 * AdditionalPaymentMethod.BankCard.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A bank card of a purchase. toString gives its JSON, which is how it is kept (encrypted) in
 * the preferences.
 */
public class TarjetaCredito extends BaseBean {

    private String number;

    @SerializedName("expiry_month")
    private String expiryMonth;

    @SerializedName("expiry_year")
    private String expiryYear;

    private String cvc;

    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A fresh default Gson is used, so null fields are left out. A card with only number set
        // gives a JSON object holding just number, plus any non-null inherited fields.
        return new Gson().toJson(this);
    }
}
