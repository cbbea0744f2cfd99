/*
 * RecyclerView adapter that shows cart products as rows, each with a price line and a detail panel
 * that expands and collapses. Binding picks deal or regular formatting per product and rebuilds
 * the detail views on every bind. Open or closed state is held per adapter position in
 * expandState, which setProductos, removeItem and addItem keep aligned with the items list. A tap
 * on a row's toggle animates the panel height and flips that position's flag only when the
 * animation ends.
 */
package com.ia.alimentoscinepolis.ui.carrito.adapters;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.utils.DetailsShoppingBuilder;

import java.math.BigDecimal;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.utils.AnimationsUtils;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

public class CarritoAdapter extends RecyclerView.Adapter<CarritoAdapter.ViewHolder> {

    private Context context;
    private List<Producto> items;
    /**
     * Keyed by adapter position, not by product, so every insert or removal must rebuild or shift
     * it. SparseBooleanArray.get returns false for a missing key, so any position without an entry
     * reads as collapsed.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    /**
     * Set to true by removeItem and not cleared anywhere here, so after the first removal every
     * collapsed row animates its arrow back to 0 on bind instead of setting the rotation directly.
     */
    private boolean isDelete = false;

    public CarritoAdapter(Context context, List<Producto> items) {
        this.context = context;
        this.items = items;

        //ESTO SIRVE EN LA PRIMERA CREACION DEL OBJETO
        for (int i = 0; i < items.size(); i++) {
            // append is valid here because keys arrive in ascending order 0..n-1 on an empty
            // array.
            expandState.append(i, false);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitleItem;
        public LinearLayout lnExpandable;
        public RelativeLayout rlExpandCollapse;
        public ImageView imgExpandCollapse;
        public TextView tvLabelExpandColapse;
        public LinearLayout lyBoxDetails;
        public TextView tvNombreProducto;
        public TextView tvPrecioProducto;
        public TextView tvPrecioProductoTotal;
        public LinearLayout rlExpandable;

        /**
         * Views are looked up once per inflated item_carrito row and reused across binds.
         */
        public ViewHolder(View v) {
            super(v);
            tvNombreProducto = v.findViewById(R.id.tv_product_name);
            tvPrecioProducto = v.findViewById(R.id.tv_product_price);
            tvPrecioProductoTotal = v.findViewById(R.id.tv_total_product_price);
            tvLabelExpandColapse = v.findViewById(R.id.label_ver_ocultar_detalle);
            imgExpandCollapse = v.findViewById(R.id.img_expand_collapse);
            lnExpandable = v.findViewById(R.id.ln_expandable);
            rlExpandable = v.findViewById(R.id.expandableLayout);
            rlExpandCollapse = v.findViewById(R.id.rl_expand_collapse);
            lyBoxDetails = v.findViewById(R.id.box_details);
            tvTitleItem = v.findViewById(R.id.lb_title_item);
        }
    }

    @Override
    public CarritoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(context).inflate(R.layout.item_carrito, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Producto producto = items.get(position);
        boolean hasDeal = producto.hasDeal();

        if (hasDeal) {
            String typeDiscount = producto.getTypeDiscount();


            // With a discount type the row shows quantity and full name; otherwise it shows the
            // number of promotions applied and the deal description, falling back to the plain
            // description when that is null or empty.
            if (typeDiscount != null && !typeDiscount.isEmpty()) {
                String formatoProducto = context.getString(R.string.cantidad_nombre_producto);
                String fProducto = String.format(formatoProducto, producto.getCantidad(), producto.getNombreCompleto());
                holder.tvNombreProducto.setText(fProducto);
            } else {
                String name;
                String formatoProducto = context.getString(R.string.cantidad_nombre_producto);
                String dealDescription = producto.getDealDescription();
                if (dealDescription != null && !dealDescription.isEmpty()) {
                    name = producto.getDealDescription();
                } else {
                    name = producto.getDescripcion();
                }
                String fProducto = String.format(formatoProducto, producto.getPromotionsApplied(), name);

                holder.tvNombreProducto.setText(fProducto);
            }

            // For deals the deal subtotal becomes the shown price, and the price without promotion
            // is shown next to it as the struck-through original.
            BigDecimal subTotalBD = BigDecimal.valueOf(producto.getSubtotalDeal());
            float subtotal = CurrencyUtils.getTotalFloat(subTotalBD.doubleValue());

            holder.tvPrecioProducto.setText(CurrencyUtils.floatToMoney(context, subtotal));
            BigDecimal priceWithoutPromotionBD = producto.getPriceWithoutPromotion();
            float priceWithoutPromotion = CurrencyUtils.getTotalFloat(priceWithoutPromotionBD.doubleValue());

            holder.tvPrecioProductoTotal.setText(CurrencyUtils.floatToMoney(context, priceWithoutPromotion));
            // OR-ing keeps the view's existing paint flags while adding strike-through. The
            // non-deal branch hides this view instead of clearing the flag.
            holder.tvPrecioProductoTotal.setPaintFlags(holder.tvPrecioProductoTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvPrecioProductoTotal.setVisibility(View.VISIBLE);


        } else {
            String formatoProducto = context.getString(R.string.cantidad_nombre_producto);
            String fProducto = String.format(formatoProducto, producto.getCantidad(), producto.getNombreCompleto());
            holder.tvNombreProducto.setText(fProducto);

            // Regular products show only getPrecio; the second price view is hidden.
            float pre = CurrencyUtils.getTotalFloat(producto.getPrecio().doubleValue());
            holder.tvPrecioProducto.setText(CurrencyUtils.floatToMoney(context, pre));
            holder.tvPrecioProductoTotal.setVisibility(View.GONE);
        }



        // A recycled holder may still show another row's label and arrow, so every bind sets them
        // from this position's expand state.
        boolean expanded = expandState.get(position);
        holder.tvLabelExpandColapse.setText(context.getString(expanded ? R.string.label_ocultar_detalle : R.string.label_ver_detalle));

        // After a removal all flags are false, so collapsed rows animate the arrow from 180 back
        // to 0 rather than snapping.
        if (isDelete && !expanded) {
            ValueAnimator animator = AnimationsUtils.createRotateAnimator(holder.imgExpandCollapse, 180, 0);
            animator.start();
        } else {
            holder.imgExpandCollapse.setRotation(expanded ? 180 : 0);
        }

        // Only the first item shows the title; recycled holders must restore it
        if (position > 0) {
            holder.tvTitleItem.setVisibility(View.GONE);
        } else {
            holder.tvTitleItem.setVisibility(View.VISIBLE);
        }


        // Clearing first stops a recycled holder from piling the new product's detail rows on top
        // of the previous product's.
        holder.lyBoxDetails.removeAllViews();
        DetailsShoppingBuilder.createDetails(context, producto, holder.lyBoxDetails);

        holder.rlExpandable.setVisibility(expandState.get(position) ? View.VISIBLE : View.GONE);

        // The listener captures the position from this bind. Every structural change calls
        // notifyDataSetChanged, which rebinds the rows and replaces the listener.
        holder.rlExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ValueAnimator animator;
                if (expandState.get(position)) {
                    // Collapsing runs from the panel's current on-screen height down to 0.
                    int finalHeight = holder.rlExpandable.getHeight();
                    animator = AnimationsUtils.slideAnimator(holder.rlExpandable, finalHeight, 0, new AnimationsUtils.AnimationListener() {
                        @Override
                        public void Update(int value) {
                            // Elevation follows the animated height only while it is 20 or less.
                            // Collapsing from 300, it tracks the last frames down to 0. Expanding
                            // to 300, it stops at whatever frame value was last at or below 20.
                            if (value <= 20) {
                                holder.lnExpandable.setElevation(value);
                            }
                        }
                    });
                } else {
                    // The panel must be VISIBLE before measuring. Measuring with the parent's
                    // exact width and an unspecified height gives its natural content height,
                    // which becomes the slide target.
                    holder.rlExpandable.setVisibility(View.VISIBLE);
                    final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) holder.rlExpandable.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
                    final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    holder.rlExpandable.measure(widthSpec, heightSpec);
                    animator = AnimationsUtils.slideAnimator(holder.rlExpandable, 0, holder.rlExpandable.getMeasuredHeight(), new AnimationsUtils.AnimationListener() {
                        @Override
                        public void Update(int value) {
                            if (value <= 20) {
                                holder.lnExpandable.setElevation(value);
                            }
                        }
                    });
                }

                // The flag is flipped only in onAnimationEnd, so onAnimationStart still reads the
                // old state to pick the arrow direction. A second tap during the animation sees
                // the same old state.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (expandState.get(position)) {
                            ValueAnimator animator = AnimationsUtils.createRotateAnimator(holder.imgExpandCollapse, 180, 0);
                            animator.start();
                        } else {
                            ValueAnimator animator = AnimationsUtils.createRotateAnimator(holder.imgExpandCollapse, 0, 180);
                            animator.start();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the collapse path hides the panel at the end; on expand it was
                        // already made visible before measuring.
                        if (expandState.get(position)) {
                            holder.rlExpandable.setVisibility(View.GONE);
                            holder.tvLabelExpandColapse.setText(context.getString(R.string.label_ver_detalle));
                            expandState.put(position, false);
                        } else {
                            holder.tvLabelExpandColapse.setText(context.getString(R.string.label_ocultar_detalle));
                            expandState.put(position, true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });

    }

    /**
     * The adapter's own list is cleared and refilled, so productos must be a different list
     * object; passing getItems() would empty it before addAll runs. All rows then read as
     * collapsed.
     */
    public void setProductos(List<Producto> productos) {
        items.clear();
        items.addAll(productos);
        expandState.clear();
        for (int i = 0; i < productos.size(); i++) {
            expandState.append(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Producto getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it reach the RecyclerView
     * only after a notify call.
     */
    public List<Producto> getItems() {
        return items;
    }

    /**
     * Flags are reset rather than shifted. For example, removing position 1 of three rows while
     * row 2 is expanded leaves two collapsed rows.
     */
    public void removeItem(int position) {
        isDelete = true;
        items.remove(position);
        expandState.clear();
        for (int i = 0; i < items.size(); i++) {
            expandState.append(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Later flags move up one position with their items, and the new position reads as collapsed.
     */
    public void addItem(Producto producto, int position) {
        // Example: three items, inserting at 1. Size becomes 4, so i=3 takes the old flag at 2,
        // i=2 takes the old flag at 1, and then position 1 is set to false.
        items.add(position, producto);
        for (int i = items.size() - 1; i > position; i--) {
            expandState.put(i, expandState.get(i - 1));
        }
        expandState.put(position, false);
        notifyDataSetChanged();
    }
}
