package mx.com.ia.cinepolis4.ui.boletos;

import mx.com.ia.cinepolis.core.models.ExtraCompras;
import mx.com.ia.cinepolis.core.models.compra.Transaction;
import mx.com.ia.cinepolis.core.ui.base.BaseMvpView;

/**
 * Callback of the ticket detail.
 */
public interface MisBoletosDetailView extends BaseMvpView {

    /**
     * formattedIva is the ticket descriptions joined in one line; extra is null when the purchase
     * stored no extra data.
     */
    void updateTicket(Transaction transaction, String formattedIva, ExtraCompras extra);
}
