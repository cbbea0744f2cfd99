/*
 * Binds a list of Ingrediente rows into a RecyclerView. Each row shows the name, a price only when
 * it is positive, and a border and icon that look selected when the ingredient is default or
 * selected. The icon comes through Glide from a URL that DensityUtils builds from the route list.
 * Selection state lives in the Ingrediente objects themselves. The adapter only reports to
 * IngredienteSelectedListener: while binding default rows, and when a row is tapped.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;

import java.util.List;

import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.RouteBD;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DensityUtils;

public class IngredienteAdapter extends RecyclerView.Adapter<IngredienteAdapter.ViewHolder> {

    private final Context context;
    /**
     * Called from onBindViewHolder and from row clicks without a null check, so setListener must
     * run before the adapter first binds rows.
     */
    private IngredienteSelectedListener listener;
    /**
     * The list is held by reference, not copied. setIngredientes clears and refills this same
     * list, so the caller's list changes with it.
     */
    private final List<Ingrediente> items;
    private final List<RouteBD> routeBDS;

    public IngredienteAdapter(Context context, List<Ingrediente> items, List<RouteBD> routeBDS) {
        this.context = context;
        this.items = items;
        this.routeBDS = routeBDS;
    }

    public void setListener(IngredienteSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ingrediente, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ingrediente ingrediente = items.get(position);

        holder.tvNombreIngrediente.setText(ingrediente.getNombre());
        // Price text is only written for prices above zero; for zero or below the text view is
        // cleared.
        if (ingrediente.getPrecio() > 0) {
            String precioTipo = CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloat(ingrediente.getPrecio()));
            holder.tvPrecioIngrediente.setText(precioTipo);
        } else {
            holder.tvPrecioIngrediente.setText("");
        }

        // Default and selected rows get the same selected border, and only rows that are neither
        // get the plain border. The text colour is black in every branch.
        if (ingrediente.isDefault()) {
            holder.boxIngrediente.setBackground(context.getDrawable(R.drawable.bg_line_selected));
            holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.black_text_color));
        } else {
            if (ingrediente.isSelected()) {
                holder.boxIngrediente.setBackground(context.getDrawable(R.drawable.bg_line_selected));
                holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.black_text_color));
            } else {
                holder.boxIngrediente.setBackground(context.getDrawable(R.drawable.bg_line_border));
                holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.black_text_color));
            }
        }
        // trim() requires getIcono() to be non-null. The trimmed name is what DensityUtils
        // resolves against routeBDS.
        String nameSplitted = ingrediente.getIcono().trim();
        String urlFull = DensityUtils.getUrlIconsFoods(context, routeBDS, nameSplitted, false);
        // Default rows always show the selected icon. They report themselves to the listener with
        // isFromClick false on every bind, including rebinds after scrolling or
        // notifyDataSetChanged.
        if (!urlFull.isEmpty()) {
            if (ingrediente.isDefault()) {
                setIcon(true, urlFull, holder);
                listener.onIngredienteSelected(ingrediente, false);
            } else {
                setIcon(ingrediente.isSelected(), urlFull, holder);
            }
        } else {
            // Clearing first cancels any Glide load still pending on a recycled row, so that load
            // cannot later replace the fallback drawable set below.
            Glide.clear(holder.imgCategoriaIngrediente);
            holder.imgCategoriaIngrediente.setImageResource(ingrediente.isDefault() || ingrediente.isSelected()
                    ? R.drawable.ico_default_selected : R.drawable.ico_default_plain);
        }

        // A new click listener is attached on each bind so it captures this position's ingredient.
        // The tap only reports to the listener; it neither changes isSelected nor rebinds the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIngredienteSelected(ingrediente, true);
            }
        });
    }

    /**
     * Replaces the rows in place and rebinds every visible row. Because of that rebind, default
     * rows notify the listener again.
     */
    public void setIngredientes(List<Ingrediente> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombreIngrediente,
                tvPrecioIngrediente;
        ImageView imgCategoriaIngrediente;
        LinearLayout boxIngrediente;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombreIngrediente = itemView.findViewById(R.id.tv_nombre_ingrediente);
            tvPrecioIngrediente = itemView.findViewById(R.id.tv_precio_ingrediente);
            imgCategoriaIngrediente = itemView.findViewById(R.id.img_ingrediente);
            boxIngrediente = itemView.findViewById(R.id.box_ingrediente);
        }
    }

    /**
     * Both branches load the trimmed URL with a fade-in. The selected state only chooses which
     * default drawable shows while loading and on error.
     */
    public void setIcon(boolean isIngredienteSelected, String urlImageCategory, ViewHolder holder) {
        if (isIngredienteSelected) {
            Glide
                    .with(context)
                    .load(urlImageCategory.trim())
                    .placeholder(R.drawable.ico_default_selected)
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.ico_default_selected)
                    .into(holder.imgCategoriaIngrediente);
        } else {
            Glide
                    .with(context)
                    .load(urlImageCategory.trim())
                    .animate(android.R.anim.fade_in)
                    .placeholder(R.drawable.ico_default_plain)
                    .error(R.drawable.ico_default_plain)
                    .into(holder.imgCategoriaIngrediente);
        }
    }

    /**
     * isFromClick is false for the automatic reports of default ingredients during binding and
     * true for user taps.
     */
    public interface IngredienteSelectedListener {
        void onIngredienteSelected(Ingrediente ingrediente, boolean isFromClick);
    }
}
