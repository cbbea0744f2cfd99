/*
 * Shows categories as tiles that report taps to the listener given at construction. Each tile's
 * picture comes from the static key-to-drawable mapping, which the fragment also uses for the
 * product fallback picture.
 */
package com.ia.alimentoscinepolis.ui.categorias.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the menu, each with the picture of its kind of food.
 */
public class CategoriasAdapter extends RecyclerView.Adapter<CategoriasAdapter.ViewHolder> {

    public interface OnCategoriaClick {
        void onCategoriaClick(Categoria categoria);
    }

    private final List<Categoria> categorias = new ArrayList<>();
    private final OnCategoriaClick listener;

    public CategoriasAdapter(OnCategoriaClick listener) {
        this.listener = listener;
    }

    /**
     * The adapter keeps its own list: it clears it and copies the incoming items in, so later
     * changes to the caller's list do not show until setCategorias is called again.
     */
    public void setCategorias(List<Categoria> categorias) {
        this.categorias.clear();
        this.categorias.addAll(categorias);
        notifyDataSetChanged();
    }

    /**
     * The generic picture of a kind of food, by the key of its top category; the classics picture
     * for an unknown or missing key.
     */
    @DrawableRes
    public static int getImagenGenerica(String clave) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (clave == null) {
            return R.drawable.icon_clasicos;
        }
        // Keys must match exactly, including case. For example, Cafe, or cafe with a trailing
        // space, falls to the default classics picture.
        switch (clave) {
            case "bar":
                return R.drawable.icon_bar;
            case "baguis":
                return R.drawable.icon_bagui;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            case "cafe":
                return R.drawable.icon_cafe;
            case "crepas":
                return R.drawable.icon_crepa;
            case "snacks":
                return R.drawable.icon_snacks;
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "ensaladas":
                return R.drawable.icon_ensalada;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "sushi":
                return R.drawable.icon_sushi;
            case "reposteria":
                return R.drawable.icon_reposteria;
            default:
                return R.drawable.icon_clasicos;
        }
    }

    /**
     * Holds the picture and name views, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgCategoria;
        final TextView tvNombre;

        ViewHolder(View itemView) {
            super(itemView);
            imgCategoria = itemView.findViewById(R.id.img_categoria_alimentos);
            tvNombre = itemView.findViewById(R.id.tv_categoria_alimentos);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categoria_alimentos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambda captures this position's category, so a recycled holder gets a new click
        // target on each bind.
        final Categoria categoria = categorias.get(position);
        holder.tvNombre.setText(categoria.getNombre());
        holder.imgCategoria.setImageResource(getImagenGenerica(categoria.getClave()));
        holder.itemView.setOnClickListener(v -> listener.onCategoriaClick(categoria));
    }

    @Override
    public int getItemCount() {
        return categorias.size();
    }
}
