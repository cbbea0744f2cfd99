/*
 * Turns a list of Card objects into rows of item_mis_tarjetas, each held by a TarjetaViewHolder
 * that caches the type and number text views. The adapter keeps its own list: the constructor and
 * update copy the given cards into it, and getItem and binding read only from that copy. Labels
 * come from the Activity's string resources, and clicks on TipoTarjeta.SPREEDLY rows go to a
 * listener that may be set later with setInterfaceTarjetaSpreedly.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.TipoTarjeta;
import mx.com.ia.cinepolis4.R;

/**
 * Rows of the saved cards: the kind of card and its number, masked to the last four digits when
 * those are known. A slot with no number reads "not added". Spreedly wallet cards are clickable.
 */
public class TarjetasAdapter extends RecyclerView.Adapter<TarjetasAdapter.TarjetaViewHolder> {

    public interface TarjetaSpreedlyImp {
        void onClickTarjetaSpreedly(Card card);
    }

    private final Activity activity;
    /**
     * Filled by copying, so later changes to the caller's list do not reach the rows until update
     * is called.
     */
    private final List<Card> cards = new ArrayList<>();
    private TarjetaSpreedlyImp tarjetaSpreedlyImp;

    public TarjetasAdapter(Activity activity, List<Card> cards) {
        this.activity = activity;
        this.cards.addAll(cards);
    }

    public void setInterfaceTarjetaSpreedly(TarjetaSpreedlyImp tarjetaSpreedlyImp) {
        this.tarjetaSpreedlyImp = tarjetaSpreedlyImp;
    }

    public Card getItem(int position) {
        return cards.get(position);
    }

    /**
     * Replaces the whole list and redraws every row at once, with no per-item change
     * notifications.
     */
    public void update(List<Card> newCards) {
        cards.clear();
        cards.addAll(newCards);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TarjetaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_mis_tarjetas, parent, false);
        return new TarjetaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TarjetaViewHolder holder, int position) {
        Card card = cards.get(position);
        holder.tvType.setText(getTypeLabel(card.getTipoTarjeta()));
        holder.tvNumber.setText(getNumberLabel(card));
        // Holders are recycled, so the else branch must clear the listener; otherwise a row of
        // another type could keep the click set when its holder last showed a SPREEDLY card.
        if (card.getTipoTarjeta() == TipoTarjeta.SPREEDLY) {
            holder.itemView.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set after binding, and with
                // none set the click does nothing.
                if (tarjetaSpreedlyImp != null) {
                    tarjetaSpreedlyImp.onClickTarjetaSpreedly(card);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    private String getTypeLabel(TipoTarjeta tipoTarjeta) {
        if (tipoTarjeta == TipoTarjeta.PASE_ANUAL) {
            return activity.getString(R.string.payment_method_label_annual_pass);
        } else if (tipoTarjeta == TipoTarjeta.CLUB_CINEPOLIS) {
            return activity.getString(R.string.title_tcc);
        }
        // Any other type, null included, reads as a bank card.
        return activity.getString(R.string.payment_method_label_bank_card);
    }

    private String getNumberLabel(Card card) {
        String lastFour = card.getLastFourDigits();
        // The last four digits win over the full number: lastFour "1234" fills the masked pattern
        // with "1234" whatever getNumeroTarjeta holds; with lastFour null or "" and an empty
        // number the row reads "not added", otherwise the stored number shows as is.
        if (lastFour != null && !lastFour.isEmpty()) {
            return String.format(activity.getString(R.string.mis_tarjetas_masked_number), lastFour);
        }
        String number = card.getNumeroTarjeta();
        if (number == null || number.isEmpty()) {
            return activity.getString(R.string.mis_tarjetas_not_added);
        }
        return number;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class TarjetaViewHolder extends RecyclerView.ViewHolder {
        final TextView tvType;
        final TextView tvNumber;

        TarjetaViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_tarjeta_tipo);
            tvNumber = itemView.findViewById(R.id.tv_tarjeta_numero);
        }
    }
}
