/*
 * Builds its model from the intent extras (movie, showtimes, movie code and country code) and lets
 * MoviePresenter load whatever is missing. The presenter calls back showMovie, which fills the
 * header, titles and trailer button and builds the tabs, and showSchedules, which rebuilds the
 * tabs when showtimes arrive. Loading is requested on onStart while no movie has been shown or the
 * progress bar is still visible, and onStop stops the presenter. The injected SynopsisPresenter is
 * a separate object from the screen's own presenter returned by getPresenter.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.models.api.responses.schedules.GetSchedulesResponse;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Detail of a movie: its image and trailer, and two tabs, the synopsis and the showtimes in the
 * user's city. It receives the movie and its showtimes from the billboard, or only the movie's
 * code when it is opened from a link.
 */
public class MovieActivity extends BaseActivity<MovieModel, MovieView, MoviePresenter> implements MovieView {

    public static final String EXTRA_MOVIE = "Movie";
    public static final String EXTRA_SCHEDULE = "Schedule";
    /**
     * A link intent built by getIntent carries only this code, and optionally the country code,
     * instead of the movie and showtimes objects.
     */
    public static final String EXTRA_MOVIE_CODE = "movie.code";
    public static final String EXTRA_COUNTRY_CODE = "movie.country";

    /**
     * Records the movie seen in the user's analytics profile.
     */
    @Inject
    SynopsisPresenter presenter;

    private ImageView header;
    private ImageView playTrailer;
    private TextView title;
    private TextView originalTitle;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * Set by showMovie. onStart reads it to skip reloading, and showError reads it to decide
     * whether to close the screen.
     */
    private boolean movieShown;

    /**
     * Opens the movie with the given code in the user's country.
     */
    public static Intent getIntent(Context context, String movieCode) {
        Intent intent = new Intent(context, MovieActivity.class);
        intent.putExtra(EXTRA_MOVIE_CODE, movieCode);
        return intent;
    }

    /**
     * Opens the movie with the given code in the given country.
     */
    public static Intent getIntent(Context context, String movieCode, String countryCode) {
        // Builds on the one-argument version, so the intent carries both the code and the country.
        Intent intent = getIntent(context, movieCode);
        intent.putExtra(EXTRA_COUNTRY_CODE, countryCode);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_movie;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected MovieModel createPresentationModel() {
        MovieModel model = new MovieModel();
        Intent intent = getIntent();
        // Any extra may be absent and is then stored as null; for a link intent, the movie and
        // showtimes start null and only the codes are set.
        model.setMovie((MovieSerializable) intent.getSerializableExtra(EXTRA_MOVIE));
        model.setSchedules((GetSchedulesResponse) intent.getSerializableExtra(EXTRA_SCHEDULE));
        model.setMovieCode(intent.getStringExtra(EXTRA_MOVIE_CODE));
        model.setCountryCode(intent.getStringExtra(EXTRA_COUNTRY_CODE));
        return model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        header = findViewById(R.id.iv_movie_header);
        playTrailer = findViewById(R.id.iv_play_trailer);
        title = findViewById(R.id.tv_movie_title);
        originalTitle = findViewById(R.id.tv_movie_original_title);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        progressBar = findViewById(R.id.progress_movie);
        // The tab bar follows whatever adapter the pager gets later, taking its labels from
        // PagesAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads when no movie has been shown yet, or when the progress bar is still visible, for
        // example on returning to a screen that was left mid-load. Once a movie is shown and
        // loading is hidden, coming back does not reload.
        if (!movieShown || progressBar.getVisibility() == View.VISIBLE) {
            getPresenter().loadMovie();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the load in onStart, so the presenter is stopped whenever the screen is not
        // visible.
        getPresenter().stop();
    }

    @Override
    public void showMovie(MovieSerializable movie) {
        movieShown = true;
        changeTitleToolbar(movie.getName());
        title.setText(movie.getName());
        // The original title is shown only when it exists and differs from the name; a movie with
        // the same name in both shows a single title.
        if (movie.getOriginalName() != null && !movie.getOriginalName().equals(movie.getName())) {
            originalTitle.setText(movie.getOriginalName());
            originalTitle.setVisibility(View.VISIBLE);
        } else {
            originalTitle.setVisibility(View.GONE);
        }
        // Prefers the horizontal poster for the wide header and falls back to the regular poster;
        // when both are null, the header is left unchanged.
        String image = movie.getPosterHorizontal() != null ? movie.getPosterHorizontal() : movie.getPoster();
        if (image != null) {
            Glide.with(this).load(image).placeholder(R.drawable.img_generico_individual).into(header);
        }
        if (movie.getTrailer() != null && !movie.getTrailer().isEmpty()) {
            playTrailer.setVisibility(View.VISIBLE);
            playTrailer.setOnClickListener(v -> {
                Intent trailer = new Intent(Intent.ACTION_VIEW);
                // Asks for an app that plays the trailer's address as MP4 video. The
                // resolveActivity check skips the start when no app can handle it, which would
                // otherwise throw ActivityNotFoundException.
                trailer.setDataAndType(Uri.parse(movie.getTrailer()), "video/mp4");
                if (trailer.resolveActivity(getPackageManager()) != null) {
                    startActivity(trailer);
                }
            });
        } else {
            playTrailer.setVisibility(View.GONE);
        }
        // Runs on every showMovie call, so each load records the movie name again.
        presenter.sendMovie(movie.getName());
        // Showtimes come from the model and may still be null here, giving only the synopsis tab
        // until showSchedules runs.
        setPages(movie, getPresenter().getPresentationModel().getSchedules());
    }

    @Override
    public void showSchedules(GetSchedulesResponse schedules) {
        MovieSerializable movie = getPresenter().getPresentationModel().getMovie();
        // With no movie in the model yet, no pages are built.
        if (movie != null) {
            setPages(movie, schedules);
        }
    }

    /**
     * The synopsis tab, and the showtimes tab when the movie has showtimes; the showtimes open
     * first, on the showtime a link asked for if any.
     */
    private void setPages(MovieSerializable movie, GetSchedulesResponse schedules) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // A response whose list is empty counts as having no showtimes; for example, an empty list
        // gives only the synopsis page and hides the tab bar.
        boolean hasSchedules = schedules != null && schedules.getSchedules() != null
                && !schedules.getSchedules().isEmpty();
        if (hasSchedules) {
            // Passes the "showtime" extra along; it is null when the intent does not carry one.
            pages.add(SchedulesFragment.newInstance(schedules, getIntent().getStringExtra("showtime")));
            titles.add(getString(R.string.movie_tab_schedules));
        }
        pages.add(SynopsisFragment.newInstance(movie));
        titles.add(getString(R.string.movie_tab_synopsis));
        // A new adapter replaces the old one on each call; see getItemId for how the old fragments
        // are kept from coming back.
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager(), pages, titles));
        // With a single page, the tab bar is hidden because there is nothing to switch to.
        tabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // After the user accepts, the screen closes only when no movie was ever shown; with a
        // movie on screen, the error simply goes away.
        DialogBuilder.showAlertDialogMessageWithAction(message, getString(R.string.accept), this, false,
                (dialog, which) -> {
                    dialog.dismiss();
                    if (!movieShown) {
                        finish();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes this screen rather than navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpIndicator() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    private static class PagesAdapter extends FragmentPagerAdapter {

        private final List<Fragment> pages;
        private final List<String> titles;

        PagesAdapter(FragmentManager fragmentManager, List<Fragment> pages, List<String> titles) {
            // With this behaviour, only the visible page reaches the resumed state, and the other
            // pages stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Pages are rebuilt when the showtimes arrive, so they are told apart by content.
         */
        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter reuses a fragment it already holds under the same id. With ids
            // based on position, rebuilding the tabs would bring back the old page: before
            // showtimes arrive, position 0 is the synopsis, and afterwards it should be the
            // showtimes page. Each new fragment instance has its own hashCode, so the new pages
            // are used.
            return pages.get(position).hashCode();
        }
    }
}
