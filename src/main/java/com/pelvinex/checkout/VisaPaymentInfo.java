package com.pelvinex.checkout;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What the merchant asks the checkout to charge: amounts, currency, order data and the merchant
 * it is charged for. Set on the library before the checkout starts and read by the checkout
 * screen.
 */
public class VisaPaymentInfo implements Serializable {

    /**
     * What the button on the review screen does.
     */
    public enum UserReviewAction {
        CONTINUE
    }

    private String currency;
    private UserReviewAction userReviewAction;
    private String description;
    private String orderId;
    private VisaMerchantInfo visaMerchantInfo;
    private BigDecimal subtotal;
    private BigDecimal total;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserReviewAction(UserReviewAction userReviewAction) {
        this.userReviewAction = userReviewAction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public VisaMerchantInfo getVisaMerchantInfo() {
        return visaMerchantInfo;
    }

    public void setVisaMerchantInfo(VisaMerchantInfo visaMerchantInfo) {
        this.visaMerchantInfo = visaMerchantInfo;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
