/*
 * Holds its own list of movies and binds each one to a card with its title. A tap hands the
 * listener a snapshot of the list together with the tapped position.
 */
package com.galririo.trailervotesdk.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.models.Trailer;

import java.util.ArrayList;
import java.util.List;

/**
 * The movies open for votes, one card each with the title. A tap reports the list and the
 * position tapped.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    public interface Listener {
        void onProductSelected(List<Trailer> products, int position);
    }

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list are not
     * seen.
     */
    private final List<Trailer> items = new ArrayList<>();
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces every item and refreshes the whole list; a null argument makes ArrayList.addAll
     * throw.
     */
    public void setItems(List<Trailer> products) {
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time because rows may have moved since binding; NO_POSITION, seen
                // while the list is changing, drops the tap.
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    // The listener gets a copy, so a later setItems does not change the list it
                    // holds; the position indexes into that copy.
                    listener.onProductSelected(new ArrayList<>(items), current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.product_title);
        }
    }
}
