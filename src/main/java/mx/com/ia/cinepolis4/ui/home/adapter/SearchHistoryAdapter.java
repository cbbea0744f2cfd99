/*
 * Shows recent search terms as a list of names and passes a tapped name to the
 * OnRecentMovieSelected listener, if one is set. The adapter keeps its own copy of the names, so
 * update replaces only the adapter's list.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnRecentMovieSelected;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryViewHolder> {

    private List<String> peliculas;
    private OnRecentMovieSelected onRecentMovieSelectedListener;

    public SearchHistoryAdapter(List<String> peliculas) {
        // Copied so that later changes to the caller's list do not affect the rows until update is
        // called.
        this.peliculas = new ArrayList<>(peliculas);
    }

    public void setListener(OnRecentMovieSelected onRecentMovieSelectedListener) {
        this.onRecentMovieSelectedListener = onRecentMovieSelectedListener;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_search_movie, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        final String peliculaName = peliculas.get(position);
        holder.tvNombre.setText(peliculaName);
        // The name is captured per bind, so a tap reports the term shown in this row; taps before
        // setListener is called are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onRecentMovieSelectedListener != null) {
                onRecentMovieSelectedListener.onRecentMovieSelected(peliculaName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return peliculas.size();
    }

    /**
     * Clears and refills the private copy, then redraws all rows.
     */
    public void update(List<String> peliculas) {
        this.peliculas.clear();
        this.peliculas.addAll(peliculas);
        notifyDataSetChanged();
    }
}
