/*
 * Binds one row per format of a movie at a cinema. Each row shows the format name, an optional
 * language label and icon, and a nested grid of that format's showtimes built by ShowTimesAdapter.
 * The cinema, the movie and an optional linked showtime are handed down to each nested adapter.
 * The linked showtime reaches only the first row bound after construction, because the field is
 * cleared after that bind.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis4.R;

/**
 * Formats (2D, 3D, subtitled, ...) a movie is shown in at a cinema, each with its showtimes.
 */
public class FormatScheduleAdapter extends RecyclerView.Adapter<FormatScheduleAdapter.ViewHolder> {

    /**
     * Column count of the nested showtimes grid; for example, 6 showtimes fill one row of 4 and a
     * second row of 2.
     */
    private static final int SHOWTIMES_PER_ROW = 4;

    private final Activity context;
    private final List<FormatShowTimesV2> formats;
    private final Cinema cinema;
    private final Movie movie;
    /**
     * Not final because onBindViewHolder sets it to null after the first bind, so later rows and
     * rebinds pass null to ShowTimesAdapter.
     */
    private ShowtimeV2 showtime;

    public FormatScheduleAdapter(Activity context, List<FormatShowTimesV2> formats, Cinema cinema, Movie movie) {
        this(context, formats, cinema, movie, null);
    }

    /**
     * showtime, when not null, is opened as soon as its row is shown (it came from a link).
     */
    public FormatScheduleAdapter(Activity context, List<FormatShowTimesV2> formats, Cinema cinema, Movie movie,
                                 ShowtimeV2 showtime) {
        this.context = context;
        // The list is kept as given, not copied, and may be null; getItemCount then reports 0, so
        // no row is ever bound from it.
        this.formats = formats;
        this.cinema = cinema;
        this.movie = movie;
        this.showtime = showtime;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_format_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FormatShowTimesV2 format = formats.get(position);
        // Uses getNameFormat when it is not null and falls back to getFullName otherwise; a
        // non-null but empty name is still used.
        holder.name.setText(format.getNameFormat() != null ? format.getNameFormat() : format.getFullName());
        // Rows are recycled, so both branches set the visibility; without the GONE branch, a row
        // reused from a format that had a language would keep showing that label.
        if (format.getLanguage() != null && !format.getLanguage().isEmpty()) {
            holder.language.setText(format.getLanguage());
            holder.language.setVisibility(View.VISIBLE);
        } else {
            holder.language.setVisibility(View.GONE);
        }
        if (format.getIcon() != null && !format.getIcon().isEmpty()) {
            holder.icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(format.getIcon()).into(holder.icon);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are built on every bind, so the nested grid always
        // matches the format at this position and never a recycled row's format.
        holder.showtimes.setLayoutManager(new GridLayoutManager(context, SHOWTIMES_PER_ROW));
        // Turns off nested scrolling so the inner grid does not scroll on its own inside the outer
        // list.
        holder.showtimes.setNestedScrollingEnabled(false);
        holder.showtimes.setAdapter(new ShowTimesAdapter(context, format, cinema, movie, showtime));
        // The showtime of the link is opened once
        showtime = null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return formats != null ? formats.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView language;
        final RecyclerView showtimes;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_format_icon);
            name = itemView.findViewById(R.id.tv_format_name);
            language = itemView.findViewById(R.id.tv_format_language);
            showtimes = itemView.findViewById(R.id.recycler_view_showtimes);
        }
    }
}
