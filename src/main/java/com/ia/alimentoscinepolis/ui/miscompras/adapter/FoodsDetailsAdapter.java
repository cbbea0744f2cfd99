/*
 * Shows a fixed list of food order lines in a RecyclerView, one row per line with its name and
 * formatted price. The constructor copies the given list once, so later changes to it are not
 * shown. The cents flag chosen then decides, for every row, how the stored price is read.
 */
package com.ia.alimentoscinepolis.ui.miscompras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.realm.DetalleAlimentos;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

/**
 * The food lines of a stored order with their prices. buyWithCents tells that the stored prices
 * are in cents; otherwise they are in currency units.
 */
public class FoodsDetailsAdapter extends RecyclerView.Adapter<FoodsDetailsAdapter.ViewHolder> {

    /**
     * The adapter's own copy, never null; it is empty when the constructor gets null.
     */
    private final List<DetalleAlimentos> items = new ArrayList<>();
    private final boolean buyWithCents;

    public FoodsDetailsAdapter(List<DetalleAlimentos> items, boolean buyWithCents) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.buyWithCents = buyWithCents;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_food_detail_name);
            tvPrice = itemView.findViewById(R.id.tv_food_detail_price);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetalleAlimentos detalle = items.get(position);
        holder.tvName.setText(detalle.getFoodNameDetail());
        // With buyWithCents the stored price goes through CurrencyUtils.getTotalFloat; otherwise
        // it is cast to float as it is. Both paths end in floatToMoney, which formats with the
        // row's context.
        float price = buyWithCents ? CurrencyUtils.getTotalFloat(detalle.getFoodPrice()) : (float) detalle.getFoodPrice();
        holder.tvPrice.setText(CurrencyUtils.floatToMoney(holder.itemView.getContext(), price));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
