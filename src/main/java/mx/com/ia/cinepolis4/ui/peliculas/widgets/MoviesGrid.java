/*
 * Places movie posters as ImageViews with absolute margins inside a RelativeLayout, three cells
 * wide. The first poster takes two columns and two rows, posters 1 and 2 fill the third column
 * beside it, and from index 3 on they flow three per row below the big one. Each cell's height is
 * its width times 1.5. One shared instance comes from getInstance.
 */
package mx.com.ia.cinepolis4.ui.peliculas.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Movie;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;

/**
 * Lays the billboard's posters out as a mosaic: the first movie big on the left, the next two
 * stacked on its right, and the rest three to a row. Posters keep the 2:3 ratio.
 */
public class MoviesGrid {

    /**
     * Column count. Row positions from index 3 on use it for both the remainder and the quotient.
     */
    private static final int COLUMNS = 3;
    /**
     * Height divided by width: a 360 px cell is 540 px tall.
     */
    private static final float POSTER_RATIO = 1.5f;

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MoviesGrid instance;

    public static MoviesGrid getInstance() {
        if (instance == null) {
            instance = new MoviesGrid();
        }
        return instance;
    }

    private MoviesGrid() {
    }

    /**
     * Replaces the container's content with the posters of the movies; a tap on a poster is
     * reported to the listener.
     */
    public void InitGrid(Context context, List<Movie> movies, RelativeLayout container, OnMovieSelected listener) {
        // A null container or context returns before anything is removed.
        if (container == null || context == null) {
            return;
        }
        // Old posters are removed before the empty check, so an empty or null list leaves the
        // container blank.
        container.removeAllViews();
        if (movies == null || movies.isEmpty()) {
            return;
        }
        int margin = context.getResources().getDimensionPixelSize(R.dimen.movies_grid_margin);
        // Before layout getWidth() is 0, so the screen width is used instead.
        int width = container.getWidth() > 0 ? container.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // Integer division: a 1081 px width gives 360 px cells and leaves 1 px unused.
        int cell = width / COLUMNS;
        int cellHeight = Math.round(cell * POSTER_RATIO);
        int bigWidth = cell * 2;
        int bigHeight = cellHeight * 2;

        int top = 0;
        // Worked with width 1080: cell 360, cellHeight 540, big poster 720x1080. Poster 1 is at
        // (720,0), poster 2 at (720,540), poster 3 at (0,1080), poster 5 at (720,1080) and poster
        // 6 at (0,1620).
        for (int i = 0; i < movies.size(); i++) {
            int x;
            int y;
            int w;
            int h;
            if (i == 0) {
                x = 0;
                y = 0;
                w = bigWidth;
                h = bigHeight;
                // The grid rows start below the big poster. top is set at index 0, which always
                // runs first.
                top = bigHeight;
            } else if (i == 1 || i == 2) {
                x = bigWidth;
                y = (i - 1) * cellHeight;
                w = cell;
                h = cellHeight;
            } else {
                // The grid index restarts at 0 for the fourth movie, so it lands in the first
                // column.
                int index = i - 3;
                x = (index % COLUMNS) * cell;
                y = top + (index / COLUMNS) * cellHeight;
                w = cell;
                h = cellHeight;
            }
            container.addView(createPoster(context, movies.get(i), listener), params(x, y, w, h, margin));
        }
    }

    private RelativeLayout.LayoutParams params(int x, int y, int width, int height, int margin) {
        // The margin is taken from each side. A 360 px cell with an 8 px margin gives a 344 px
        // view at offset x + 8.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width - 2 * margin, height - 2 * margin);
        params.leftMargin = x + margin;
        params.topMargin = y + margin;
        return params;
    }

    private ImageView createPoster(Context context, Movie movie, OnMovieSelected listener) {
        ImageView poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        poster.setContentDescription(movie.getName());
        // With no poster URL the placeholder drawable is set directly. With a URL, Glide shows the
        // same drawable while loading and on failure.
        if (movie.getPoster() != null) {
            Glide.with(context)
                    .load(movie.getPoster())
                    .placeholder(R.drawable.img_generico_individual)
                    .error(R.drawable.img_generico_individual)
                    .into(poster);
        } else {
            poster.setImageResource(R.drawable.img_generico_individual);
        }
        // The listener is checked on each tap, so a null listener just ignores taps.
        poster.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMovieSelected(movie);
            }
        });
        return poster;
    }
}
