/*
 * Shows past purchases, as Delivery objects, in RecyclerView rows with a poster, names, a date, a
 * showtime, an order reference and a type icon. setMyPurchasesModel replaces the list and redraws
 * it. Each row is a MyPurchasesViewHolder, which looks up its views once, wrapped in a
 * MainSectionViewHolder. onBindViewHolder fills the row and sends taps to the listener from
 * setCompraSelectedListener, which must be set before any row is tapped.
 */
package com.ia.alimentoscinepolis.ui.compra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.foodsorders.Delivery;
import mx.com.ia.cinepolis.core.utils.DateUtil;

public class MyPurchasesAdapter extends RecyclerView.Adapter<MyPurchasesAdapter.MainSectionViewHolder> {

    /**
     * Only setMyPurchasesModel changes this list, and it copies the caller's items in.
     */
    private final List<Delivery> boletosComprados = new ArrayList<>();
    private MyPurchasesSelectedListener compraSelectedListener;

    public void setCompraSelectedListener(MyPurchasesSelectedListener movieSelectedListener) {
        this.compraSelectedListener = movieSelectedListener;
    }

    @Override
    public MainSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_purchase, parent, false);

        // The inner holder finds the views, and the outer holder shares its itemView, so each row
        // has one view.
        MyPurchasesViewHolder movieViewHolder = new MyPurchasesViewHolder(defaultView);
        return new MainSectionViewHolder(movieViewHolder);
    }

    @Override
    public void onBindViewHolder(MainSectionViewHolder holder, int position) {
        MyPurchasesViewHolder compraViewHolder = holder.myPurchasesViewHolder;

        final Delivery boletosCompr = boletosComprados.get(position);
        Context context = compraViewHolder.tvCinemaName.getContext();
        compraViewHolder.tvMovieName.setText( boletosCompr.getNombrePelicula());
        compraViewHolder.tvCinemaName.setText( boletosCompr.getNombreCinema() );
        // DateUtil formats the delivery date for display, while the showtime is shown as it is
        // received.
        compraViewHolder.tvDateMovie.setText(DateUtil.getDateComingSoonComplete(boletosCompr.getDateDelivery()));
        compraViewHolder.tvDateTimeMovie.setText( boletosCompr.getHoraFuncion() );

        if (boletosCompr.getTypeOrder() != null) {
            // Ticket orders, matched ignoring case, show the booking ID, and all other types show
            // the transaction number.
            String transactionNumberComplete = !( boletosCompr.getTypeOrder().equalsIgnoreCase("BOLETOS") ) ? boletosCompr.getTransactionNumber() :  boletosCompr.getBookingID() ;
            // Non-ticket references are cut to their last four characters, so "98765432" shows
            // "5432" and "123" stays "123". This test is case-sensitive, so a type of "boletos"
            // also shortens its booking ID. An exact "BOLETOS" or a null or empty reference is
            // shown in full.
            if (!boletosCompr.getTypeOrder().equals("BOLETOS") && transactionNumberComplete != null && !transactionNumberComplete.isEmpty()) {
                String lastFourDigits = "";
                if (transactionNumberComplete.length() > 4) {
                    lastFourDigits = transactionNumberComplete.substring(transactionNumberComplete.length() - 4);
                } else { lastFourDigits = transactionNumberComplete; }
                compraViewHolder.tvTransactionNumber.setText(lastFourDigits);
            } else {
                compraViewHolder.tvTransactionNumber.setText(transactionNumberComplete);
            }
        }

        // Loads the poster as a bitmap sized to 225 by 328, showing the same generic image while
        // it loads and if loading fails.
        Glide.with(context)
        .load(boletosCompr.getPoster())
        .asBitmap()
        .fitCenter()
        .placeholder(R.drawable.img_generico_individual)
        .override(225, 328)
        .error(R.drawable.img_generico_individual)
        .into(compraViewHolder.ivMoviePoster);

        if (boletosCompr.getTypeOrder() != null) {
            // Only these three exact, case-sensitive values set an icon.
            switch (boletosCompr.getTypeOrder()) {
                case "BOLETOS":
                    compraViewHolder.ivIconPurchases.setImageResource(R.drawable.ic_ticket);
                    break;
                case "ALIMENTOS":
                    compraViewHolder.ivIconPurchases.setImageResource(R.drawable.ic_foods);
                    break;
                case "BOLETOS_ALIMENTOS":
                    compraViewHolder.ivIconPurchases.setImageResource(R.drawable.ic_purchases_profile);
                    break;
            }
        }
        // The lambda keeps this row's Delivery, so a tap reports the item bound here. It throws if
        // no listener has been set.
        holder.itemView.setOnClickListener(v -> {
            compraSelectedListener.onMyPurchasesSelected(boletosCompr);
        });
    }

    @Override
    public int getItemCount() {
        return boletosComprados.size();
    }

    /**
     * Clears and refills the adapter's own list and then refreshes every row. Later changes to the
     * caller's list are not seen until this is called again.
     */
    public void setMyPurchasesModel(List<Delivery> myPurchasesModel) {
        boletosComprados.clear();
        boletosComprados.addAll(myPurchasesModel);
        this.notifyDataSetChanged();
    }

    /**
     * Outer holder whose itemView is the inner holder's view, so both refer to the same row.
     */
    public static class MainSectionViewHolder extends RecyclerView.ViewHolder {
        MyPurchasesViewHolder myPurchasesViewHolder;

        public MainSectionViewHolder(MyPurchasesViewHolder myPurchasesViewHolder) {
            super(myPurchasesViewHolder.itemView);
            this.myPurchasesViewHolder = myPurchasesViewHolder;
        }
    }

    public static class MyPurchasesViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMoviePoster;
        TextView tvMovieName;
        TextView tvCinemaName;
        TextView tvDateMovie;
        TextView tvDateTimeMovie;
        ImageView ivIconPurchases;
        TextView tvTransactionNumber;

        public MyPurchasesViewHolder(View view) {
            super(view);
            ivMoviePoster = (ImageView) view.findViewById(R.id.poster_movie);
            tvMovieName = (TextView) view.findViewById(R.id.movie_name);
            tvCinemaName = (TextView) view.findViewById(R.id.cinema_name);
            tvDateMovie = (TextView) view.findViewById(R.id.date_purchase);
            tvDateTimeMovie = (TextView) view.findViewById(R.id.time_movie);
            ivIconPurchases = (ImageView) view.findViewById(R.id.ico_purchases);
            tvTransactionNumber = (TextView) view.findViewById(R.id.transaction_number);
        }
    }

    /**
     * Receives the Delivery of the row that was tapped.
     */
    public interface MyPurchasesSelectedListener {
        void onMyPurchasesSelected(Delivery myPurchasesModel);
    }
}
