package mx.com.ia.cinepolis4.utils.dialog.selectticket;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.benefits.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.beans.OnSelectCardPromotionListener;

/**
 * List of the promotions that can be applied to the tickets. The one already applied is left
 * out, and without benefits for the showtime only the cards are offered. Picking one closes the
 * dialog and reports it.
 */
public class SelectCardPromotionDialog extends DialogFragment {

    private static final String CODE_LOYALTY = "club-cinepolis";

    private final List<FoliosRedemptionResponse> promotions = new ArrayList<>();
    private OnSelectCardPromotionListener listener;

    /**
     * @param isActiveTCC      the loyalty account is already applied
     * @param isAnnualPass     the annual pass is already applied
     * @param hasBenefits      the showtime accepts benefits other than cards
     */
    public void setData(List<FoliosRedemptionResponse> foliosRedemptionResponses, OnSelectCardPromotionListener listener,
                        boolean isActiveTCC, boolean isAnnualPass, boolean hasBenefits) {
        this.listener = listener;
        promotions.clear();
        if (foliosRedemptionResponses == null) {
            return;
        }
        for (FoliosRedemptionResponse promotion : foliosRedemptionResponses) {
            if (isActiveTCC && CODE_LOYALTY.equals(promotion.getCode())) {
                continue;
            }
            if (isAnnualPass && "pase-anual".equals(promotion.getCode())) {
                continue;
            }
            if (!hasBenefits && !promotion.isCard()) {
                continue;
            }
            promotions.add(promotion);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[promotions.size()];
        for (int i = 0; i < promotions.size(); i++) {
            names[i] = promotions.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.select_promotion);
        if (names.length == 0) {
            builder.setMessage(R.string.select_promotion_empty)
                    .setPositiveButton(R.string.accept, null);
        } else {
            builder.setItems(names, (dialog, which) -> {
                if (listener != null) {
                    listener.onSelectCardPromotion(promotions.get(which));
                }
            });
        }
        return builder.create();
    }
}
