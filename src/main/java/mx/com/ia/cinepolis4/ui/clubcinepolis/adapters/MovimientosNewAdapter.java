/*
 * RecyclerView adapter that turns a list of TransactionTCC into item_movimiento_tcc rows, one row
 * per entry. The view holder looks up its four text views once, when the row is created, and
 * onBindViewHolder only copies date, concept, cinema and points into them. The list is held by
 * reference, not copied, so the caller's later changes appear only after the caller notifies the
 * adapter.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mx.com.ia.cinepolis.core.models.clubcinepolis.TransactionTCC;
import mx.com.ia.cinepolis4.R;

/**
 * Movements of the member's card: date, concept, cinema and the points each one added or used.
 */
public class MovimientosNewAdapter extends RecyclerView.Adapter<MovimientosNewAdapter.MovimientoViewHolder> {

    /**
     * Held by reference; its size is the row count.
     */
    private final List<TransactionTCC> transactions;
    private final Activity activity;

    public MovimientosNewAdapter(List<TransactionTCC> transactions, Activity activity) {
        this.transactions = transactions;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MovimientoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so its layout params apply.
        return new MovimientoViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_movimiento_tcc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovimientoViewHolder holder, int position) {
        // position ranges from 0 to transactions.size() - 1.
        TransactionTCC transaction = transactions.get(position);
        holder.tvDate.setText(transaction.getDate());
        holder.tvConcept.setText(transaction.getConcept());
        holder.tvCinema.setText(transaction.getCinema());
        // String.valueOf turns the number into text; an int passed on its own to setText would be
        // taken as a string resource id.
        holder.tvPoints.setText(String.valueOf(transaction.getPoints()));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class MovimientoViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvConcept;
        final TextView tvCinema;
        final TextView tvPoints;

        MovimientoViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_movimiento_date);
            tvConcept = itemView.findViewById(R.id.tv_movimiento_concept);
            tvCinema = itemView.findViewById(R.id.tv_movimiento_cinema);
            tvPoints = itemView.findViewById(R.id.tv_movimiento_points);
        }
    }
}
