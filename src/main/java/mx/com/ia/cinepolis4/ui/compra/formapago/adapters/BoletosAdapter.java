/*
 * Shows one item_boletos row per PaymentMethod in a RecyclerView and passes the tapped row's
 * PaymentMethod to the PaymentMethodListener given at construction. onCreateViewHolder inflates
 * rows with the held Context, onBindViewHolder only attaches the click handler for the row's
 * position, and setPaymentMethods swaps the list contents in place and redraws every row.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;

public class BoletosAdapter extends RecyclerView.Adapter<BoletosAdapter.ViewHolder> {

    //Variables necests
    private Context context;
    /**
     * The backing list belongs to the caller, and setPaymentMethods changes it in place, so the
     * list passed to the constructor must be mutable.
     */
    private List<PaymentMethod> paymentMethods;
    private PaymentMethodListener listener;

    public BoletosAdapter(Context context, List<PaymentMethod> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoletosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boletos, parent, false);
        return new BoletosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoletosAdapter.ViewHolder viewHolder, int position) {
        // The PaymentMethod is captured on each bind and the click listener is replaced each time,
        // so a recycled row reports the element at its latest bound position.
        PaymentMethod paymentMethod = this.paymentMethods.get(position);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.OnPaymentMethodSelected(paymentMethod);
            }
        });
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // If the caller passes the list already held, clear() would empty it before addAll copied
        // from it, leaving no rows. In that case the contents are kept and only the redraw runs.
        if (this.paymentMethods != paymentMethods) {
            this.paymentMethods.clear();
            this.paymentMethods.addAll(paymentMethods);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * Implementacion del viewholder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAsientos;
        public TextView tvBoletos;
        public TextView tvPrecio;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAsientos = itemView.findViewById(R.id.tv_asientos);
            tvBoletos = itemView.findViewById(R.id.tv_boletos);
            tvPrecio = itemView.findViewById(R.id.tv_precio);
        }
    }

    /**
     * Interface para manejar el eveneto click
     */
    public interface PaymentMethodListener {
        void OnPaymentMethodSelected(PaymentMethod paymentMethod);
    }
}
