/*
 * Lists products in rows that report taps to the listener. setProductos replaces the items along
 * with the image route, the fallback drawable and the hide-price flag, which apply to every row.
 * Pictures load through Glide from the route plus the trimmed image name. The fallback drawable
 * serves as placeholder, as error image, and as the picture when either part is empty.
 */
package com.ia.alimentoscinepolis.ui.categorias.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

/**
 * The products of a category with their picture (thumbnail route plus the product's image) and,
 * unless the category hides prices, their base price.
 */
public class ProductosAdapter extends RecyclerView.Adapter<ProductosAdapter.ViewHolder> {

    public interface OnProductoClick {
        void onProductoClick(Producto producto);
    }

    private final List<Producto> productos = new ArrayList<>();
    private final OnProductoClick listener;
    /**
     * Defaults used before the first setProductos call: no route and the classics picture.
     */
    private String rutaImagenes = "";
    private int imagenGenerica = R.drawable.icon_clasicos;
    private boolean ocultarPrecio;

    public ProductosAdapter(OnProductoClick listener) {
        this.listener = listener;
    }

    public void setProductos(List<Producto> productos, String rutaImagenes, int imagenGenerica, boolean ocultarPrecio) {
        this.productos.clear();
        this.productos.addAll(productos);
        this.rutaImagenes = rutaImagenes;
        this.imagenGenerica = imagenGenerica;
        this.ocultarPrecio = ocultarPrecio;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgProducto;
        final TextView tvNombre;
        final TextView tvPrecio;

        ViewHolder(View itemView) {
            super(itemView);
            imgProducto = itemView.findViewById(R.id.img_producto_alimentos);
            tvNombre = itemView.findViewById(R.id.tv_producto_alimentos_nombre);
            tvPrecio = itemView.findViewById(R.id.tv_producto_alimentos_precio);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_producto_alimentos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Producto producto = productos.get(position);
        holder.tvNombre.setText(producto.getNombreCompleto());
        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if (ocultarPrecio) {
            holder.tvPrecio.setVisibility(View.GONE);
        } else {
            holder.tvPrecio.setVisibility(View.VISIBLE);
            // CurrencyUtils converts the base price to a float, then formats it as money for the
            // row's context.
            holder.tvPrecio.setText(CurrencyUtils.floatToMoney(holder.itemView.getContext(),
                    CurrencyUtils.getTotalFloat(producto.getPrecioSencillo())));
        }
        String imagen = producto.getImagen() != null ? producto.getImagen().trim() : "";
        // An empty route, which the fragment passes when no thumbnail route is found, sends every
        // row to the fallback picture.
        if (!rutaImagenes.isEmpty() && !imagen.isEmpty()) {
            Glide.with(holder.itemView.getContext()).load(rutaImagenes.concat(imagen))
                    .placeholder(imagenGenerica).error(imagenGenerica).fitCenter().into(holder.imgProducto);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so that load
            // cannot later overwrite the fallback picture.
            Glide.clear(holder.imgProducto);
            holder.imgProducto.setImageResource(imagenGenerica);
        }
        // Each bind sets a new click target for the product now in this row.
        holder.itemView.setOnClickListener(v -> listener.onProductoClick(producto));
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }
}
