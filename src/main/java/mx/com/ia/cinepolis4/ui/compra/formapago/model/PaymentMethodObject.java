package mx.com.ia.cinepolis4.ui.compra.formapago.model;

import java.io.Serializable;

/**
 * The payment method the buyer chose, with the label and icons shown for it in the lists, on the
 * confirmation and on the finished-purchase summary.
 */
public class PaymentMethodObject implements Serializable {

    private PaymentMethod paymentMethod;
    private String paymentMethodLabel;
    private String paymentMethodIcon;
    private int paymentMethodDefaultIcon;

    public PaymentMethodObject() {
    }

    public PaymentMethodObject(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodLabel() {
        return paymentMethodLabel;
    }

    public void setPaymentMethodLabel(String paymentMethodLabel) {
        this.paymentMethodLabel = paymentMethodLabel;
    }

    /**
     * Address of the icon image, "" when the method has none.
     */
    public String getPaymentMethodIcon() {
        return paymentMethodIcon;
    }

    public void setPaymentMethodIcon(String paymentMethodIcon) {
        this.paymentMethodIcon = paymentMethodIcon;
    }

    /**
     * Drawable resource shown when the icon image can't be loaded.
     */
    public int getPaymentMethodDefaultIcon() {
        return paymentMethodDefaultIcon;
    }

    public void setPaymentMethodDefaultIcon(int paymentMethodDefaultIcon) {
        this.paymentMethodDefaultIcon = paymentMethodDefaultIcon;
    }
}
