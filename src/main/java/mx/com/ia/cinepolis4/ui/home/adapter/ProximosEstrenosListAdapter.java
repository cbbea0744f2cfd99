/*
 * Lists upcoming movies and forwards a tap on a row to the listener. Each row shows the movie's
 * name, duration, genre, rating badge, release date line and poster. The adapter holds the list
 * passed in directly, and setMovies replaces its contents, so the caller's list changes with it.
 * If the release date cannot be formatted, the row shows a generic coming-soon text instead.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis.core.widgets.CustomTypefaceSpan;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;

public class ProximosEstrenosListAdapter extends RecyclerView.Adapter<ProximosEstrenosListAdapter.ViewHolder> {

    private Context context;
    private List<Movie> movies;
    private OnMovieSelected listener;
    /**
     * Maps movie ids to whether they have been bound; seeded false for the initial movies and set
     * true on first bind.
     */
    private SparseBooleanArray drawnMovie = new SparseBooleanArray();

    public ProximosEstrenosListAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
        for (int i = 0; i < movies.size(); i++)
            drawnMovie.append(movies.get(i).getId(), false);
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_movie_coming_soon_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Movie movie = movies.get(position);

        viewHolder.tvMovieName.setText(movie.getName());
        viewHolder.tvDuration.setText(movie.getLength());
        viewHolder.tvGenre.setText(movie.getGenre());
        viewHolder.tvRating.setText(movie.getRating());

        // The uppercased first character picks the badge: "A" green, "B" yellow, "C" or "D" red,
        // any other letter blue.
        switch (movie.getRating().substring(0, 1).toUpperCase()) {
            case "A":
                viewHolder.tvRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_green));
                break;
            case "B":
                viewHolder.tvRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_yellow));
                break;
            case "C":
            case "D":
                viewHolder.tvRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_reed));
                break;
            default:
                viewHolder.tvRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_blue));
                break;
        }

        // Bold typeface applied to the leading part of the release date line.
        Typeface font = ResourcesCompat.getFont(context, R.font.montserrat_bold);
        Spannable wordtoSpan;

        try {
            // The formatted text gets a bold span over its first seven characters (0 to 7, end
            // exclusive). If the date formatting throws, or the text is shorter than seven
            // characters so setSpan throws, the catch shows the generic coming-soon string
            // instead.
            wordtoSpan = new SpannableStringBuilder(String.format(context.getString(R.string.fecha_estreno_format),
                    DateUtil._getDateComingSoon(movie.getReleaseDate())));
            wordtoSpan.setSpan(new CustomTypefaceSpan(font), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvDate.setText(wordtoSpan);
        } catch (Exception e) {
            viewHolder.tvDate.setText(context.getString(R.string.coming_soon));
        }


        // The same generic image serves as the placeholder while loading and as the image on
        // failure.
        Glide.with(context)
                .load(movie.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(new BitmapImageViewTarget(viewHolder.imgPoster));

        // The whole row is clickable and reports the movie captured for this bind.
        viewHolder.itemView.setOnClickListener(v -> listener.onMovieSelected(movie));

        // Marks the movie id as bound; ids never seeded read as false and are added here.
        if (!drawnMovie.get(movie.getId())) {
            drawnMovie.put(movie.getId(), true);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Replaces the contents of the held list, which is the list given to the constructor, then
     * redraws every row.
     */
    public void setMovies(List<Movie> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPoster;
        TextView tvMovieName;
        TextView tvRating;
        TextView tvGenre;
        TextView tvDuration;
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);

            imgPoster = (ImageView) itemView.findViewById(R.id.img_poster_movie);
            tvDuration = (TextView) itemView.findViewById(R.id.duration);
            tvGenre = (TextView) itemView.findViewById(R.id.genre);
            tvRating = (TextView) itemView.findViewById(R.id.rating);
            tvMovieName = (TextView) itemView.findViewById(R.id.tv_name_movie);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
