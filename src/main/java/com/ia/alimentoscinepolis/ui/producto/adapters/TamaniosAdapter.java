/*
 * Shows a product's sizes in a RecyclerView and keeps one selected size in tamanioSeleccionado,
 * matched to rows by id. The first bound default size with a non-negative id becomes the selection
 * and is reported to TamanioSelectedListener. Later taps replace the selection, notify the
 * listener and rebind every row, so only rows with the matching id keep the selected border.
 * Callers set palomitas-mix mode, the ingredient count and up-sale state through setters, and
 * these decide which sizes accept taps and whether prices show.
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

import mx.com.ia.cinepolis.core.models.RouteBD;
import mx.com.ia.cinepolis.core.models.Tamanio;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;
import mx.com.ia.cinepolis.core.utils.DensityUtils;

public class TamaniosAdapter extends RecyclerView.Adapter<TamaniosAdapter.ViewHolder> {

    private static final String TAG = "TamaniosAdapter";

    private Context context;
    private List<Tamanio> items;
    private TamanioSelectedListener listener;
    /**
     * Null until a default size is bound or a row is tapped. Once set, the default check in
     * onBindViewHolder is skipped, so the default is reported at most once. Nothing here resets
     * it, including setTamanios.
     */
    private Tamanio tamanioSeleccionado;
    private List<RouteBD> routesBD;
    /**
     * Read only when a row is tapped, so changing it does not need a rebind.
     */
    private int numIngredientesSeleccionados;
    private boolean isPalomitasMix;
    private boolean hasUpSale;

    public TamaniosAdapter(Context context, List<Tamanio> items, List<RouteBD> routesBD) {
        this.context = context;
        this.items = items;
        this.routesBD = routesBD;
    }

    public void setListener(TamanioSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A one-way switch: nothing in this adapter turns the flag off again.
     */
    public void setPalomitasMix() {
        isPalomitasMix = true;
    }

    public void setNumIngredientesSeleccionados(int numIngredientesSeleccionados) {
        this.numIngredientesSeleccionados = numIngredientesSeleccionados;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tamanio, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tamanio tamanio = items.get(position);

        holder.tvNombreTamanio.setText(tamanio.getNombre());
        // The shown price adds the ingredient surcharge to the size price. For example, a price of
        // 45.0 plus an ingredient price of 10.0 is formatted as 55.0.
        Double precioTamanio = tamanio.getPrecio() + tamanio.getPrecioIngrediente();
        String precioTipo = CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloat(precioTamanio));
        holder.tvPrecioTamanio.setText(precioTipo);

        // Valida que sea el primer tamaño seleccionado cuando se carga el producto
        if (tamanioSeleccionado == null) {
            // A default size with a negative id is never chosen as the initial selection.
            if (tamanio.isDefault() && tamanio.getId() >= 0) {
                tamanioSeleccionado = tamanio;
                listener.onTamanioSelected(tamanio);
            }
        }

        String urlFull;
        // Only the background depends on the selection. The icon URL is built the same way in
        // every branch.
        if (tamanioSeleccionado != null) {
            if (tamanioSeleccionado.getId() == tamanio.getId()) {
                holder.boxSizeItem.setBackground(context.getDrawable(R.drawable.bg_line_selected));
                urlFull = DensityUtils.getUrlIconsFoods(context, routesBD, tamanio.getIcono(), false);
            } else {
                holder.boxSizeItem.setBackground(context.getDrawable(R.drawable.bg_line_border));
                urlFull = DensityUtils.getUrlIconsFoods(context, routesBD, tamanio.getIcono(), false);
            }
        } else {
            holder.boxSizeItem.setBackground(context.getDrawable(R.drawable.bg_line_border));
            urlFull = DensityUtils.getUrlIconsFoods(context, routesBD, tamanio.getIcono(), false);
        }

        // When the URL is empty no load starts, and the image view keeps whatever it last showed.
        if (!urlFull.isEmpty()) {
            //Get image from Remote
            Glide.with(context)
                    .load(urlFull.trim())
                    .placeholder(R.drawable.ico_default_plain)
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.ico_default_plain)
                    .into(holder.imgTamanio);
        }

        // Hides the price when there is an up-sale and shows it otherwise.
        if (hasUpSale) {
            holder.tvPrecioTamanio.setVisibility(View.GONE);
        } else {
            holder.tvPrecioTamanio.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In palomitas-mix mode with two or more ingredients chosen, only sizes with id 1
                // or more can be picked. With 2 ingredients, a tap on id 0 does nothing, while a
                // tap on id 1 selects it. In every other case any tap selects.
                if (isPalomitasMix && numIngredientesSeleccionados >= 2) {
                    if (tamanio.getId() >= 1) {
                        tamanioSeleccionado = tamanio;
                        listener.onTamanioSelected(tamanio);
                        // Rebinding all rows moves the selected border from the old row to the new
                        // one.
                        notifyDataSetChanged();
                    }
                } else {
                    tamanioSeleccionado = tamanio;
                    listener.onTamanioSelected(tamanio);
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Replaces the sizes in place, but appends routeBDS to the current route list instead of
     * replacing it. The hasUpSale value then hides or shows every price on the rebind.
     */
    public void setTamanios(List<Tamanio> newItems, List<RouteBD> routeBDS, boolean hasUpSale) {
        items.clear();
        items.addAll(newItems);
        routesBD.addAll(routeBDS);
        this.hasUpSale = hasUpSale;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four child views once per inflated row for reuse while binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombreTamanio,
                tvPrecioTamanio;
        ImageView imgTamanio;
        LinearLayout boxSizeItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombreTamanio = itemView.findViewById(R.id.tv_tamanio_name);
            tvPrecioTamanio = itemView.findViewById(R.id.tv_tamanio_price);
            imgTamanio = itemView.findViewById(R.id.img_tamanio);
            boxSizeItem = itemView.findViewById(R.id.box_size_item);
        }
    }

    /**
     * Receives the default size during the first bind, then the tapped size on each accepted tap.
     */
    public interface TamanioSelectedListener {
        void onTamanioSelected(Tamanio tamanio);
    }

    /**
     * Returns the adapter's live list, the same one setTamanios refills, not a copy.
     */
    public List<Tamanio> getProductSizes() {
        return this.items;
    }
}
