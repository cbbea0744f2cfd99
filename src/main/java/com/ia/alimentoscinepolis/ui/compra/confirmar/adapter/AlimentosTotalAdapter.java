/*
 * Feeds a RecyclerView from a private copy of the products. setProductos replaces that copy and
 * redraws, onCreateViewHolder inflates one item_alimento_total row, and onBindViewHolder fills its
 * name and price from the product at that position. Rows hold no other state, so the row count and
 * contents depend only on that copy.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

/**
 * The products of the order on the confirmation screen: quantity, name and line total. A deal
 * shows the promotions applied and the deal subtotal.
 */
public class AlimentosTotalAdapter extends RecyclerView.Adapter<AlimentosTotalAdapter.ViewHolder> {

    private final List<Producto> productos = new ArrayList<>();

    /**
     * Clearing before adding means each call replaces the rows rather than appending. A null list
     * leaves zero rows, and notifyDataSetChanged redraws every row because no finer change is
     * tracked.
     */
    public void setProductos(List<Producto> productos) {
        this.productos.clear();
        if (productos != null) {
            this.productos.addAll(productos);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNombre;
        final TextView tvPrecio;

        ViewHolder(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tv_alimento_total_nombre);
            tvPrecio = itemView.findViewById(R.id.tv_alimento_total_precio);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alimento_total, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Producto producto = productos.get(position);
        String formato = holder.itemView.getContext().getString(R.string.cantidad_nombre_producto);
        float precio;
        // For a deal, the count shown is the number of promotions applied and the price is the
        // deal subtotal; otherwise the quantity and getPrecio are used. Both cases go through the
        // same cantidad_nombre_producto format, count first and full name second.
        if (producto.hasDeal()) {
            holder.tvNombre.setText(String.format(formato, producto.getPromotionsApplied(), producto.getNombreCompleto()));
            precio = CurrencyUtils.getTotalFloat(producto.getSubtotalDeal().doubleValue());
        } else {
            holder.tvNombre.setText(String.format(formato, producto.getCantidad(), producto.getNombreCompleto()));
            precio = CurrencyUtils.getTotalFloat(producto.getPrecio().doubleValue());
        }
        // CurrencyUtils turns the float into display money and is given the context for its
        // resources.
        holder.tvPrecio.setText(CurrencyUtils.floatToMoney(holder.itemView.getContext(), precio));
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }
}
