/*
 * Keeps a private copy of the billboard and a separate list of matches, and only the matches are
 * shown. filter normalizes the query and each title the same way (trimmed, accent marks removed,
 * lower case) and keeps the titles that contain the query. Taps pass the movie to the
 * OnMovieSelected listener. Nothing shows until filter is called with text that is not blank.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;

/**
 * Movies of the billboard whose title holds the text searched. Case and accents are ignored, so
 * "accion" finds "Acción".
 */
public class SearchMoviesAdapter extends RecyclerView.Adapter<SearchMoviesAdapter.ViewHolder> {

    private final List<Movie> movies;
    private final List<Movie> results = new ArrayList<>();
    private final OnMovieSelected listener;

    public SearchMoviesAdapter(List<Movie> movies, OnMovieSelected listener) {
        // Copies the list, so later changes to the caller's list do not affect searches; a null
        // list gives an empty billboard.
        this.movies = movies != null ? new ArrayList<>(movies) : new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Shows the movies matching the text; an empty text shows none.
     */
    public void filter(String text) {
        // Matches are rebuilt from scratch on every call, so results never pile up across queries.
        results.clear();
        String query = normalize(text);
        // Null or whitespace-only text gives an empty query, so no movie is added and the list
        // shows nothing.
        if (!query.isEmpty()) {
            for (Movie movie : movies) {
                // Movies with a null name never match. For example, the query "  Acción " becomes
                // "accion", which is found inside the normalized title "la accion final".
                if (movie.getName() != null && normalize(movie.getName()).contains(query)) {
                    results.add(movie);
                }
            }
        }
        // A full refresh is used because the match list may change at any position.
        notifyDataSetChanged();
    }

    private static String normalize(String text) {
        if (text == null) {
            return "";
        }
        // NFD splits a letter such as "ó" into "o" plus a combining accent, and the \p{M} pattern
        // then drops every combining mark, so "Acción" becomes "accion". Locale.ROOT keeps
        // lower-casing independent of the phone's language.
        String decomposed = Normalizer.normalize(text.trim(), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_movie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Movie movie = results.get(position);
        holder.name.setText(movie.getName());
        // With no poster, the generic image is set directly; otherwise Glide shows that image
        // while the poster loads.
        if (movie.getPoster() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(movie.getPoster())
                    .placeholder(R.drawable.img_generico_individual)
                    .into(holder.poster);
        } else {
            holder.poster.setImageResource(R.drawable.img_generico_individual);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMovieSelected(movie);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.img_poster_movie);
            name = itemView.findViewById(R.id.tv_name_movie);
        }
    }
}
