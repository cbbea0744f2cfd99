/*
 * Holds the fields of an electronic invoice request, which Gson writes out under the snake_case
 * keys given by each SerializedName. Callers either use the eight-argument constructor or the
 * empty one plus setters. The ruc, dv and address fields are set only through their setters. With
 * default Gson settings, null fields are left out of the JSON, while the int transaction number is
 * always written, as 0 if never set.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.taxinvoicing;

import com.google.gson.annotations.SerializedName;

/**
 * Clase modelo del request
 * para generar la factura electronica
 */

public class TaxInvoicingRequest {
    @SerializedName("tax_number")
    private String taxNumber;
    @SerializedName("tax_name")
    private String taxName;
    @SerializedName("email")
    private String emailTaxInvoicing;
    /**
     * A primitive int, so it cannot be absent, and a request that never sets it sends 0.
     */
    @SerializedName("transaction_number")
    private int transactionNumber;
    @SerializedName("cinema_vista_id")
    private String cinemaVistaId;
    /**
     * Written by both setDocument_type and setDocumentType, so whichever is called last wins.
     */
    @SerializedName("document_type")
    private String document_type;
    /**
     * A boxed Boolean, so it can stay null and then be left out of the JSON; setIsForeigner can
     * only store true or false.
     */
    @SerializedName("is_foreigner")
    private Boolean idForeigner;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Panama: taxpayer number, its check digit and the fiscal address.
     */
    @SerializedName("ruc")
    private String ruc;
    @SerializedName("dv")
    private String dv;
    @SerializedName("address")
    private String address;

    /**
     * Used by Gson and by callers that fill the request through setters.
     */
    public TaxInvoicingRequest() {
    }

    /**
     * Fills the common fields only, so ruc, dv and address stay null until their setters are
     * called.
     */
    public TaxInvoicingRequest(final String taxNumber, final String taxName,
                               final String emailTaxInvoicing, final int transactionNumber,
                               final String cinemaVistaId,
                               final String document_type, Boolean idForeigner,
                               final String countryCode) {
        this.taxNumber = taxNumber;
        this.taxName = taxName;
        this.emailTaxInvoicing = emailTaxInvoicing;
        this.transactionNumber = transactionNumber;
        this.cinemaVistaId = cinemaVistaId;
        this.document_type = document_type;
        this.idForeigner = idForeigner;
        this.countryCode = countryCode;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getEmailTaxInvoicing() {
        return emailTaxInvoicing;
    }

    public void setEmailTaxInvoicing(final String email) {
        this.emailTaxInvoicing = email;
    }

    public int getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(int transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public Boolean getIdForeigner() {
        return idForeigner;
    }

    public void setIdForeigner(final Boolean foreigner) {
        idForeigner = foreigner;
    }

    public String getCountryCode() { return countryCode; }

    public void setCountryCode(final String countryCode) { this.countryCode = countryCode; }

    /**
     * Same effect as setDocument_type, since both write the document_type field.
     */
    public void setDocumentType(String documentType) {
        this.document_type = documentType;
    }

    /**
     * Autoboxes the primitive, so unlike setIdForeigner it never stores null.
     */
    public void setIsForeigner(boolean foreigner) {
        this.idForeigner = foreigner;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getDv() {
        return dv;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
