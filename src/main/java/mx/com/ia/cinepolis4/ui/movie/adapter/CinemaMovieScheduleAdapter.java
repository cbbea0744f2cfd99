/*
 * Lists one row per MovieSchedulesV2, showing the cinema's name, distance and address, with a
 * nested FormatScheduleAdapter for that cinema's formats. setFormats replaces the rows and copies
 * name, display name, icon and language from the format details onto each format with a matching
 * id. It then redraws the whole list, and the stored showtime reaches every nested adapter on the
 * next bind.
 */
package mx.com.ia.cinepolis4.ui.movie.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimeDetails;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.FormatShowTimesV2;
import mx.com.ia.cinepolis.core.models.api.responses.schedules.ShowtimeV2;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.adapter.FormatScheduleAdapter;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;

/**
 * Showtimes of one movie on one day, one row per cinema (name, distance and address), each with
 * the formats and times shown there.
 */
public class CinemaMovieScheduleAdapter extends RecyclerView.Adapter<CinemaMovieScheduleAdapter.ViewHolder> {

    private final Activity context;
    private final List<MovieSchedulesV2> schedules;
    /**
     * Handed to each nested FormatScheduleAdapter on bind; it stays null until setFormats is
     * called.
     */
    private ShowtimeV2 showtime;

    /**
     * The adapter keeps the list it is given and refills it in setFormats.
     */
    public CinemaMovieScheduleAdapter(Activity context, List<MovieSchedulesV2> schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    /**
     * Shows the rows of a day. Each format gets its names, icon (iconsUrl + icon) and language
     * from the details of the formats. showtime, when not null, is opened as soon as it is shown.
     */
    public void setFormats(List<MovieSchedulesV2> rows, List<FormatShowTimeDetails> details, String iconsUrl,
                           ShowtimeV2 showtime) {
        // When the caller passes the adapter's own list, clearing it first would also empty rows
        // and lose every row, so the copy is skipped.
        if (rows != schedules) {
            schedules.clear();
            schedules.addAll(rows);
        }
        // Without details, the formats keep whatever names and icons they already had. The format
        // objects are changed in place, so the caller's row objects see the new values too.
        if (details != null) {
            for (MovieSchedulesV2 row : schedules) {
                for (FormatShowTimesV2 format : row.schedule) {
                    for (FormatShowTimeDetails detail : details) {
                        // Formats are matched by id, and the first matching detail wins; a format
                        // with no match keeps its earlier values. For example, iconsUrl "a/" with
                        // icon "b.png" gives "a/b.png", and with a null iconsUrl the icon is used
                        // as is.
                        if (detail.getId() == format.getFormatID()) {
                            format.setFullName(detail.getName());
                            format.setNameFormat(detail.getDisplayName());
                            format.setIcon(iconsUrl != null ? iconsUrl.concat(detail.getIcon()) : detail.getIcon());
                            format.setLanguage(detail.getLanguage());
                            break;
                        }
                    }
                }
            }
        }
        this.showtime = showtime;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema_movie_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieSchedulesV2 row = schedules.get(position);
        holder.cinemaName.setText(row.cinema != null ? row.cinema.getName() : "");
        // A distance of zero or less counts as unknown and hides the label, as a missing cinema
        // does. A row without a cinema shows an empty name.
        if (row.cinema != null && row.cinema.getDistance() > 0) {
            holder.distance.setText(String.format(context.getString(R.string.km_format), row.cinema.getDistance()));
            holder.distance.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setVisibility(View.GONE);
        }
        if (row.cinema != null && row.cinema.getAddress() != null) {
            holder.address.setText(row.cinema.getAddress());
            holder.address.setVisibility(View.VISIBLE);
        } else {
            holder.address.setVisibility(View.GONE);
        }
        // The nested list gets a new layout manager and adapter on every bind, because a recycled
        // holder may still show another cinema's formats. Nested scrolling is off so the outer
        // list scrolls as one.
        holder.formats.setLayoutManager(new LinearLayoutManager(context));
        holder.formats.setNestedScrollingEnabled(false);
        holder.formats.setAdapter(new FormatScheduleAdapter(context, row.schedule, row.cinema, row.movie, showtime));
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cinemaName;
        final TextView distance;
        final TextView address;
        final RecyclerView formats;

        ViewHolder(View itemView) {
            super(itemView);
            cinemaName = itemView.findViewById(R.id.tv_cinema_name);
            distance = itemView.findViewById(R.id.tv_cinema_distance);
            address = itemView.findViewById(R.id.tv_cinema_address);
            formats = itemView.findViewById(R.id.recycler_view_formats);
        }
    }
}
