/*
 * Lists the food orders kept on the device, one row each with confirmation code, cinema name and
 * date. On every onResume the presenter is asked for the orders, and onGetPedidos copies the
 * result into the list the adapter reads, shows or hides the empty message and refreshes the list.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.realm.PedidoAlimentos;
import mx.com.ia.cinepolis.core.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Food orders stored on the device: confirmation code, cinema and date of each one.
 */
public class MisPedidosFragment extends BaseFragment<MisPedidosModel, MisPedidosView, MisPedidosPresenter>
        implements MisPedidosView {

    /**
     * This one list is the adapter's data. It is final and refilled in place, so the adapter
     * always reads the current orders.
     */
    private final List<PedidoAlimentos> pedidos = new ArrayList<>();
    /**
     * An anonymous adapter created in initView, and notified by onGetPedidos.
     */
    private RecyclerView.Adapter<PedidoViewHolder> adapter;
    /**
     * Shown only when the list is empty, after onGetPedidos has run.
     */
    private View emptyMessage;

    public static MisPedidosFragment newInstance() {
        return new MisPedidosFragment();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        emptyMessage = view.findViewById(R.id.ll_no_hay_pedidos);
        RecyclerView recyclerView = view.findViewById(R.id.rv_mis_pedidos);
        adapter = new RecyclerView.Adapter<PedidoViewHolder>() {
            @NonNull
            @Override
            public PedidoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new PedidoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mis_pedidos, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull PedidoViewHolder holder, int position) {
                // The position indexes the shared list, whose size getItemCount reports.
                PedidoAlimentos pedido = pedidos.get(position);
                holder.tvCodigo.setText(pedido.getCodigoConfirmacion());
                holder.tvCinema.setText(pedido.getCinemaName());
                holder.tvFecha.setText(pedido.getDatetime());
            }

            @Override
            public int getItemCount() {
                return pedidos.size();
            }
        };
        // Rows are stacked top to bottom in a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The orders are read again on every resume, so orders saved while this screen was hidden
        // show up when it comes back.
        getPresenter().getMisPedidos();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mis_pedidos;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected MisPedidosModel createPresentationModel() {
        return new MisPedidosModel();
    }

    @Override
    public void onGetPedidos(List<PedidoAlimentos> pedidos) {
        // Clear, then add: a null result leaves the list empty instead of keeping the old rows.
        this.pedidos.clear();
        if (pedidos != null) {
            this.pedidos.addAll(pedidos);
        }
        // For example, 0 orders makes the message VISIBLE, and 3 orders makes it GONE.
        emptyMessage.setVisibility(this.pedidos.isEmpty() ? View.VISIBLE : View.GONE);
        // The whole list changes at once, so a full refresh is used instead of per-item notices.
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the three text views once per row view, so binding a row only sets text.
     */
    static class PedidoViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCodigo;
        final TextView tvCinema;
        final TextView tvFecha;

        PedidoViewHolder(View itemView) {
            super(itemView);
            tvCodigo = itemView.findViewById(R.id.tv_pedido_codigo);
            tvCinema = itemView.findViewById(R.id.tv_pedido_cinema);
            tvFecha = itemView.findViewById(R.id.tv_pedido_fecha);
        }
    }
}
