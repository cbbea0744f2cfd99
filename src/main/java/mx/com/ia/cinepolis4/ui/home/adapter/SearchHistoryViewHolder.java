/*
 * Holds the single text view of a recent-search row, looked up once when the row is created, so
 * binding code can set the title directly.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mx.com.ia.cinepolis4.R;

/**
 * Row of the recent searches: the title searched.
 */
public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvNombre;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
        tvNombre = itemView.findViewById(R.id.tv_movie_name);
    }
}
