package mx.com.ia.cinepolis4.utils.dialog.selectticket.beans;

import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;

/**
 * The user chose the promotion (card, pass, loyalty benefit) to apply to the tickets.
 */
public interface OnSelectCardPromotionListener {
    void onSelectCardPromotion(FoliosRedemptionResponse foliosRedemptionResponse);
}
