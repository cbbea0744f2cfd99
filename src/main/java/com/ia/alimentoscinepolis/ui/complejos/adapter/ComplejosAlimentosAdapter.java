/*
 * Shows a list of Cinema objects as RecyclerView rows, each with the cinema name and a separator
 * view. The name has a string resource removed, and the separator is hidden on the last row only.
 * A tap on a row passes that row's Cinema to the OnItemClick callback given at construction. The
 * adapter keeps the list reference it receives, so counts and binding read whatever that list
 * holds at the time.
 */
package com.ia.alimentoscinepolis.ui.complejos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;

/**
 * Adaptador de complejos utilizado para el recyclerView
 */

public class ComplejosAlimentosAdapter extends RecyclerView.Adapter<ComplejosAlimentosAdapter.ViewHolder>{

    /**
     * Looks up the name TextView and the separator view once per inflated row, so binding does not
     * search the row's view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCinemaName;
        public View imgSeparador;
        public ViewHolder(View itemView) {
            super(itemView);
            tvCinemaName = itemView.findViewById(R.id.cinema_name);
            imgSeparador = itemView.findViewById(R.id.v_separador);
        }

    }

    /**
     * Stored by reference and never copied; changes to this list need a notify call on the adapter
     * before the RecyclerView shows them.
     */
    private List<Cinema> items;
    private Context context;
    private OnItemClick onItemClickListener;

    public ComplejosAlimentosAdapter(Context context,List<Cinema> items, OnItemClick onItemClickListener) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema_alimetos, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Cinema cinema = items.get(position);

        // El último elemento no muestra separador
        if (items.size() == position+1){
            holder.imgSeparador.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so a holder that last showed the final row may still have its
            // separator GONE; the else branch resets it. With 3 items, only position 2 gives size
            // == position+1 and hides it.
            holder.imgSeparador.setVisibility(View.VISIBLE);
        }
        // String.replace removes every literal occurrence of the resource text, not just a prefix,
        // so a match inside the name is also removed.
        holder.tvCinemaName.setText(cinema.getName().replace(context.getString(R.string.cinepolis_), ""));
        // The listener is set again on each bind so that it captures the Cinema of the current
        // position rather than the one the recycled row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(cinema);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callback for row taps; it receives the bound Cinema instead of a position.
     */
    public interface OnItemClick {
        void onClick(Cinema cinema);
    }

}
