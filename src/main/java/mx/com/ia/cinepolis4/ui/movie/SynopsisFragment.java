/*
 * Shows a movie's details from a MovieSerializable passed in the arguments: length, genre, rating
 * with a background chosen by its first letter, synopsis, an optional upcoming release date and
 * one row per cast group. Everything is filled in onCreateView, and sections without data are
 * hidden. From Android N on, state is saved and restored through the app's save-state utility
 * under the class name rather than the framework bundle.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.movies.Cast;
import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;

public class SynopsisFragment extends Fragment {

    public static final String MOVIE_ARG = "movie.arg";

    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.genre)
    TextView genre;
    @BindView(R.id.rating)
    TextView rating;
    @BindView(R.id.synopsis)
    TextView synopsis;
    @BindView(R.id.tv_fecha_estreno)
    TextView tvFechaEstreno;
    @BindView(R.id.cast_linear_layout)
    LinearLayout castLinearLayout;
    @BindView(R.id.cast_container)
    LinearLayout castContainer;
    @BindView(R.id.sinopsis_linear_layout)
    LinearLayout sinopsisLinearLayout;
    @BindView(R.id.img_duracion)
    ImageView imgDuracion;

    @BindView(R.id.img_genero)
    ImageView imgGenero;
    @BindView(R.id.separador)
    ImageView mSeparador;


    /**
     * movie to display
     */
    private MovieSerializable mMovie;

    public SynopsisFragment() {
    }

    /**
     * The movie is stored serialized in the arguments, so it is still there when the system
     * recreates the fragment.
     */
    public static SynopsisFragment newInstance(MovieSerializable value) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MOVIE_ARG, value);
        SynopsisFragment fragment = new SynopsisFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // parse args
        if (getArguments() != null) {
            // mMovie is set only when arguments exist; every line below reads it.
            mMovie = (MovieSerializable) getArguments().getSerializable(MOVIE_ARG);
        }

        View view = inflater.inflate(R.layout.fragment_synospis, container, false);
        ButterKnife.bind(this, view);
        duration.setText(mMovie.getLength());
        genre.setText(mMovie.getGenre());
        rating.setText(mMovie.getRating());
        synopsis.setText(mMovie.getSynopsis());
        getDrawableDuracion();
        getDrawableGenero();
        imgDuracion.setImageDrawable(getResources().getDrawable(R.drawable.ic_new_time));
        imgGenero.setImageDrawable(getResources().getDrawable(R.drawable.ic_gender));

        if (mMovie.getRating() != null && !mMovie.getRating().isEmpty()) {
            // Only the first character, uppercased, picks the background: "A" gives green, "B"
            // yellow, "C" and "D" the same red drawable, and anything else blue. For example,
            // "b15" becomes "B", which gives yellow. A null or empty rating keeps the layout's
            // default background.
            String primerCaracterRating = mMovie.getRating().substring(0, 1).toUpperCase();
            switch (primerCaracterRating) {
                case "A":
                    rating.setBackground(getResources().getDrawable(R.drawable.bg_rating_green));
                    break;
                case "B":
                    rating.setBackground(getResources().getDrawable(R.drawable.bg_rating_yellow));
                    break;
                case "C":
                    rating.setBackground(getResources().getDrawable(R.drawable.bg_rating_reed));
                    break;
                case "D":
                    rating.setBackground(getResources().getDrawable(R.drawable.bg_rating_reed));
                    break;
                default:
                    rating.setBackground(getResources().getDrawable(R.drawable.bg_rating_blue));
                    break;
            }
        }

        // The release line shows only when DateUtil counts more than zero days from today to the
        // release date. The label is wrapped in a font tag using the accent color, followed by the
        // formatted date, and rendered through Html.fromHtml.
        if (mMovie.getReleaseDate() != null && DateUtil.getDaysAfterToday(mMovie.getReleaseDate()) > 0) {

            String date = " <font color='" + ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s</font> %s";
            date = String.format(date, getString(R.string.fecha_estreno), DateUtil._getDateComingSoon(mMovie.getReleaseDate()));
            Spanned result = Html.fromHtml(date);
            tvFechaEstreno.setText(result);
            tvFechaEstreno.setVisibility(View.VISIBLE);
        }

        if (mMovie.getCast() != null && !mMovie.getCast().isEmpty()) {
            castContainer.setVisibility(View.VISIBLE);
            mSeparador.setVisibility(View.VISIBLE);
            // for every director, actor or evaluator add a new row
            for (Cast cast : mMovie.getCast()) {
                // Each cast group adds a cast_layout row whose label is the group name and whose
                // content is its values joined by ", ", for example ["A","B"] becomes "A, B".
                View tableRow = inflater.inflate(R.layout.cast_layout, castContainer, false);
                String joinedValue = joinString(cast.getValue(), ", ");
                ((TextView) tableRow.findViewById(R.id.label))
                        .setText(cast.getLabel());
                ((TextView) tableRow.findViewById(R.id.content))
                        .setText(joinedValue);
                castContainer.addView(tableRow);
            }
        } else {
            castContainer.setVisibility(View.GONE);
            mSeparador.setVisibility(View.GONE);
        }

        // The synopsis section is hidden when the text is null or only whitespace.
        if (mMovie.getSynopsis() == null || TextUtils.isEmpty(mMovie.getSynopsis().trim())) {
            sinopsisLinearLayout.setVisibility(View.GONE);
        }




        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // From Android N on, state goes to the app's save-state utility keyed by class name, which
        // onCreate reads back; earlier versions use the normal bundle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), savedInstanceState);
        } else {
            super.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Puts the separator only between items, so ["X","Y","Z"] with ", " gives "X, Y, Z", and an
     * empty list gives "".
     */
    private String joinString(List<String> list, String separator) {
        boolean isInitial = true;
        StringBuilder buffer = new StringBuilder();
        for (String item : list) {
            if (isInitial) {
                isInitial = false;
            } else {
                buffer.append(separator);
            }
            buffer.append(item);
        }
        return buffer.toString();
    }


    /**
     * Wraps the time icon with DrawableCompat and sets SRC_IN tint mode, so a tint applied later
     * recolors the icon while keeping its shape.
     */
    public Drawable getDrawableDuracion() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_new_time);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Same wrapping and SRC_IN tint mode as getDrawableDuracion, applied to the genre icon.
     */
    public Drawable getDrawableGenero() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_gender);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
