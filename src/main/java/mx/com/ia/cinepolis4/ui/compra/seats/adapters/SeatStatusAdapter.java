/*
 * Shows the seat map legend in a RecyclerView, one row per SeatStatus with its drawable and its
 * text. The list is held by reference and edited in place by removeSpecialSeats, so the caller's
 * list loses the entry too. Rows are inflated in onCreateViewHolder, their views are looked up
 * once by ViewHolder, and onBindViewHolder fills them.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatStatus;

/**
 * Legend under the seat map: one icon and label per seat status or area.
 */
public class SeatStatusAdapter extends RecyclerView.Adapter<SeatStatusAdapter.ViewHolder> {

    private final Context context;
    private final List<SeatStatus> items;

    public SeatStatusAdapter(Context context, List<SeatStatus> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Takes the wheelchair entry out of the legend, for maps that have no special seats.
     */
    public void removeSpecialSeats() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from items inside a for-each would throw; every entry with the wheelchair icon goes, not
        // only the first.
        Iterator<SeatStatus> iterator = items.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            if (iterator.next().imageSeat == R.drawable.ic_new_wheel_chair) {
                iterator.remove();
                removed = true;
            }
        }
        // The list is refreshed only when something was removed, so a repeated call costs no
        // redraw.
        if (removed) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seat_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SeatStatus seatStatus = items.get(position);
        // imageSeat must be a drawable resource id; a null status shows as empty text.
        holder.imgSeat.setImageResource(seatStatus.imageSeat);
        holder.tvStatus.setText(seatStatus.status);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSeat;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once here, so no binding has to search the row again.
            imgSeat = itemView.findViewById(R.id.img_seat_status);
            tvStatus = itemView.findViewById(R.id.tv_seat_status);
        }
    }
}
