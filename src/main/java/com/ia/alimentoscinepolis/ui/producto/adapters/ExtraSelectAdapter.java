/*
 * Shows each extra as a checkbox with its name and "+price", and keeps the selected extras as a
 * list of ids seeded from the extras passed in. Checking or unchecking reports to the listener and
 * updates that id list, so recycled rows take their checked state from the ids. A default extra is
 * auto-selected and reported once per id for the adapter's lifetime.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

public class ExtraSelectAdapter extends RecyclerView.Adapter<ExtraSelectAdapter.ViewHolder> {

    private final Context context;
    private final List<ExtraAlimentos> items;
    /**
     * Matched by getId, so equal ids count as the same extra.
     */
    private final List<Integer> idsExtrasSelected;
    /**
     * Ids of defaults already reported, so a later rebind neither reports nor re-checks a default
     * the user has unchecked.
     */
    private final List<Integer> idsDefaultsApplied = new ArrayList<>();

    private ExtrasSelectListener listener;

    public ExtraSelectAdapter(Context context, List<ExtraAlimentos> items, List<ExtraAlimentos> extrasSeleccionados) {
        this.context = context;
        this.items = items;
        this.idsExtrasSelected = new ArrayList<>();

        for (ExtraAlimentos extra : extrasSeleccionados) {
            idsExtrasSelected.add(extra.getId());
        }
    }

    public void setListener(ExtrasSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extra_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExtraAlimentos extra = items.get(position);

        holder.tvNombreExtra.setText(extra.getNombre());
        holder.tvPrecioExtra.setText("+" + CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloat(extra.getPrecio().doubleValue())));

        //evita que el listener de un extra anterior reciba el cambio de estado al reciclar la vista
        holder.checkBox.setOnCheckedChangeListener(null);

        // Set while no listener is attached, so restoring the state does not report a change.
        if (idsExtrasSelected.contains(extra.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A default extra is reported to the listener on its first bind only, even when it is already
        // selected, so setListener must run before binding.
        if (extra.isDefault() && !idsDefaultsApplied.contains(extra.getId())) {
            idsDefaultsApplied.add(extra.getId());
            listener.onExtraSelected(extra);

            if (!idsExtrasSelected.contains(extra.getId())) {
                idsExtrasSelected.add(extra.getId());
                // The change listener is still detached here, so this check adds no second
                // onExtraSelected.
                holder.checkBox.setChecked(true);
            }
        }



        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onExtraSelected(extra);
                    if (!idsExtrasSelected.contains(extra.getId())) {
                        idsExtrasSelected.add(extra.getId());
                    }
                } else {
                    listener.onExtraUnselected(extra);
                    if (idsExtrasSelected.contains(extra.getId())) {
                        // Boxing picks remove(Object), which removes the id rather than the
                        // element at that index.
                        idsExtrasSelected.remove(Integer.valueOf(extra.getId()));
                    }
                }
            }
        });


    }

    /**
     * Refills the caller's list in place; the selected and default id lists are kept, so choices
     * carry over to extras with the same ids.
     */
    public void setExtras(List<ExtraAlimentos> extraAlimentos) {
        items.clear();
        items.addAll(extraAlimentos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvNombreExtra;
        TextView tvPrecioExtra;
        public ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_extra);
            tvNombreExtra = view.findViewById(R.id.tv_extra_name);
            tvPrecioExtra = view.findViewById(R.id.tv_extra_price);
        }
    }

    public interface ExtrasSelectListener {
        public void onExtraSelected(ExtraAlimentos extra);
        public void onExtraUnselected(ExtraAlimentos extra);
    }
}
