/*
 * Shows one card per movie in a cinema's schedule: title, optional ribbon image, rating badge,
 * duration, genre, poster, and a nested list of formats and showtimes handled by
 * FormatScheduleAdapter. The adapter holds the caller's list directly. setFormats refills that
 * list: it copies display names, icons and languages from the format details onto each showtime
 * format, sorts the movies by name and then notifies the RecyclerView. Binding reads only that
 * list. Because holders are recycled, it resets every optional view before deciding whether to
 * show it. Clicks on the title or poster go to the listener set through setListener.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimeDetails;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;

import rx.Observable;

public class MovieScheduleAdapter extends RecyclerView.Adapter<MovieScheduleAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide request context, which ties image loads to this
     * Activity's lifecycle.
     */
    private final Activity context;
    /**
     * Kept as the caller's own instance, not a copy, so when setFormats clears and refills it, the
     * caller's list changes too.
     */
    private final List<MovieSchedulesV2> moviesSchedules;
    private OnMovieSelected listener;
    /**
     * Maps each movie id to whether it has been bound at least once; the constructor seeds it with
     * false and the first bind sets it to true.
     */
    private final SparseBooleanArray drawnMovie = new SparseBooleanArray();
    /**
     * Orders movies by name with String.compareTo, which is case-sensitive: "Zorro" sorts before
     * "alien" because uppercase letters come first.
     */
    private final Comparator<MovieSchedulesV2> comparadorNombre = new Comparator<MovieSchedulesV2>() {
        @Override
        public int compare(MovieSchedulesV2 one, MovieSchedulesV2 other) {
            return one.movie.getName().compareTo(other.movie.getName());
        }
    };

    public MovieScheduleAdapter(Activity ctx, List<MovieSchedulesV2> moviesSchedules) {
        this.context = ctx;
        this.moviesSchedules = moviesSchedules;
        // Seeds every initial movie id as not yet bound; append is fastest when ids arrive in
        // ascending order and otherwise behaves like put.
        for (int i = 0; i < moviesSchedules.size(); i++)
            drawnMovie.append(moviesSchedules.get(i).movie.getId(), false);
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_movie_schedule_list_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MovieSchedulesV2 movieSchedule = moviesSchedules.get(position);

        holder.movieTitle.setText(movieSchedule.movie.getName());
        // Hidden first so a recycled holder never keeps a ribbon from a previous movie; it becomes
        // visible only if a ribbon media entry is found below.
        holder.imgCintillo.setVisibility(View.GONE);

        if (movieSchedule.movie.getMedia() != null) {
            for (int j = 0; j < movieSchedule.movie.getMedia().size(); j++) {
                // Any media entry whose code contains "ribbon" shows the ribbon, and with several
                // matches each one starts a load into the same ImageView. The URL is the size
                // prefix that getUrlSize returns for the same index, followed by the entry's
                // resource path.
                if (movieSchedule.movie.getMedia().get(j).getCode().contains("ribbon")) {
                    holder.imgCintillo.setVisibility(View.VISIBLE);
                    String url = getUrlSize(movieSchedule, j) +
                            movieSchedule.movie.getMedia().get(j).getResource();
                    Glide.with(context)
                            .load(url)
                            .asBitmap()
                            .into(new BitmapImageViewTarget(holder.imgCintillo) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation anim) {
                                    super.onResourceReady(resource, anim);
                                }
                            });
                }
            }
        }

        // Restores all info views before the checks below, because a recycled holder may still
        // have them hidden from an earlier movie.
        holder.movieInfoContainer.setVisibility(View.VISIBLE);
        holder.movieRating.setVisibility(View.VISIBLE);
        holder.durationContainer.setVisibility(View.VISIBLE);
        holder.genreContainer.setVisibility(View.VISIBLE);
        // The whole info row is hidden only when genre, length and rating are all null or empty.
        if (!showMovieInfo(movieSchedule))
            holder.movieInfoContainer.setVisibility(View.GONE);
        if (movieSchedule.movie.getRating() != null && !movieSchedule.movie.getRating().isEmpty()) {
            holder.movieRating.setText(movieSchedule.movie.getRating());
            // The badge colour comes from the uppercased first character. A rating "b15" gives "B"
            // and the yellow background, "C" or "D" give the red one, and anything else, say "R",
            // falls to blue.
            switch (movieSchedule.movie.getRating().substring(0, 1).toUpperCase()) {
                case "A":
                    holder.movieRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_green));
                    break;
                case "B":
                    holder.movieRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_yellow));
                    break;
                case "C":
                case "D":
                    holder.movieRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_reed));
                    break;
                default:
                    holder.movieRating.setBackground(context.getResources().getDrawable(R.drawable.bg_rating_blue));
                    break;
            }
        } else
            holder.movieRating.setVisibility(View.GONE);
        if (movieSchedule.movie.getLength() != null && !movieSchedule.movie.getLength().isEmpty())
            holder.movieDuration.setText(movieSchedule.movie.getLength());
        else
            holder.durationContainer.setVisibility(View.GONE);

        if (movieSchedule.movie.getGenre() != null && !movieSchedule.movie.getGenre().isEmpty())
            holder.movieGenre.setText(movieSchedule.movie.getGenre());
        else
            holder.genreContainer.setVisibility(View.GONE);

        // Tapping the title reports the movie captured for this bind, so a recycled holder always
        // reports the movie it currently shows.
        holder.movieTitle.setOnClickListener(v -> listener.onMovieSelected(movieSchedule.movie));

        if (movieSchedule.movie.getPoster() != null) {
            Glide.with(context)
                    .load(movieSchedule.movie.getPoster())
                    .asBitmap()
                    .placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual)
                    .into(new BitmapImageViewTarget(holder.imgPoster));
        } else {
            // Cancels any pending Glide load on this holder, so a poster requested for a previous
            // movie cannot replace the placeholder set next.
            Glide.clear(holder.imgPoster);
            holder.imgPoster.setImageResource(R.drawable.img_generico_individual);
        }
        holder.imgPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMovieSelected(movieSchedule.movie);
                }
            }
        });
        // A new nested adapter is built on every bind, so the inner list always reflects this
        // movie's schedule, cinema and movie.
        holder.adapter = new FormatScheduleAdapter(context,
                movieSchedule.schedule, movieSchedule.cinema, movieSchedule.movie);
        holder.recyclerViewFormats.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerViewFormats.setAdapter(holder.adapter);
        holder.recyclerViewFormats.setHasFixedSize(true);
        // With nested scrolling off, the inner format list moves with the outer list instead of
        // scrolling on its own.
        holder.recyclerViewFormats.setNestedScrollingEnabled(false);

        // Records the movie id as bound; a missing id reads as false, so ids not seeded in the
        // constructor are added here too.
        if (!drawnMovie.get(movieSchedule.movie.getId())) {
            drawnMovie.put(movieSchedule.movie.getId(), true);
        }
    }

    /**
     * Each showtime format whose id matches an entry in formatsShowTimes receives that entry's
     * name, display name and language, plus an icon address made by prefixing url. For example,
     * url "base/" and icon "f.png" give "base/f.png". Formats with no match keep their current
     * values. The passed list is sorted in place before it is copied into the adapter's list.
     */
    public void setFormats(List<MovieSchedulesV2> moviesSchedules, List<FormatShowTimeDetails> formatsShowTimes,
                           String url) {
        // Cleared first; the new data is added back only after enrichment and sorting.
        this.moviesSchedules.clear();

        for (MovieSchedulesV2 movieSchedulesV2 : moviesSchedules) {
            for (FormatShowTimesV2 formatShowTimes : movieSchedulesV2.schedule) {
                FormatShowTimeDetails formatDetail = getFormatDetail(formatsShowTimes, formatShowTimes.getFormatID());
                if (formatDetail != null) {
                    formatShowTimes.setFullName(formatDetail.getName());
                    formatShowTimes.setNameFormat(formatDetail.getDisplayName());
                    formatShowTimes.setIcon(url.concat(formatDetail.getIcon()));
                    formatShowTimes.setLanguage(formatDetail.getLanguage());
                }
            }
        }

        Collections.sort(moviesSchedules, comparadorNombre);
        this.moviesSchedules.addAll(moviesSchedules);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return moviesSchedules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPoster;
        ImageView imgCintillo;
        TextView movieTitle;
        RecyclerView recyclerViewFormats;
        TextView movieRating;
        TextView movieDuration;
        TextView movieGenre;
        LinearLayout durationContainer;
        LinearLayout genreContainer;
        LinearLayout movieInfoContainer;
        FormatScheduleAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPoster = (ImageView) itemView.findViewById(R.id.img_poster_movie);
            imgCintillo = (ImageView) itemView.findViewById(R.id.img_cintillo);
            movieTitle = (TextView) itemView.findViewById(R.id.tv_name_movie);
            recyclerViewFormats = (RecyclerView) itemView.findViewById(R.id.recycler_view_schedules);
            movieRating = (TextView) itemView.findViewById(R.id.movie_rating);
            movieDuration = (TextView) itemView.findViewById(R.id.movie_duration);
            movieGenre = (TextView) itemView.findViewById(R.id.movie_genre);
            durationContainer = (LinearLayout) itemView.findViewById(R.id.movie_duration_container);
            genreContainer = (LinearLayout) itemView.findViewById(R.id.movie_genre_container);
            movieInfoContainer = (LinearLayout) itemView.findViewById(R.id.movie_info_container);
        }
    }

    /**
     * Collects every detail with the matching id synchronously, since Observable.from over a list
     * with no scheduler emits during subscribe. Returns the first match, or null when none match.
     */
    private FormatShowTimeDetails getFormatDetail(List<FormatShowTimeDetails> detailsList, int id) {
        final List<FormatShowTimeDetails> list = new ArrayList<>();
        Observable.from(detailsList)
                .filter(details -> details.getId() == id)
                .subscribe(list::add);

        if (list.size() > 0)
            return list.get(0);

        return null;
    }

    private boolean showMovieInfo(MovieSchedulesV2 movieSchedules) {
        return (movieSchedules.movie.getGenre() != null && !movieSchedules.movie.getGenre().isEmpty())
                || (movieSchedules.movie.getLength() != null && !movieSchedules.movie.getLength().isEmpty())
                || (movieSchedules.movie.getRating() != null && !movieSchedules.movie.getRating().isEmpty());
    }

    /**
     * Picks the largest size prefix available for the multimedia entry at index i: large if
     * non-null, otherwise medium if non-null, otherwise small, which may itself be null.
     */
    private String getUrlSize(MovieSchedulesV2 movieSchedulesV2, int i) {
        String url = movieSchedulesV2.movie.getMultimedia().get(i).sizes.large != null ?
                movieSchedulesV2.movie.getMultimedia().get(i).sizes.large :
                movieSchedulesV2.movie.getMultimedia().get(i).sizes.medium != null ?
                        movieSchedulesV2.movie.getMultimedia().get(i).sizes.medium :
                        movieSchedulesV2.movie.getMultimedia().get(i).sizes.small;
        return url;
    }

}
