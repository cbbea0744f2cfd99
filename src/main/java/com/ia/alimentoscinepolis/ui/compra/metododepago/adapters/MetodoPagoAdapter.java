/*
 * Shows payment methods in a RecyclerView, each row with an icon and a description, and reports
 * the user's choice through PaymentMethodListener. onBindViewHolder picks the icon in one of three
 * ways. In partial-payment mode it uses a fixed key-to-drawable table. For Card items it shows a
 * brand icon, the masked digits and a CVV box whose button submits the card. Otherwise it loads a
 * remote image whose address getIcon builds from a density-matched route. Keys turn into
 * MetodoPago values through getPaymentMethod. setMetodosDePago refills the shared lists and
 * redraws the rows.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.widgets.CinepolisEditText;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.api.responses.paymentmethods.PaymentMethodResponse;
import mx.com.ia.cinepolis.core.utils.DensityUtils;
import mx.com.ia.cinepolis.core.widgets.CinepolisButton;

public class MetodoPagoAdapter extends RecyclerView.Adapter<MetodoPagoAdapter.ViewHolder> {
    private static final int TITLE_MIS_TARJETAS = 10;

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor keeps the caller's list itself, and setMetodosDePago clears and refills that
     * same instance, so the list must be mutable and the caller sees the changes.
     */
    private List<PaymentMethodResponse.Methods> paymentMethods;
    private PaymentMethodListener listener;
    /**
     * Also the caller's list, refilled in place by setMetodosDePago; getIcon searches it for the
     * route that matches the screen density.
     */
    private ArrayList<String> routes;
    private TYPE_VIEW typeView;
    /**
     * Holds the CVV container of every card row bound so far, so tapping one card can hide the CVV
     * box of all the others.
     */
    List<LinearLayout> itemViewList = new ArrayList<>();

    public MetodoPagoAdapter(Context context, ArrayList<PaymentMethodResponse.Methods> paymentMethods, PaymentMethodListener paymentMethodListener, ArrayList<String> routes, TYPE_VIEW typeView) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        listener = paymentMethodListener;
        this.routes = routes;
        layoutInflater = LayoutInflater.from(context);
        this.typeView = typeView;
    }

    /**
     * Returns the base default, so every row uses the same view type and the single layout
     * inflated below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MetodoPagoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_metodo_pago_parcial, parent, false);
        return new MetodoPagoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PaymentMethodResponse.Methods paymentMethod = paymentMethods.get(position);
        holder.tvPaymentMethod.setText(paymentMethod.description);
        // Default tap handler: it maps the key to an enum (for example "amex" gives AMEX_CARD) and
        // passes the description along. The Card branch replaces this handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnPaymentMethodSelected(getPaymentMethod(paymentMethod.key), paymentMethod.description);
            }
        });

        // The same element as paymentMethod, held as Object so the Card type check below can run
        // on it.
        Object item = paymentMethods.get(position);
        if(typeView == TYPE_VIEW.PAGO_PARCIAL) {
            // A null key would throw inside this string switch.
            switch (paymentMethod.getKey()) {
                case "bank_card":
                case "amex":
                    holder.imgPaymentMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_tarjeta));
                    break;
                case "paypal":
                    holder.imgPaymentMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_paypal_puntos));
                    break;
                case "visa_checkout":
                    holder.imgPaymentMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_visa));
                    break;
                case "citibanamex-bank-card":
                    holder.imgPaymentMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_citibanamex));
                    break;
                // Unlisted keys go through the enum: "kueski" gives KUESKI and ico_kueski_pay,
                // while an unknown key gives NOT_FOUND and the generic card icon.
                default:
                    holder.imgPaymentMethod.setImageDrawable(ContextCompat.getDrawable(context, getDefaultIcon(getPaymentMethod(paymentMethod.getKey()))));
                    break;
            }
        } else if(item instanceof Card) {
            // The contains check stops a recycled holder's container from being added a second
            // time.
            if(!itemViewList.contains(holder.cvvContainer)) itemViewList.add(holder.cvvContainer);
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_metodo_pago));
            holder.separator.setVisibility(View.VISIBLE);

            Card card = (Card) item;
            // Brand names are compared exactly and case-sensitively; any other value falls back to
            // the generic card icon.
            if(card.getBrand().equals("visa")) {
                holder.imgPaymentMethod.setImageResource(R.drawable.ic_visa);
            } else if(card.getBrand().equals("master")) {
                holder.imgPaymentMethod.setImageResource(R.drawable.ic_master);
            } else if(card.getBrand().equals("american_express")){
                holder.imgPaymentMethod.setImageResource(R.drawable.ic_amex);
            } else {
                holder.imgPaymentMethod.setImageResource(R.drawable.ic_new_tarjeta);
            }
            holder.tvPaymentMethod.setText(String.format(context.getString(R.string.masked_card), card.getLastFourDigits()));
            // Tapping a card collapses every known CVV box, then opens this row's box with its
            // text cleared. Clearing the text fires the watcher, which disables the button again.
            holder.itemView.setOnClickListener(v -> {
                for(LinearLayout itemView : itemViewList) itemView.setVisibility(View.GONE);
                holder.cvvContainer.setVisibility(View.VISIBLE);
                holder.tvCVV.setText("");
            });

            // The button starts disabled on each bind, because a recycled holder may still show a
            // valid CVV state from an earlier card.
            holder.btnCVV.setClickable(false);
            holder.btnCVV.setAlpha(0.5f);
            // The old watcher is removed first so that a recycled holder does not stack watchers
            // that were built for earlier cards.
            if (holder.cvvWatcher != null) holder.tvCVV.removeTextChangedListener(holder.cvvWatcher);
            holder.cvvWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    // Only the length is checked, so "12a" passes.
                    if (validateCVV(holder.tvCVV.getText().toString())) {
                        holder.btnCVV.setClickable(true);
                        holder.btnCVV.setAlpha(1f);
                    } else {
                        holder.btnCVV.setClickable(false);
                        holder.btnCVV.setAlpha(0.5f);
                    }
                }
            };
            holder.tvCVV.addTextChangedListener(holder.cvvWatcher);
            holder.btnCVV.setOnClickListener(v -> {
                // The click handler checks the CVV again itself, so a tap with an invalid length
                // does nothing whatever the button's clickable state.
                if (listener != null && validateCVV(holder.tvCVV.getText().toString())) {
                    // The CVV is written onto the Card object before it goes to the listener.
                    card.setCVV(holder.tvCVV.getText().toString());
                    listener.onPaymentMethodSpreedly(card);
                }
            });

        } else {
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_metodo_pago_parcial));
            holder.separator.setVisibility(View.GONE);
            // The URL comes from getIcon. If the load fails, the drawable chosen for the key
            // through getPaymentMethod is shown instead.
            Glide.with(context)
                    .load(getIcon(DensityUtils.getDensity(context), paymentMethod.icon, "png"))
                    .error(getDefaultIcon(getPaymentMethod(paymentMethod.key)))
                    .into(holder.imgPaymentMethod);
        }

        // This runs after every branch, so a row whose key equals the spreedly_new string resource
        // always gets the plain background and no separator, in either view mode.
        if(paymentMethod.getKey().equals(context.getString(R.string.spreedly_new))) {
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_metodo_pago));
            holder.separator.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts 3 or 4 characters of any kind; a null argument throws.
     */
    public Boolean validateCVV(String cvv) {
        return (cvv.length() == 3 || cvv.length() == 4);
    }

    /**
     * Maps a method to a bundled drawable; both Citibanamex variants share one icon, and every
     * other value, including CREDIT_CARD, AMEX_CARD and NOT_FOUND, gets the generic card icon.
     */
    private int getDefaultIcon(MetodoPago metodoPago){
        switch (metodoPago) {
            case CLUB_CINEPOLIS:
                return R.drawable.ic_new_pagotcc;
            case C2P:
                return R.drawable.ic_click_to_pay;
            case CREDIT_CARD_SPREEDLY:
                return R.drawable.ic_add_product;
            case KUESKI:
                return R.drawable.ico_kueski_pay;
            case PAYPAL:
                return R.drawable.ico_paypal_puntos;
            case VISA_CHECKOUT:
                return R.drawable.ico_visa;
            case CINECASH:
                return R.drawable.ico_cinecash;
            case CITIBANAMEX_SPREEDLY:
            case CITIBANAMEX:
                return R.drawable.ic_new_citibanamex;
            default:
                return R.drawable.ic_new_tarjeta;
        }
    }

    public void setMetodosDePago(List<PaymentMethodResponse.Methods> metodoPago, List<String> routes) {
        // Both lists are emptied and refilled before notifyDataSetChanged, so the rows redraw only
        // after the new data is in place.
        this.paymentMethods.clear();
        this.routes.clear();
        this.routes.addAll(routes);
        this.paymentMethods.addAll(metodoPago);
        notifyDataSetChanged();
    }

    /**
     * Maps a server key to the enum. "spreedly" and "spreedly_new" share one value, as do the two
     * cinecash keys, and any unlisted key gives NOT_FOUND. A null key throws.
     */
    private MetodoPago getPaymentMethod(String method) {
        switch (method) {
            case "loyalty":
                return MetodoPago.CLUB_CINEPOLIS;
            case "bank_card":
                return MetodoPago.CREDIT_CARD;
            case "c2p":
                return MetodoPago.C2P;
            case "spreedly":
            case "spreedly_new":
                return MetodoPago.CREDIT_CARD_SPREEDLY;
            case "paypal":
                return MetodoPago.PAYPAL;
            case "amex":
                return MetodoPago.AMEX_CARD;
            case "cinecash":
            case "cinecash_tickets":
                return MetodoPago.CINECASH;
            case "visa_checkout":
                return MetodoPago.VISA_CHECKOUT;
            case "unpaid_booking":
                return MetodoPago.RESERVE;
            case "citibanamex-bank-card":
                return MetodoPago.CITIBANAMEX;
            case "visa_net":
                return MetodoPago.VISA_NET;
            case "citibanamex-spreedly":
                return MetodoPago.CITIBANAMEX_SPREEDLY;
            case "kueski":
                return MetodoPago.KUESKI;
            default:
                return MetodoPago.NOT_FOUND;
        }
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPaymentMethod;
        public TextView tvPaymentMethod;
        public RelativeLayout itemLayout;
        public View separator;
        public LinearLayout cvvContainer;
        public CinepolisEditText tvCVV;
        public CinepolisButton btnCVV;
        /**
         * Kept on the holder so onBindViewHolder can remove the watcher it added on an earlier
         * bind.
         */
        public TextWatcher cvvWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imgPaymentMethod = itemView.findViewById(R.id.img_payment_method);
            this.tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            this.itemLayout = itemView.findViewById(R.id.item_layout);
            this.separator = itemView.findViewById(R.id.item_separator);
            this.cvvContainer = itemView.findViewById(R.id.cvv_container);
            this.tvCVV = itemView.findViewById(R.id.tv_cvv);
            this.btnCVV = itemView.findViewById(R.id.btn_cvv);
        }
    }

    // Returns the first route containing the density name not preceded by a letter, followed by the image name.
    public String getIcon(String size, String image, String ext) {
        // Returns an empty string when there are no routes, when image is null, or when no route
        // matches.
        if(!routes.isEmpty()) {
            if(image != null) {
                // Routes are tried in list order and the first match wins; the image name is
                // appended to that route unchanged.
                for (String url : routes) {
                    if (matchesDensity(url, size))
                        return url.concat(image);
                }
            }
        }
        return "";
    }

    /**
     * With size "hdpi", the first hit in ".../xhdpi/" follows the letter 'x' and is skipped, while
     * ".../drawable-hdpi/" matches because '-' is not a letter. A hit at index 0 always matches.
     */
    private boolean matchesDensity(String url, String size) {
        int i = url.indexOf(size);
        while (i >= 0) {
            if (i == 0 || !Character.isLetter(url.charAt(i - 1))) return true;
            // The search restarts at i + 1, so later occurrences, even overlapping ones, are still
            // checked.
            i = url.indexOf(size, i + 1);
        }
        return false;
    }

    /**
     * The first callback fires on a plain row tap; the second fires only when a card row's CVV
     * passes validation.
     */
    public interface PaymentMethodListener{
        void OnPaymentMethodSelected(MetodoPago metodoPago, String selectedPaymentMethod);
        void onPaymentMethodSpreedly (Card card);
    }

    /**
     * PAGO_PARCIAL selects the fixed icon table in onBindViewHolder; any other value goes on to
     * the Card check and the remote icon.
     */
    public enum TYPE_VIEW {
        PAGO_NORMAL,
        PAGO_PARCIAL
    }
}
