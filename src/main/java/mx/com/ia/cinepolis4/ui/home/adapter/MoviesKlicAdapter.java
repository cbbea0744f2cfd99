/*
 * Shows the channel's movies as rows with a title, a price rendered from HTML and a poster, and
 * reports taps to an OnMovieKlicSelected listener. The adapter works on the very list passed to
 * its constructor. setKlicMovies replaces that list's content in place and then redraws every row.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.klic.MovieKlic;
import mx.com.ia.cinepolis4.R;

/**
 * Movies of the on-demand video channel shown under the billboard: poster, title and price.
 */
public class MoviesKlicAdapter extends RecyclerView.Adapter<MoviesKlicAdapter.ViewHolder> {

    /**
     * Told when the user picks a movie of the channel.
     */
    public interface OnMovieKlicSelected {
        void onMovieKlicSelected(MovieKlic movie);
    }

    private final Activity context;
    private final List<MovieKlic> movies;
    private final OnMovieKlicSelected listener;

    /**
     * The adapter keeps the list it is given and refills it in setKlicMovies.
     */
    public MoviesKlicAdapter(Activity context, List<MovieKlic> movies, OnMovieKlicSelected listener) {
        this.context = context;
        // The list must be non-null, because getItemCount calls size on it. It must also be
        // modifiable: clear and addAll on an unmodifiable list throw
        // UnsupportedOperationException.
        this.movies = movies;
        this.listener = listener;
    }

    public void setKlicMovies(List<MovieKlic> klicMovies) {
        // When the caller passes back the same list object, clearing it first would empty the
        // source before addAll copies it, leaving no rows; the identity check skips the copy.
        if (klicMovies != movies) {
            movies.clear();
            movies.addAll(klicMovies);
        }
        // The refresh runs in both cases, so a caller who edited the shared list directly can
        // redraw by passing that same list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_klic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieKlic movie = movies.get(position);
        holder.title.setText(movie.getTitle());
        if (movie.getPriceToShow() != null) {
            // The price text is HTML, so its markup is shown as styled text.
            holder.price.setText(Html.fromHtml(movie.getPriceToShow()));
        } else {
            // A null price clears the text, so a recycled row does not keep the previous movie's
            // price.
            holder.price.setText("");
        }
        // The generic image is shown while the poster loads and again if the load fails.
        Glide.with(context)
                .load(movie.getImage())
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(holder.poster);
        // The click handler captures the movie bound at this moment; a null listener makes taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMovieKlicSelected(movie);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.img_klic_poster);
            title = itemView.findViewById(R.id.tv_klic_title);
            price = itemView.findViewById(R.id.tv_klic_price);
        }
    }
}
