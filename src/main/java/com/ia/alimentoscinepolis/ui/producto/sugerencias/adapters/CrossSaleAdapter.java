/*
 * Shows a list of cross-sell products as cards, each with its name, price, image, description,
 * chosen ingredients and size, and lets the user toggle each card on and off. onBindViewHolder
 * fills each card from the shared product list and reads the toggle state for that position to
 * pick the card background. A tap flips that state, changes the background right away and reports
 * the product and its former state to the ProductSelected listener so the caller can change its
 * total. Image URLs are built from the app-wide route list, and the placeholder icon comes from
 * the category key of the product being bound.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import java.util.List;

import mx.com.ia.cinepolis.core.models.CategoriaIngrediente;
import mx.com.ia.cinepolis.core.models.Ingrediente;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

public class CrossSaleAdapter extends RecyclerView.Adapter<CrossSaleAdapter.ViewHolder> {

    private Context context;
    private List<Producto> crossSaleList;
    private ProductSelected productSelectedListener;
    /**
     * Toggle state per adapter position; positions never tapped read as true, so every card starts
     * in the "true" state with the bg_line_border background.
     */
    private SparseBooleanArray passengerSelectedState = new SparseBooleanArray();
    /**
     * Last non-null category key seen during binding, shared between binds and read by
     * getGenericImage to choose the placeholder icon.
     */
    private String categoryKey = "";

    /**
     * The list is kept by reference, so the adapter shows whatever the caller's list holds when it
     * binds.
     */
    public CrossSaleAdapter(final Context _context, final List<Producto> _crossSaleList, ProductSelected _productSelectedListener){
        context = _context;
        crossSaleList = _crossSaleList;
        productSelectedListener = _productSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_cross_sale, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Producto product = crossSaleList.get(position);
        holder.tvProductName.setText(product.getNombreCompleto());
        // The price goes through CurrencyUtils.getTotalFloat before formatting and is then put
        // into the carrito_total string pattern.
        holder.tvProductPrice.setText(String.format(context.getString(R.string.carrito_total), CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloat(product.getPrecio().doubleValue()))));

        // Base thumbnail URL plus the product's image name; if no thumbnail route is found the
        // base is empty and only the image name is loaded.
        String url = getRoutes() + product.getImagen();
        // A product without a category keeps the key of an earlier bound product, so its
        // placeholder follows whichever card was bound before it.
        if(product.getClaveCategoria() != null)
            categoryKey = product.getClaveCategoria();

        // The same category icon is used while loading and if loading fails.
        @DrawableRes int iconRes = getGenericImage();
        Glide.with(context)
                .load(url.trim())
                .placeholder(iconRes)
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .error(iconRes)
                .into(holder.ivProductImage);

        setFullDescription(product, holder);

        // Rebinding restores the background from the stored toggle state, so a recycled view does
        // not keep the look of another position.
        holder.mainContent.setBackgroundResource(isPassengerSelected(position)
                ? R.drawable.bg_line_border : R.drawable.bg_line_selected);

        // The position is read when the tap happens, not when the card is bound, so it stays
        // correct after items move.
        holder.itemView.setOnClickListener(view ->
                itemSelected(holder.getAdapterPosition(), holder.mainContent, product));
    }

    @Override
    public int getItemCount() {
        return crossSaleList.size();
    }

    /**
     * Each optional row is shown only when it has content; the ingredients and size rows also hide
     * or show their labels with them.
     */
    private void setFullDescription(Producto producto, @NonNull ViewHolder holder) {
        if (!producto.getDescripcion().isEmpty()) {
            holder.tvProductDescription.setText(producto.getDescripcion());
            holder.tvProductDescription.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductDescription.setVisibility(View.GONE);
        }

        String stringIngredientes = getIngredients(producto);
        if (!stringIngredientes.isEmpty()) {
            holder.tvProductIngredients.setText(stringIngredientes);
            holder.tvProductIngredients.setVisibility(View.VISIBLE);
            holder.tvLabelProductIngredients.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductIngredients.setVisibility(View.GONE);
            holder.tvLabelProductIngredients.setVisibility(View.GONE);
        }

        // The size row needs a selected size with a non-empty name; a missing size or a blank name
        // hides both the value and its label.
        if(producto.getTamanioSeleccionado() != null && !producto.getTamanioSeleccionado().getNombre().isEmpty()) {
            holder.tvProductSize.setText(producto.getTamanioSeleccionado().getNombre());
            holder.tvProductSize.setVisibility(View.VISIBLE);
            holder.tvLabelSize.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductSize.setVisibility(View.GONE);
            holder.tvLabelSize.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every route and keeps the URL of the last one whose key matches the producto_thumb
     * string and whose URL is not empty; returns an empty string when none match.
     */
    private String getRoutes() {
        String path = "";
        for (Route routes : App.getInstance().getRoutes()) {
            if(routes.getKey().equals(context.getString(R.string.producto_thumb))) {
                if(!routes.getUrl().isEmpty()) {
                    path = routes.getUrl();
                }
            }
        }
        return path;
    }

    @DrawableRes
    private int getGenericImage() {
        @DrawableRes int iconRes = R.drawable.icon_clasicos;
        // Any key not listed here, including the empty initial value, keeps the icon_clasicos
        // default.
        switch (categoryKey) {
            case "crepas":
                iconRes = R.drawable.icon_crepa;
                break;
            case "bar":
                iconRes = R.drawable.icon_bar;
                break;
            case "cafe":
                iconRes = R.drawable.icon_cafe;
                break;
            case "clasicos":
                iconRes = R.drawable.icon_clasicos;
                break;
            case "combos-alimentos":
                iconRes = R.drawable.icon_combo;
                break;
            case "dulceria":
                iconRes = R.drawable.icon_dulceria;
                break;
            case "ensaladas":
                iconRes = R.drawable.icon_ensalada;
                break;
            case "baguis":
                iconRes = R.drawable.icon_bagui;
                break;
            case "sushi":
                iconRes = R.drawable.icon_sushi;
                break;
            case "frappes":
                iconRes = R.drawable.icon_frappe_smoothie;
                break;
            case "snacks":
                iconRes = R.drawable.icon_snacks;
                break;
            case "reposteria":
                iconRes = R.drawable.icon_reposteria;
                break;
        }
        return iconRes;
    }

    /**
     * The listener gets the state from before the tap: a card in the true state reports true,
     * turns bg_line_selected and is stored as false, and a tap on it again reports false and
     * restores bg_line_border.
     */
    private void itemSelected(int position, View view, Producto product) {
        if (isPassengerSelected(position)) {
            productSelectedListener.updateTotal(product, true);
            view.setBackgroundResource(R.drawable.bg_line_selected);
            passengerSelectedState.put(position, false);
        } else {
            productSelectedListener.updateTotal(product, false);
            view.setBackgroundResource(R.drawable.bg_line_border);
            passengerSelectedState.put(position, true);
        }
    }

    private Boolean isPassengerSelected(int position) {
        // Defaults to true for positions with no entry, which matches the untapped starting state.
        return passengerSelectedState.get(position, true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductName, tvProductPrice, tvProductDescription,
                tvLabelProductIngredients, tvProductIngredients, tvLabelSize, tvProductSize;
        ImageView ivProductImage;
        ConstraintLayout mainContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.product_name);
            tvProductPrice = itemView.findViewById(R.id.product_price);
            tvProductDescription = itemView.findViewById(R.id.product_description);
            tvLabelProductIngredients = itemView.findViewById(R.id.label_ingredients);
            tvProductIngredients = itemView.findViewById(R.id.ingredients);
            tvLabelSize = itemView.findViewById(R.id.label_size);
            tvProductSize = itemView.findViewById(R.id.size);
            ivProductImage = itemView.findViewById(R.id.product_image);
            mainContent = itemView.findViewById(R.id.main_content);
        }
    }

    /**
     * Joins the names of the selected ingredients from every ingredient category, each followed by
     * ", ", and returns an empty string when there are no categories or no selected ingredients.
     */
    private String getIngredients(Producto producto) {
        String respuesta = "";

        if (producto.getCategoriasIngredientes() != null && !producto.getCategoriasIngredientes().isEmpty()) {
            for (CategoriaIngrediente categoria : producto.getCategoriasIngredientes()) {
                for (Ingrediente ingrediente : categoria.getIngredientesSeleccionados()) {
                    respuesta = respuesta.concat(String.format("%s, ", ingrediente.getNombre()));
                }
            }
        }

        if (!respuesta.isEmpty()) {
            // Cuts at the last comma to drop the trailing separator, for example "Queso, Jamón, "
            // becomes "Queso, Jamón"; commas inside names stay because the trailing one is always
            // the last.
            respuesta = respuesta.substring(0, respuesta.lastIndexOf(",")).concat("");
        }

        return respuesta;
    }

    /**
     * Called once per tap, with isSelected holding the toggle state from before the tap.
     */
    public interface ProductSelected {
        void updateTotal(Producto product, boolean isSelected);
    }

}
