package mx.com.ia.cinepolis.core.models.api.responses.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Settings of a showtime: its alerts and the payment methods it does not take.
 */
public class TicketsSettingsResponse extends BaseBean {

    private List<TicketAlert> alerts = new ArrayList<>();

    @SerializedName("payment_methods_disabled")
    private List<String> paymentMethodsDisabled;

    public List<TicketAlert> getAlerts() {
        return alerts;
    }

    public List<String> getPaymentMethodsDisabled() {
        return paymentMethodsDisabled;
    }

    /**
     * The alert of the purchase confirmation (the one with an image), or null.
     */
    public TicketAlert filterPurchasesConfirmationImage() {
        if (alerts == null) {
            return null;
        }
        for (TicketAlert alert : alerts) {
            if ("purchases_confirmation".equals(alert.getSection()) && alert.getImage() != null
                    && !alert.getImage().isEmpty()) {
                return alert;
            }
        }
        return null;
    }
}
