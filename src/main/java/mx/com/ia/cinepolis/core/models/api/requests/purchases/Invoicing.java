/*
 * Holds the invoicing details of a purchase request as a mutable bean that Gson turns into JSON,
 * using snake_case keys for the tax fields and the field name for email.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases;

import com.google.gson.annotations.SerializedName;

public class Invoicing {
    private String email;
    @SerializedName("tax_id")
    private String taxId;
    @SerializedName("tax_number")
    private String taxNumber;
    @SerializedName("tax_name")
    private String taxName;
    @SerializedName("customer_tax_number")
    private String customerTaxNumber;
    @SerializedName("customer_tax_name")
    private String customerTaxName;

    public String getCustomerTaxNumber() {
        return customerTaxNumber;
    }

    public void setCustomerTaxNumber(final String customerTaxNumber) {
        this.customerTaxNumber = customerTaxNumber;
    }

    /**
     * Gson reads fields by reflection, so tax_number and tax_name are still written to JSON even
     * though only setters exist for them; a null value is left out under Gson's default settings.
     */
    public void setTaxNumber(final String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setTaxName(final String taxName) {
        this.taxName = taxName;
    }

    public String getCustomerTaxName() {
        return customerTaxName;
    }

    public void setCustomerTaxName(final String customerTaxName) {
        this.customerTaxName = customerTaxName;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaxId() {
        return taxId;
    }


    public String getEmail() {
        return email;
    }
}
