/*
 * Lists suggested products with their name, price, description and image, plus an add button on
 * each row. Every row uses one placeholder icon, chosen once in the constructor from the parent
 * category key. Image URLs are built from the app-wide route list, using the thumbnail route for
 * the row and the detail route for the product screen. Tapping add opens ProductoActivity with the
 * product's id, name, detail image URL and parent category key, then tells the SugerenciaListener.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

import rx.Observable;

public class SugerenciasAdapter extends RecyclerView.Adapter<SugerenciasAdapter.ViewHolder> {

    private List<Producto> items;
    private Context context;
    private SugerenciaListener listener;
    /**
     * Resolved once from the parent category key, so every row shares this placeholder and error
     * icon.
     */
    private int imagenGenerica;
    private String claveCategoriaPadre;

    public SugerenciasAdapter(Context context, List<Producto> productos, String claveCatPadre) {
        this.context = context;
        this.items = productos;
        this.claveCategoriaPadre = claveCatPadre;
        // The key must not be null, because a switch on a null String throws NullPointerException.
        imagenGenerica = getImagenGenerica(claveCatPadre);
    }

    public void setListener(SugerenciaListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sugerido, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Producto producto = items.get(position);
        holder.tvNombreProducto.setText(producto.getNombre());
        // Unlike the cross-sell list, the raw price is formatted straight from its float value,
        // with no total calculation or string pattern.
        holder.tvPrecio.setText(CurrencyUtils.floatToMoney(context, producto.getPrecio().floatValue()));
        holder.tvDescripcion.setText(producto.getDescripcion());

        // The thumbnail route is looked up again on each bind; with no single matching route the
        // URL is just the image name.
        String img = getPathThump().concat(producto.getImagen());
        Glide.with(context)
                .load(img.trim())
                .placeholder(imagenGenerica)
                .error(imagenGenerica)
                .into(holder.imgProducto);

        // The click handler captures this row's product, so the extras always describe the product
        // shown when the row was bound.
        holder.btnAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductoActivity.class);
                intent.putExtra("IdProducto", producto.getId());
                intent.putExtra("NombreProducto", producto.getNombreCompleto());
                intent.putExtra("UrlImagen", getPathDetail().concat(producto.getImagen()));
                intent.putExtra("ClaveCatPadre", claveCategoriaPadre);
                context.startActivity(intent);

                // The activity is started first, and then the listener is told. setListener must
                // have been called before any tap, or this call fails.
                listener.OnAgregarProducto();
            }
        });
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes as well,
     * then redraws all rows.
     */
    public void update(List<Producto> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProducto;
        TextView tvNombreProducto;
        TextView tvPrecio;
        TextView tvDescripcion;
        Button btnAgregar;

        public ViewHolder(View itemView) {
            super(itemView);
            imgProducto = itemView.findViewById(R.id.img_alimento);
            tvNombreProducto = itemView.findViewById(R.id.tv_nombre);
            tvPrecio = itemView.findViewById(R.id.tv_precio);
            tvDescripcion = itemView.findViewById(R.id.tv_descripcion);
            btnAgregar = itemView.findViewById(R.id.btn_agregar);
        }
    }

    /**
     * Filters the routes synchronously with an RxJava Observable and collects the ones whose key
     * matches the producto_thumb string.
     */
    private String getPathThump() {
        String url = "";
        List<Route> routes = App.getInstance().getRoutes();
        if(routes != null) {
            List<Route> routeList = new ArrayList<>();
            Observable<Route> source = Observable.from(routes);
            source.filter(route -> route.getKey().equals(context.getString(R.string.producto_thumb))).subscribe(routeList::add);
            // A URL is used only when exactly one route matches; zero matches, several matches or
            // a null route list all give an empty string.
            if(routeList.size() == 1) {
                url = routeList.get(0).getUrl();
            }
        }
        return url;
    }

    /**
     * Works like getPathThump but matches the producto_detalle key; this URL is used only for the
     * image passed to ProductoActivity.
     */
    private String getPathDetail() {
        String url = "";
        List<Route> routes = App.getInstance().getRoutes();
        if(routes != null) {
            List<Route> routeList = new ArrayList<>();
            Observable<Route> source = Observable.from(routes);
            source.filter(route -> route.getKey().equals(context.getString(R.string.producto_detalle))).subscribe(routeList::add);
            if(routeList.size() == 1) {
                url = routeList.get(0).getUrl();
            }
        }
        return url;
    }

    /**
     * Keys not listed here fall back to icon_clasicos.
     */
    private int getImagenGenerica(String claveCategoriaPadre) {
        int imagen = R.drawable.icon_clasicos;
        switch (claveCategoriaPadre) {
            case "crepas":
                imagen = R.drawable.icon_crepa;
                break;
            case "bar":
                imagen = R.drawable.icon_bar;
                break;
            case "cafe":
                imagen = R.drawable.icon_cafe;
                break;
            case "clasicos":
                imagen = R.drawable.icon_clasicos;
                break;
            case "combos-alimentos":
                imagen = R.drawable.icon_combo;
                break;
            case "dulceria":
                imagen = R.drawable.icon_dulceria;
                break;
            case "ensaladas":
                imagen = R.drawable.icon_ensalada;
                break;
            case "baguis":
                imagen = R.drawable.icon_bagui;
                break;
            case "sushi":
                imagen = R.drawable.icon_sushi;
                break;
            case "frappes":
                imagen = R.drawable.icon_frappe_smoothie;
                break;
            case "snacks":
                imagen = R.drawable.icon_snacks;
                break;
            case "reposteria":
                imagen = R.drawable.icon_reposteria;
                break;
        }
        return imagen;
    }

    public interface SugerenciaListener {
        void OnAgregarProducto();
    }
}
