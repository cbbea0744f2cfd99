/*
 * Holds the payment order sent inside tem:ExternalPaymentIN: user and cinema ids, amount, card
 * data, instalments and client contact details. Every element is optional, so any field left null
 * is not written at all. Every value is a String except the amount, which is an Integer number of
 * cents.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "tem:ExternalPaymentIN", strict = false)
public class PagoRequestExternalPaymentIN {
    /**
     * Field names differ from element names in case and prefix. The annotation's name, not the
     * field name, decides the XML tag, so renaming a field leaves the wire format unchanged.
     */
    @Element(name = "tem:vistauserid", required = false)
    private String vistaUserId;
    @Element(name = "tem:CinemaID", required = false)
    private String cinemaId;
    @Element(name = "tem:CustomerCardName", required = false)
    private String customerCardName;
    /**
     * The amount is in cents, as the element name states: 125.50 is set as 12550. Integer caps it
     * at 2147483647 cents, and null leaves the element out.
     */
    @Element(name = "tem:OrderValueinCents", required = false)
    private Integer orderValueInCents;
    @Element(name = "tem:CardNumber", required = false)
    private String cardNumber;
    /**
     * Year and month are separate strings. No format or range is checked here, so the caller must
     * supply the form the service expects.
     */
    @Element(name = "tem:CardExpiryYear", required = false)
    private String cardExpiryYear;
    @Element(name = "tem:CardExpiryMonth", required = false)
    private String cardExpiryMonth;
    @Element(name = "tem:CardCVCNumber", required = false)
    private String cardCvcNumber;
    /**
     * Nothing in this class derives this value; the caller must set it before serializing.
     */
    @Element(name = "tem:TransIdTemp", required = false)
    private String transIdTemp;
    @Element(name = "tem:CardType", required = false)
    private String cardType;
    /**
     * The instalment count is a string rather than a number, so a value such as "3" is written
     * verbatim without any check.
     */
    @Element(name = "tem:NoOfInstalments", required = false)
    private String noOfInstalments;
    /**
     * The Order_ elements carry client details. Their Java names drop the Order_ prefix but keep
     * str.
     */
    @Element(name = "tem:Order_strClientClass", required = false)
    private String strClientClass;
    @Element(name = "tem:Order_strClientId", required = false)
    private String strClientId;
    @Element(name = "tem:Order_strEmail", required = false)
    private String strEmail;
    @Element(name = "tem:Order_strClientName", required = false)
    private String strClientName;
    @Element(name = "tem:Order_strPhone", required = false)
    private String strPhone;

    /**
     * The accessors below are plain get and set pairs with no validation. Set every needed value
     * before the envelope is serialized.
     */
    public String getVistaUserId() {
        return vistaUserId;
    }

    public void setVistaUserId(String vistaUserId) {
        this.vistaUserId = vistaUserId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getCustomerCardName() {
        return customerCardName;
    }

    public void setCustomerCardName(String customerCardName) {
        this.customerCardName = customerCardName;
    }

    public Integer getOrderValueInCents() {
        return orderValueInCents;
    }

    public void setOrderValueInCents(Integer orderValueInCents) {
        this.orderValueInCents = orderValueInCents;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public String getCardCvcNumber() {
        return cardCvcNumber;
    }

    public void setCardCvcNumber(String cardCvcNumber) {
        this.cardCvcNumber = cardCvcNumber;
    }

    public String getTransIdTemp() {
        return transIdTemp;
    }

    public void setTransIdTemp(String transIdTemp) {
        this.transIdTemp = transIdTemp;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getNoOfInstalments() {
        return noOfInstalments;
    }

    public void setNoOfInstalments(String noOfInstalments) {
        this.noOfInstalments = noOfInstalments;
    }

    public String getStrClientClass() {
        return strClientClass;
    }

    public void setStrClientClass(String strClientClass) {
        this.strClientClass = strClientClass;
    }

    public String getStrClientId() {
        return strClientId;
    }

    public void setStrClientId(String strClientId) {
        this.strClientId = strClientId;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getStrClientName() {
        return strClientName;
    }

    public void setStrClientName(String strClientName) {
        this.strClientName = strClientName;
    }

    public String getStrPhone() {
        return strPhone;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }
}
